/*
 * Pick-list dialog that shows the given objects in an ObjectListBox beside an Ok and a Cancel
 * button. Ok, or an action on the list itself, copies the selected objects into selecttab and
 * disposes the dialog. Cancel and closing the window set selecttab to null instead. Callers read
 * the outcome afterwards through getSelectedObject or getSelectedObjects; with a modal dialog that
 * is once the call that shows it returns.
 */
package dorranor.gui;

import java.awt.Button;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Iterator;

public class SelectDialog extends Dialog
{
    private ObjectListBox oListBox;
    private Button knapOk=new Button("  Ok  ");
    private Button knapCancel=new Button("Cancel");
    private Panel panel1=new Panel();
    /**
     * Starts as an empty array, so asking before any choice gives no objects rather than null;
     * null means the user cancelled.
     */
    private Object[] selecttab=new Object[0];

    public SelectDialog(Dialog parent,String title,boolean modal,
                        Iterator objects,int numberOfRows,boolean selectMultiSelection)
    {
        super(parent,title,modal);
        init(title,modal,objects,numberOfRows,selectMultiSelection);
    }

    public SelectDialog(Frame parent,String title,boolean modal,
                        Iterator objects,int numberOfRows,boolean selectMultiSelection)
    {
        super(parent,title,modal);
        init(title,modal,objects,numberOfRows,selectMultiSelection);
    }

    /**
     * Inside the inner listener classes this refers to the listener, so they reach the dialog
     * through this method.
     */
    private Dialog getDialog() 
    {
        return this;
    }

    public Object getSelectedObject()
    {
        // Gives the first selected object, and null both after a cancel and when nothing was
        // selected.
        if (selecttab!=null && selecttab.length>0) { return selecttab[0]; }
        return null;
    }

    public Object[] getSelectedObjects()
    {
        return selecttab;
    }

    private void init(String title,boolean modal,
                      Iterator objects,int numberOfRows,boolean selectMultiSelection)
    {
        // Height is 18 pixels per row plus 20, so 10 rows give 200 pixels; the width stays 500.
        this.setSize(500,numberOfRows*18+20);
        this.setTitle(title);
        // One row and two columns put the list on the left and the button panel on the right.
        this.setLayout(new GridLayout(1,2));
        oListBox=new ObjectListBox(numberOfRows,selectMultiSelection);
        this.add(oListBox);
        oListBox.add(objects);
        oListBox.addActionListener(new oListBoxActionListener());
        this.add(panel1);
        panel1.setLayout(new FlowLayout(FlowLayout.CENTER,10,10));
        panel1.add(knapOk);
        knapOk.addActionListener(new knapOkActionListener());
        panel1.add(knapCancel);
        knapCancel.addActionListener(new knapCancelActionListener());
        this.addWindowListener(new DisposeWindowClosingListener(this));
    }
    
    private class oListBoxActionListener implements ActionListener
    {
        /**
         * An AWT List fires an action event when an item is double-clicked, so this accepts the
         * choice the same way Ok does.
         */
        public void actionPerformed(ActionEvent e)
        { 
            selecttab=oListBox.getSelectedObjects();
            oListBox.deselectAll();
            getDialog().dispose();
        }
    }
    
    private class knapOkActionListener implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        { 
            selecttab=oListBox.getSelectedObjects();
            oListBox.deselectAll();
            getDialog().dispose();
        }
    }
    
    private class knapCancelActionListener implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        { 
            selecttab=null;
            oListBox.deselectAll();
            getDialog().dispose();
        }
    }
    
    static class DisposeWindowClosingListener extends WindowAdapter 
    {
        private final SelectDialog dialog;

        DisposeWindowClosingListener (SelectDialog d)
        {
            this.dialog = d;
        }

        public void windowClosing(WindowEvent e) 
        {
            // Closing the window is handled like Cancel.
            dialog.selecttab=null;
            dialog.oListBox.deselectAll();
            e.getWindow().dispose(); 
        }
    }

    static class DisposeFrameClosingListener extends WindowAdapter 
    {
        private final SelectDialog dialog;

        DisposeFrameClosingListener (SelectDialog d)
        {
            this.dialog = d;
        }

        public void windowClosing(WindowEvent e) 
        {
            dialog.selecttab=null;
            dialog.oListBox.deselectAll();
            e.getWindow().dispose(); 
        }
    }

};
