/*
 * Stand-in for the JDBC-ODBC bridge, which left Java with version 8, and for the ODBC data source
 * that it opened. It accepts jdbc:odbc:NAME and hands the connection on to UCanAccess on the Access
 * file NAME.accdb in the working directory. A file that is not there yet is created, and the schema
 * NAME.sql from the classpath is run on it.
 */
package sun.jdbc.odbc;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.Properties;
import java.util.logging.Logger;

public class JdbcOdbcDriver implements Driver
{
    private static final String PREFIX="jdbc:odbc:";

    static
    {
        try { DriverManager.registerDriver(new JdbcOdbcDriver()); }
        catch (SQLException e) { throw new ExceptionInInitializerError(e); }
    }

    public boolean acceptsURL(String url)
    {
        return url!=null && url.startsWith(PREFIX);
    }

    public Connection connect(String url, Properties info) throws SQLException
    {
        if (!acceptsURL(url)) { return null; }
        String name=url.substring(PREFIX.length());
        File file=new File(name+".accdb");
        boolean ny=!file.exists();
        Connection connection=DriverManager.getConnection("jdbc:ucanaccess://"+file.getAbsolutePath()
                   +(ny ? ";newdatabaseversion=V2010" : ""), info);
        if (ny) { opretSkema(connection, name+".sql"); }
        return connection;
    }

    /* Kører skemaets sætninger, adskilt af semikolon, på den nye database. */
    private static void opretSkema(Connection connection, String resource) throws SQLException
    {
        String skema;
        try (InputStream in=JdbcOdbcDriver.class.getClassLoader().getResourceAsStream(resource))
        {
            if (in==null) { throw new SQLException("Skemaet "+resource+" findes ikke"); }
            skema=new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        catch (IOException e) { throw new SQLException(e); }
        try (Statement statement=connection.createStatement())
        {
            for (String sql : skema.split(";"))
            {
                if (!sql.isBlank()) { statement.execute(sql); }
            }
        }
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info)
    {
        return new DriverPropertyInfo[0];
    }

    public int getMajorVersion() { return 1; }

    public int getMinorVersion() { return 0; }

    public boolean jdbcCompliant() { return false; }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException
    {
        throw new SQLFeatureNotSupportedException();
    }
}
