/*
 * Front end for creating, counting, finding and listing customers and goods, passing each call on
 * to the administrators held by PersistensAdministrator. Creation first asks the administrator for
 * an object with a fresh id, then adds it so the row is stored before the object is returned.
 */
import java.sql.Timestamp;
import java.util.Iterator;

public class VaresalgsSystem
{
    private KundeAdministrator getKundeAdministrator()
    {
        return PersistensAdministrator.getKundeAdministrator();
    }

    private VareAdministrator getVareAdministrator()
    {
        return PersistensAdministrator.getVareAdministrator();
    }

    public Kunde opretKunde(String navn, String adresse, 
                             int postNummer, String postDistrikt, String telefon)
    {
        Kunde kunde=getKundeAdministrator().newKunde(navn, adresse,
                             postNummer, postDistrikt, telefon);
        getKundeAdministrator().add(kunde);
        return kunde;
    }

    public int getAntalKunder()
    {
        // The count comes from a COUNT query on the table at each call.
        return getKundeAdministrator().size();
    }

    public Kunde getKunde(int id)
    {
        return (Kunde)getKundeAdministrator().get(id);
    }

    public Iterator getKundeIterator()
    {
        return getKundeAdministrator().iterator();
    }

    public void sletKunde(Kunde kunde)
    {
        kunde.sletKundeData();
    }

    public Vare opretVare(String betegnelse, String enhed, 
                            double aktuelSalgspris, Timestamp iSortimentDato)
    {
        Vare vare = getVareAdministrator().newVare(betegnelse, enhed,
                             aktuelSalgspris, iSortimentDato);
        getVareAdministrator().add(vare);
        return vare;
    }

    public int getAntalVarer()
    {
        return getVareAdministrator().size();
    }

    public Vare getVare(int id)
    {
        // Returns null when no row has this id, because the administrator's get finds nothing.
        return (Vare)getVareAdministrator().get(id);
    }

    public Iterator getVareIterator()
    {
        return getVareAdministrator().iterator();
    }

    public void sletVare(Vare vare)
    {
        vare.sletVareData();
    }

}
