/*
 * Presents one database table as a read-through Java collection. Every query is the select
 * statement given to the constructor plus a WHERE text, and a DBObjectIterator turns its rows into
 * objects through the subclass's convertToObject. Lookups by key, size and the highest key are
 * each answered by a fresh SQL query at each call. Subclasses do the writing by overriding add,
 * replace and remove and running their SQL through executeUpdate. Statements come from the shared
 * DBAdministrator connection, and a failure to create a statement or run a query ends the process.
 */
package dorranor.jdb;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.AbstractCollection;
import java.util.Iterator;

public abstract class DBObjectAdministrator extends AbstractCollection
{
    protected DBAdministrator dbAdministrator;
    protected String keyname;
    /**
     * Second key column; the one-key constructor sets it to the same name as the first.
     */
    protected String keyname2;
    protected String table;
    protected String selectSQL;

    public boolean add(Object object)
    {
        throw new UnsupportedOperationException();
    }
    
    public boolean replace(Object object)
    {
        throw new UnsupportedOperationException();
    }
    
    public boolean remove(Object object)
    {
        throw new UnsupportedOperationException();
    }
    
    protected abstract Object convertToObject(ResultSet resultSet);

    public Object get(int primaryKey1)
    {
        Object returnvalue;
        // The iterator has already read the first row when it is created and closes itself when
        // there is none, so only the found case needs close to free the remaining rows.
        DBObjectIterator iter=(DBObjectIterator)iterator("WHERE "+keyname+" = "+primaryKey1);
        if (iter.hasNext()) 
        {
            returnvalue=iter.next();
            iter.close();
            return returnvalue;
        }
        else
        {
            return null;
        }
    }

    public Object get(int primaryKey1, int primaryKey2)
    {
        Object returnvalue;
        DBObjectIterator iter=(DBObjectIterator)iterator(
            "WHERE "+keyname+"="+primaryKey1+" AND "+keyname2+"="+primaryKey2);
        if (iter.hasNext()) 
        {
            returnvalue=iter.next();
            iter.close();
            return returnvalue;
        }
        else
        {
            return null;
        }
    }
    
    public Iterator iterator()
    {
        return iterator("");
    }
    
    /**
     * The Statement is handed to the iterator, which closes it when the rows run out or when close
     * is called.
     */
    public Iterator iterator(String where)
    {
        Statement statement=getStatement();
        return new DBObjectIterator(this,
                   executeQuery(selectSQL+" "+where,statement), statement);
    }
 
    public int getLastKey() 
    {
        ResultSet resultSet=null;
        int lastKey=0;
        // On an empty table MAX yields SQL NULL, which getInt reads as 0, so key numbering then
        // starts at 1.
        String selectSQL="SELECT MAX ("+keyname+") AS LastKey FROM "+table;
        try (Statement statement=getStatement()) {
            resultSet=statement.executeQuery(selectSQL);
            resultSet.next();
            lastKey=resultSet.getInt("LastKey");
        }
        catch (SQLException e) 
        { System.err.println(
            "fejl: <"+selectSQL+"> kunne ikke udføres");
          System.exit(2);
        }
        finally
        { // hvis NPE (null pointer exception) returneres '0'
            // Any other exception is also dropped here, because the return in finally replaces it.
            return lastKey;
        }
    }
 
    public int size() 
    {
        ResultSet resultSet;
        int size=0;
        String selectSQL="SELECT COUNT ("+keyname+") AS count FROM "+table;
        try (Statement statement=getStatement()) {
            resultSet=statement.executeQuery(selectSQL);
            resultSet.next();
            size=resultSet.getInt("count");
        }
        catch (SQLException e) 
        { System.err.println(
            "fejl: <"+selectSQL+"> kunne ikke udføres");
          System.exit(2);
        }
        return size;
    }
 
    /**
     * Returns false rather than throwing when the statement fails, so callers of add, replace and
     * remove learn of a failure only from the result.
     */
    protected boolean executeUpdate(String sql)
    {
	try (Statement statement=getStatement()) {
	    statement.executeUpdate(sql);
	    return true;
	}
	catch (SQLException e) 
	{ System.err.println(
	    "fejl: <"+sql+"> kunne ikke udføres");
	  return false;
	}
    }

    private ResultSet executeQuery(String sql, Statement aStatement)
    {
        try
            {
                return aStatement.executeQuery(sql);
            }
        catch (SQLException e) 
            { System.err.println("fejl: <"+sql+"> kunne ikke udføres");
            System.exit(2);}
        return null;
    }

    private Statement getStatement()
    {
        try
            {
            return dbAdministrator.getConnection().createStatement();
            }
        catch (SQLException e) 
            { System.err.println(
                "fejl: statement kunne ikke dannes kunne ikke udføres");
            System.exit(3);}
        return null;
    }

    public DBObjectAdministrator(DBAdministrator dbAdministrator,
                                 String table, String primarykey1,
                                 String selectSQL)
    {
        this.dbAdministrator = dbAdministrator;
        this.table=table;
        this.keyname=primarykey1;
        // With one key both names match, so a two-key get compares the same column twice.
        this.keyname2=primarykey1;
        this.selectSQL=selectSQL;
    }

    public DBObjectAdministrator(DBAdministrator dbAdministrator,
                                 String table,
                                 String primarykey1, String primarykey2,
                                 String selectSQL)
    {
        this.dbAdministrator = dbAdministrator;
        this.table=table;
        this.keyname=primarykey1;
        this.keyname2=primarykey2;
        this.selectSQL=selectSQL;
    }
}
