/*
 * Extends the AWT List so each visible line stands for an object: the list shows each object's
 * toString while a parallel Vector holds the objects at the same positions. Each add, remove and
 * replace changes both in step, which is what lets a selected index be mapped back to its object.
 */
package dorranor.gui;

import java.awt.List;
import java.util.Iterator;
import java.util.Vector;

public class ObjectListBox extends List
{
    /**
     * Index i here matches line i of the list as long as items change only through this class; the
     * Vector grows by 50 slots at a time.
     */
    private Vector listobjects=new Vector(50,50);

    public ObjectListBox()
    {
        super();
    }

    public ObjectListBox(int rows)
    {
        super(rows,false);
    }

    public ObjectListBox(int rows,boolean multipleMode)
    {
        super(rows, multipleMode);
    }

    public void add(Object object)
    {
        listobjects.add(object);
        super.add(object.toString());
    }

    public void add(Object object,int index)
    {
        listobjects.add(index,object);
        super.add(object.toString(), index);
    }

    public void add(Iterator objects)
    {
        while (objects.hasNext()) 
        { 
            Object object=objects.next(); 
            listobjects.add(object);
            super.add(object.toString());
        }
    }

    public void add(Object[] objects)
    {
        for (int i=0;i<objects.length;i++) 
        { 
            listobjects.add(objects[i]);
            super.add(objects[i].toString());
        }
    }

    public void deselectAll()
    {
       int[] selectedIndexes=this.getSelectedIndexes();
       for(int i=0; i<selectedIndexes.length;i++)
           deselect(selectedIndexes[i]);
    }

    public Object getSelectedObject()
    {
        // getSelectedIndex gives -1 when no line or more than one line is selected, so that case
        // returns null.
        int index=getSelectedIndex();
        if (index<0 || index>=listobjects.size())
            { return null; }
        else
            { return listobjects.get(index); }
    }

    public Object[] getSelectedObjects()
    {
        int indexes[]=getSelectedIndexes();
        Object objects[]=new Object[indexes.length];
        for(int i=0;i<indexes.length;i++)
            objects[i]=listobjects.get(indexes[i]);
        return objects;
    }

    public void remove(int index)
    {
        listobjects.remove(index);
        super.remove(index);
    }

    public void remove(Object object)
    {
        int i;
        // Finds the object by identity, not equals, so an equal but distinct object is not
        // removed; when it is absent nothing happens.
        for (i=0;i<listobjects.size() && listobjects.get(i)!=object;i++);
        if (i<listobjects.size())
            {this.remove(i);}
    }

    public void removeAll()
    {
        listobjects=new Vector(50,50);
        super.removeAll();
    }

    public void replaceItem(Object object,int index)
    {
        // Sets the shown text and the stored object at the same index; the overload below first
        // finds that index by identity. List.replaceItem would call this class's remove(int) and
        // so drop the stored object too, hence the line is replaced through super directly.
        super.remove(index);
        super.add(object.toString(),index);
        listobjects.set(index,object);
    }

    public void replaceItem(Object newObject,Object oldObject)
    {
        int i;
        for (i=0;i<listobjects.size() && listobjects.get(i)!=oldObject;i++);
        if (i<listobjects.size())
            {this.replaceItem(newObject,i);}
    }
}
