/*
 * Iterator base that passes hasNext, remove and close on to a DBObjectIterator, which subclasses
 * must assign; each subclass supplies its own next.
 */
package dorranor.jdb;

import java.util.Iterator;

public abstract class DBObjectAssocieringsIterator implements Iterator
{
    protected DBObjectIterator iterator;

    protected DBObjectAssocieringsIterator()
    {
    }

    public boolean hasNext()
    {
        return iterator.hasNext();
    }

    public abstract Object next();

    public void remove()
    {
        iterator.remove();
    }

    public void close()
    {
        iterator.close();
    }

    protected void finalize() throws Throwable
    {
        close();
    }
}
