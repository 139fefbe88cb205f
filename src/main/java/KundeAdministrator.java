/*
 * Maps Kunde objects to rows of a table through SQL built as strings: add inserts every column,
 * replace updates all columns by Id, remove deletes by Id, and convertToObject turns a result row
 * back into a Kunde. The base class gets the table, the key column Id and a SELECT * query, and
 * supplies executeUpdate, get and getLastKey. newKunde numbers new customers by counting up from
 * the last key read at construction.
 */
import dorranor.jdb.DBAdministrator;
import dorranor.jdb.DBObjectAdministrator;

import java.sql.ResultSet;
import java.sql.SQLException;

public class KundeAdministrator extends DBObjectAdministrator {

    /**
     * Last id handed out, seeded from getLastKey and raised by one per newKunde; a table whose
     * last key is 7 gives the next customer id 8. It lives only in memory, so two administrators
     * on one table count independently.
     */
    private int lastKey = 0;

    public KundeAdministrator(DBAdministrator DBAdm, String table) {

        super(DBAdm, table, "Id", "SELECT * FROM " + table);// setting the first query
        lastKey = getLastKey();
    }

    /**
     * The two-key lookup is refused with a printed message and an UnsupportedOperationException,
     * since customers have the single key Id.
     */
    public Object get(int key1, int key2) {

        System.out.println("Fejl: der skal anvendes metode med eet n\u00f8glerfelt");
        throw new UnsupportedOperationException();
    }

    public boolean contains(Object obj) {
        // An object counts as contained when the one-key get finds anything for its id.
        return get(((Kunde) obj).getId()) != null;
    }

    /* Sætter en tekstværdi i apostroffer og fordobler dens apostroffer, så den ikke kan bryde ud af
       SQL-strengen; en manglende tekst bliver SQL NULL. */
    private static String sqlTekst(String tekst) {
        if (tekst == null) return "NULL";
        return "'" + tekst.replace("'", "''") + "'";
    }

    public boolean add(Object obj) {

        String cmd;

        String oprettetDato;
        String nedlagtDato;

        Kunde kunde = (Kunde) obj;


        // Timestamp.toString gives yyyy-mm-dd hh:mm:ss plus fractional seconds; substring(0,19)
        // keeps up to the seconds and the result is quoted, while a missing date becomes the
        // unquoted keyword NULL.
        if (kunde.getOprettetDato()==null) oprettetDato = "NULL"; else
            oprettetDato = "'"+kunde.getOprettetDato().toString().substring(0,19)+"'";
        if (kunde.getNedlagtDato()==null) nedlagtDato = "NULL"; else
            nedlagtDato = "'"+kunde.getNedlagtDato().toString().substring(0,19)+"'";

        cmd = "INSERT INTO " +
                table + " (" +
                "  [Id]" +
                "  ,[Navn]" +
                "  ,[Gade]" +
                "  ,[Postnr]" +
                "  ,[By]" +
                "  ,[Tlf]" +
                "  ,[OprettetDato]" +
                "  ,[NedlagtDato]" +
                "  ,[Tilstand]" +
                " ) VALUES " +
                " (" +
                "  " + kunde.getId() +
                "" + ", " + sqlTekst(kunde.getNavn()) +
                ", " + sqlTekst(kunde.getGade()) +
                ", " + kunde.getPostnr() +
                "" + ", " + sqlTekst(kunde.getBy()) +
                ", " + sqlTekst(kunde.getTlf()) +
                ", " + oprettetDato +
                ", " + nedlagtDato +
                ", " + kunde.getTilstand() +
                "" + " )";
        return executeUpdate(cmd);
    }

    public boolean replace(Object obj) {

        String cmd;

        Kunde kunde = (Kunde) obj;

        String oprettetDato;
        String nedlagtDato;

        if (kunde.getOprettetDato()==null) oprettetDato = "NULL"; else
            oprettetDato = "'"+kunde.getOprettetDato().toString().substring(0,19)+"'";
        if (kunde.getNedlagtDato()==null) nedlagtDato = "NULL"; else
            nedlagtDato = "'"+kunde.getNedlagtDato().toString().substring(0,19)+"'";

        cmd = "UPDATE " +
                table + " SET" +
                "  [Navn]=" + sqlTekst(kunde.getNavn()) +
                ", [Gade]=" + sqlTekst(kunde.getGade()) +
                ", [Postnr]=" + kunde.getPostnr() +
                "" + ", [By]=" + sqlTekst(kunde.getBy()) +
                ", [Tlf]=" + sqlTekst(kunde.getTlf()) +
                ", [OprettetDato]=" + oprettetDato +
                ", [NedlagtDato]=" + nedlagtDato +
                ", [Tilstand]=" + kunde.getTilstand() +
                "" + " WHERE [Id]=" + kunde.getId() + "";
        return executeUpdate(cmd);
    }

    public boolean remove(Object obj) {

        String cmd;

        Kunde kunde = (Kunde) obj;
        cmd = "DELETE * FROM " +
                table + " WHERE [Id]=" + kunde.getId() + "";

        return executeUpdate(cmd);
    }

    /**
     * On an SQLException a message is printed and null returned instead of an exception, so
     * callers see a missing object rather than an error.
     */
    protected Object convertToObject(ResultSet res) {

        Kunde obj;

        try {
            obj = new Kunde(res.getInt("Id"),// får en integer (res.getInt("Id")) og overfører den ind  i kunde-objektet
                    res.getString("Navn"),
                    res.getString("Gade"),
                    res.getInt("Postnr"),
                    res.getString("By"),
                    res.getString("Tlf"),
                    res.getTimestamp("OprettetDato"),
                    res.getTimestamp("NedlagtDato"),
                    res.getInt("Tilstand"));
        } catch (SQLException e) {
            obj = null;
            System.out.println("Fejl ved convertToObject fra " + table);
        }
        return obj;
    }
    public Kunde newKunde(String navn, String gade, int postnr, String by, String tlf) {
        // Only builds the object; the customer is stored only when add is called, and the id is
        // used up either way.
        lastKey++;
        return new Kunde(lastKey, navn, gade, postnr, by, tlf);
    }
}
