/*
 * Eksempel på dorranor.gui: systemets kunder vises i en modal SelectDialog, og den valgte kunde
 * udskrives, eller at ingen blev valgt (Cancel).
 */
import java.awt.Frame;

import dorranor.gui.SelectDialog;

public class VaelgKunde {

	public static void main(String[] args) {
		Frame frame = new Frame("Varesalg");
		SelectDialog dialog = new SelectDialog(frame, "Vælg kunde", true, GlobalModel.getKundeIterator(), 10, false);
		dialog.setVisible(true);
		Object kunde = dialog.getSelectedObject();
		System.out.println(kunde != null ? kunde : "Ingen kunde valgt");
		GlobalModel.close();
		frame.dispose();
	}
}
