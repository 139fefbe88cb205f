/*
 * Walks a query's result set one row ahead: the object for the next row is read and converted
 * before it is asked for, so hasNext only checks whether such an object is waiting. When the rows
 * run out or a read fails, the result set and statement are released, and every later next returns
 * null.
 */
package dorranor.jdb;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;

public class DBObjectIterator implements Iterator
{
    DBObjectAdministrator dbObjectAdministrator;
    ResultSet resultSet;
    Statement statement;
    Object currentObject;
    boolean eof;
    Object lastReturnedObject;

    public DBObjectIterator(
        DBObjectAdministrator dbObjectAdministrator,
        ResultSet resultSet, Statement statement)
    {
        this.dbObjectAdministrator=dbObjectAdministrator;
        this.resultSet=resultSet;
        this.statement=statement;
        currentObject=null;
        // Fetches the first row so that hasNext is correct before the first call to next; the null
        // returned here is discarded.
        next(); // Læs fra discen.
    }

    protected void close()
    {
        try
        {
            if (resultSet!=null)
            {
                resultSet.close();
                resultSet=null;
            }
            if (statement!=null)
            {
                statement.close();
                statement=null;
            }
        }
        catch (SQLException e) {resultSet=null;statement=null;}
    }

    protected void finalize() throws Throwable
    {
        close();
    }

    public boolean hasNext()
    {
        // A row that convertToObject turns into null also ends the iteration, even if more rows
        // follow.
        return (currentObject!=null); // ved (resultSet==null) sættes currentObject lig null i metoden next
    }

    public Object next()
    {
        // With two rows the constructor reads row 1; the first next returns row 1 and reads row 2;
        // the second returns row 2, finds no more rows and closes; any later call returns null.
        Object returnvalue=currentObject;
        lastReturnedObject=returnvalue;
        currentObject=null;
        try
        {
            if (resultSet!=null)
            {
                if (resultSet.next()) // Der findes 'endnu' mindst een dataraekke (dataraekke kan vaere null)
                {   // Der er givet besked om disk read (til currentobject)
                    currentObject=dbObjectAdministrator.convertToObject(resultSet);
                }
                else // Iterator er afsluttet!
                {   // Klargør for næste kald til next, nemlig atter returnere currentObject (=null)!
                    resultSet.close();
                    resultSet=null;
                    statement.close();
                    statement=null;
                }
            }
        }
        catch (SQLException e) 
        { System.out.println("Fejl i forbindelse med 'læsning' m.m. fra DBObjectIterator");
          close();
        }
        finally
        { // hvis NPE (null pointer exception) returneres 'currentObject'
            return returnvalue;
        }
    }

    public void remove()
    {
        if (lastReturnedObject!=null)
        {
            dbObjectAdministrator.remove(lastReturnedObject);
        }
    }
}
