/*
 * Holds one JDBC connection to an ODBC data source named by the constructor's argument, opened on
 * first use and reused until close. An SQL failure while opening, closing, committing or rolling
 * back prints a message and ends the process with an exit code, so callers never get an exception
 * from these methods.
 */
package dorranor.jdb;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class DBAdministrator
{
    protected Connection connection;
    protected String databasename="";

    public void open()
    {
        // Does nothing if a connection is already open, so repeated calls share one connection.
        if (connection==null) 
        {
            try 
            {
                this.connection=DriverManager.getConnection(
                           "jdbc:odbc:"+this.databasename,"user","user");
                connection.setAutoCommit(true);
            }
            catch (SQLException e) 
            { System.err.println("fejl: i connection til <"+this.databasename);
              System.exit(2); 
            }
        }
    }

    public void close()
    {
        try
        {
            if (connection != null) { connection.close(); }
            // Cleared so that the next getConnection opens a new connection.
            connection=null;
        }
        catch (SQLException e)
        { System.err.println("fejl: i close af connection til <"+this.databasename);
          System.exit(3); 
        }
    }

    public void setAutoCommit(boolean autoCommit)
    {
        try { connection.setAutoCommit(autoCommit); }
        catch (SQLException e) 
        { System.err.println("fejl: ved set af autoCommit"); System.exit(3); }
    }

    public void commit()
    {
        try { connection.commit(); }
        catch (SQLException e) 
        { System.err.println("fejl: ved Commit"); System.exit(4); }
    }

    public void rollback()
    {
        try { connection.rollback(); }
        catch (SQLException e) 
        { System.err.println("fejl: ved Commit"); System.exit(4); }
    }

    protected Connection getConnection()
    {
        // DBObjectAdministrator gets its connection here, which opens it when needed.
        if (connection==null) {open();}
        return connection;
    }

    protected void finalize() throws Throwable
    {
        System.err.println("Connection nedlægges");
        close();
    }

    public DBAdministrator(String dbName)
    {
        this.databasename=dbName;
        // Loads the JDBC-ODBC bridge driver class so DriverManager can find it; if it is absent
        // the process exits with code 1.
        try {Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");}
        catch (ClassNotFoundException e)
        {
            System.err.println("JDBC-ODBC driver kunne ikke findes");
            System.exit(1);
        }
    }
}
