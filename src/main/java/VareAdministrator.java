/*
 * Maps Vare objects to rows through SQL built as strings: add inserts all twelve columns, replace
 * updates every column except Id in the row with the product's Id, remove deletes by Id, and
 * convertToObject rebuilds a Vare from a result row. The base class gets the table, the key column
 * Id and a SELECT * query, and supplies executeUpdate, get and getLastKey. newVare numbers new
 * products from the last key found when the administrator was built.
 */
import dorranor.jdb.DBAdministrator;
import dorranor.jdb.DBObjectAdministrator;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

public class VareAdministrator extends DBObjectAdministrator {

    /**
     * Last product id handed out, seeded by getLastKey and raised by one per newVare; a last key
     * of 4 makes the next product 5. It is kept only in memory.
     */
    private int lastKey = 0;

    public VareAdministrator(DBAdministrator DBAdm, String table) {

        super(DBAdm, table, "Id", "SELECT * FROM " + table);// setting the first query
        lastKey = getLastKey();
    }

    /**
     * The two-key lookup is refused with a printed message and an UnsupportedOperationException,
     * since products have the single key Id.
     */
    public Object get(int key1, int key2) {

        System.out.println("Fejl: der skal anvendes metode med eet n\u00f8glerfelt");
        throw new UnsupportedOperationException();
    }
    public boolean contains(Object obj) {
        // A product counts as contained when the one-key get finds anything for its id.
        return get(((Vare) obj).getId()) != null;
    }

    /* Sætter en tekstværdi i apostroffer og fordobler dens apostroffer, så den ikke kan bryde ud af
       SQL-strengen; en manglende tekst bliver SQL NULL. */
    private static String sqlTekst(String tekst) {
        if (tekst == null) return "NULL";
        return "'" + tekst.replace("'", "''") + "'";
    }

