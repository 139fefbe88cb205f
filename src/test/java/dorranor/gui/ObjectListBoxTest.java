/*
 * Checks under Xvfb that ObjectListBox shows each object's string as a line. After remove and
 * replaceItem, selected indexes must still map back to the same objects.
 */
package dorranor.gui;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Vallisten under Xvfb: linjerne står for objekterne, også efter remove og replaceItem.
 */
class ObjectListBoxTest {

	@Test
	void valgteLinjerGiverObjekterneOgRemoveReplaceItemRammerRetteLinje() {
		Object a = new StringBuilder("A"), b = new StringBuilder("B"), c = new StringBuilder("C"), d = new StringBuilder("D");
		ObjectListBox liste = new ObjectListBox(5, true);
		// The StringBuilders give distinct objects whose lines read "A", "B" and "C".
		liste.add(List.of(a, b, c).iterator());
		assertArrayEquals(new String[] { "A", "B", "C" }, liste.getItems());
		liste.select(1);
		assertSame(b, liste.getSelectedObject());
		liste.select(2);
		assertArrayEquals(new Object[] { b, c }, liste.getSelectedObjects());
		liste.deselectAll();
		// remove takes the object, not an index. Afterwards "C" sits at index 1, and replaceItem
		// puts d in a's line.
		liste.remove(b);
		assertArrayEquals(new String[] { "A", "C" }, liste.getItems());
		liste.replaceItem(d, a);
		assertArrayEquals(new String[] { "D", "C" }, liste.getItems());
		liste.select(0);
		assertSame(d, liste.getSelectedObject());
		liste.select(1);
		assertArrayEquals(new Object[] { d, c }, liste.getSelectedObjects());
	}
}
