/*
 * Maps Varesalg objects to rows of one table keyed by the Id column, building on the generic
 * DBObjectAdministrator collection. Inserts, updates and deletes are built as SQL text from the
 * object's getters and run through the inherited executeUpdate. Reads go through the inherited
 * iterator, which calls convertToObject once per row. New ids come from an in-memory counter
 * seeded from the table's highest Id, so newVaresalg only hands out a key and the caller must
 * still call add to store the row.
 */
import dorranor.jdb.DBAdministrator;
import dorranor.jdb.DBObjectAdministrator;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Iterator;

public class VaresalgAdministrator extends DBObjectAdministrator 
{
    /**
     * Highest Id handed out so far; getLastKey gives 0 for an empty table, so the first new sale
     * then gets Id 1.
     */
    private int lastKey=0;

    public VaresalgAdministrator(DBAdministrator dbAdministrator, String table)
    {
        super(dbAdministrator, table, "Id", "SELECT * FROM "+table);
        lastKey=getLastKey();
    }

    /**
     * Sales have a single key column, so the two-key lookup from the base class is refused with a
     * printed message and an exception.
     */
    public Object get(int primaryKey1, int primaryKey2)
    {
        System.out.println("Fejl: der skal anvendes metode med eet nøglerfelt");
        throw new UnsupportedOperationException();
    }

    public boolean contains(Object object)
    {
        // A row with the same Id counts as contained, whatever its other fields hold.
        return get(((Varesalg)object).getId())!=null;    
    }

    public boolean add(Object object)
    {
        Varesalg item=(Varesalg)object;
        String DatoText;
        // The first 19 characters of Timestamp.toString are the yyyy-mm-dd hh:mm:ss part, so
        // fractional seconds are dropped before quoting; a missing date becomes SQL NULL.
        if (item.getDato()==null)
            {DatoText="NULL";}
        else
            {DatoText="'"+item.getDato().toString().substring(0,19)+"'";}

        String insertSQL=
            "INSERT INTO "+table+" ("
            +"  [Id]"+
            "  ,[Dato]"+
            "  ,[Kvantum]"+
            "  ,[Pris]"+
            "  ,[VareId]"+
            "  ,[KundeId]"+
            " ) VALUES "+
            " ("+
            "  "+item.getId()+""
            +", "+DatoText+""
            +", "+item.getKvantum()+""
            +", "+item.getPris()+""
            +", "+item.getVareId()+""
            +", "+item.getKundeId()+""
            +" )";
        return executeUpdate(insertSQL);
    }

    public boolean replace(Object object)
    {
        Varesalg item=(Varesalg)object;

        String DatoText;
        if (item.getDato()==null)
            {DatoText="NULL";}
        else
            {DatoText="'"+item.getDato().toString().substring(0,19)+"'";}

        String updateSQL=
            "UPDATE "+table+" SET"+
            "  [Dato]="+DatoText+""
            +", [Kvantum]="+item.getKvantum()+""
            +", [Pris]="+item.getPris()+""
            +", [VareId]="+item.getVareId()+""
            +", [KundeId]="+item.getKundeId()+""
            +" WHERE [Id]="+item.getId()+"";

        return executeUpdate(updateSQL);
    }

    public boolean remove(Object object)
    {
        Varesalg item=(Varesalg)object;
        String deleteSQL="DELETE * FROM "+table+" WHERE [Id]="+item.getId()+"";
        return executeUpdate(deleteSQL);
    }

    /**
     * The iterator calls this for each row; on a read error it returns null, which the iterator
     * treats as the end of the rows.
     */
    protected Object convertToObject(ResultSet resultSet)
    {
        try 
        {
            return new Varesalg(
                resultSet.getInt("Id"),
                resultSet.getTimestamp("Dato"),
                resultSet.getDouble("Kvantum"),
                resultSet.getDouble("Pris"),
                resultSet.getInt("VareId"),
                resultSet.getInt("KundeId")
                );
        }
        catch (SQLException e) {System.out.println("Fejl ved convertToObject fra "+table);}
        return null;
    }

    public Varesalg newVaresalg(Timestamp dato,
                             double kvantum,
                             double pris,
                             Vare vare,
                             Kunde kunde)
    {
        // Incremented before use so keys do not repeat within this administrator.
        lastKey++;
        return new Varesalg(lastKey, dato, kvantum, pris, vare, kunde);
    }

    /**
     * Appends a WHERE clause to SELECT * FROM table so that only this customer's sales are
     * returned; the Vare overload filters on VareId the same way.
     */
    public Iterator iterator(Kunde kunde)
    {
        return iterator("WHERE [KundeId] = "+kunde.getId());
    }

    public Iterator iterator(Vare vare)
    {
        return iterator("WHERE [VareId] = "+vare.getId());
    }
}