    public boolean add(Object obj){
        String cmd;

        String iSortimentDato;
        String udgaaetDato;
        String sidstModtagetDato;

        Vare vare = (Vare)obj;

        // Each date becomes a quoted yyyy-mm-dd hh:mm:ss by cutting Timestamp.toString after 19
        // characters, which drops the fractional seconds; a missing date becomes the unquoted
        // keyword NULL.
        if (vare.getISortimentDato()==null) iSortimentDato = "NULL"; else
            iSortimentDato = "'"+vare.getISortimentDato().toString().substring(0,19)+"'";
        if (vare.getUdgaaetDato()==null) udgaaetDato = "NULL"; else
            udgaaetDato = "'"+vare.getUdgaaetDato().toString().substring(0,19)+"'";
        if (vare.getSidstModtagetDato()==null) sidstModtagetDato = "NULL"; else
            sidstModtagetDato = "'"+vare.getSidstModtagetDato().toString().substring(0,19)+"'";

        // Doubles are written with Java's default conversion, so 12.5 appears as 12.5 and 0 as
        // 0.0, while values from ten million upward appear in E notation, such as 1.0E7.
        cmd = "INSERT INTO " +
                table + " (" +
                "  [Id]" +
                "  ,[Betegnelse]" +
                "  ,[Enhed]" +
                "  ,[AktuelSalgspris]" +
                "  ,[ISortimentDato]" +
                "  ,[UdgaaetDato]" +
                "  ,[SidstModtagetDato]" +
                "  ,[SidstModtagetKvantum]" +
                "  ,[SidstModtagetPris]" +
                "  ,[TotalModtagetKvantum]" +
                "  ,[Tilstand]" +
                "  ,[TotalVaresalgKvantum]" +
                " ) VALUES " +
                " (" +
                "  " + vare.getId() +
                "" + ", " + sqlTekst(vare.getBetegnelse()) +
                ", " + sqlTekst(vare.getEnhed()) +
                ", " + vare.getAktuelSalgspris() +
                "" + ", " + iSortimentDato +
                ", " + udgaaetDato +
                ", " + sidstModtagetDato +
                ", " + vare.getSidstModtagetKvantum() +
                "" + ", " + vare.getSidstModtagetPris() +
                "" + ", " + vare.getTotalModtagetKvantum() +
                "" + ", " + vare.getTilstand() +
                "" + ", " + vare.getTotalVaresalgKvantum() +
                "" + " )";
        return executeUpdate(cmd);
    }
    public boolean replace(Object obj){
        String cmd;

        Vare vare = (Vare) obj;

        String iSortimentDato;
        String udgaaetDato;
        String sidstModtagetDato;

        if (vare.getISortimentDato()==null) iSortimentDato = "NULL"; else
            iSortimentDato = "'"+vare.getISortimentDato().toString().substring(0,19)+"'";
        if (vare.getUdgaaetDato()==null) udgaaetDato = "NULL"; else
            udgaaetDato = "'"+vare.getUdgaaetDato().toString().substring(0,19)+"'";
        if (vare.getSidstModtagetDato()==null) sidstModtagetDato = "NULL"; else
            sidstModtagetDato = "'"+vare.getSidstModtagetDato().toString().substring(0,19)+"'";

        // Every column is rewritten, so each mutator on Vare can rely on this one method; the row
        // is chosen by WHERE [Id]= with the product's id.
        cmd = "UPDATE " +
                table + " SET" +
                "  [Betegnelse]=" + sqlTekst(vare.getBetegnelse()) +
                ", [Enhed]=" + sqlTekst(vare.getEnhed()) +
                ", [AktuelSalgspris]=" + vare.getAktuelSalgspris() +
                "" + ", [ISortimentDato]=" + iSortimentDato +
                ", [UdgaaetDato]=" + udgaaetDato +
                ", [SidstModtagetDato]=" + sidstModtagetDato +
                ", [SidstModtagetKvantum]=" + vare.getSidstModtagetKvantum() +
                "" + ", [SidstModtagetPris]=" + vare.getSidstModtagetPris() +
                "" + ", [TotalModtagetKvantum]=" + vare.getTotalModtagetKvantum() +
                "" + ", [Tilstand]=" + vare.getTilstand() +
                "" + ", [TotalVaresalgKvantum]=" + vare.getTotalVaresalgKvantum() +
                "" + " WHERE [Id]=" + vare.getId() + "";
        return executeUpdate(cmd);
    }
    public boolean remove(Object obj){
        String cmd;

        Vare vare = (Vare) obj;
        cmd = "DELETE * FROM " +
                table + " WHERE [Id]=" + vare.getId() + "";

        return executeUpdate(cmd);
    }
    /**
     * Column names must match those used in add and replace. JDBC's getDouble and getInt return 0
     * for SQL NULL, so missing numbers load as 0, while getTimestamp gives null and missing dates
     * stay null.
     */
    protected Object convertToObject(ResultSet res){
        Vare obj;

        try {
            obj = new Vare(res.getInt("Id"),
                    res.getString("Betegnelse"),
                    res.getString("Enhed"),
                    res.getDouble("AktuelSalgspris"),
                    res.getTimestamp("ISortimentDato"),
                    res.getTimestamp("UdgaaetDato"),
                    res.getTimestamp("SidstModtagetDato"),
                    res.getDouble("SidstModtagetKvantum"),
                    res.getDouble("SidstModtagetPris"),
                    res.getDouble("TotalModtagetKvantum"),
                    res.getInt("Tilstand"),
                    res.getDouble("TotalVaresalgKvantum"));
        } catch (SQLException e) {
            // On an SQLException a message is printed and null is returned instead of an
            // exception.
            obj = null;
            System.out.println("Fejl ved convertToObject fra " + table);
        }

        return obj;

    }
    public Vare newVare(String beg, String enhed, double aktSalgspris, Timestamp iSortimentDato){
        // Only the object is built; it is stored only when add is called.
        lastKey = lastKey + 1;
        return new Vare (lastKey, beg, enhed, aktSalgspris, iSortimentDato);
    }
}
