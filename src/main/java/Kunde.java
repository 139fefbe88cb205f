/*
 * Holds one customer's master data and state in memory and writes each change straight to storage:
 * retStamdata and nedlaeg set the fields first, then hand the whole object to the customer
 * administrator's replace, which rewrites the row with the same id. Sales are created through
 * opretVaresalg, which asks the sales administrator for a new Varesalg, stores it with add, and
 * then lets the Vare add the sale's quantity to its sold total. The sales getters delegate to that
 * shared administrator instead of keeping a list here. The full constructor and the date getters
 * clone Timestamps, so stored dates are not shared with callers.
 */
import java.sql.Timestamp;
import java.util.Date;
import java.util.Iterator;

/*******************************************************************************************
 Klassen kunde modellerer en fysisk kunde.

 *******************************************************************************************/
public class Kunde {
    /**
     * State codes kept in tilstand and written to the Tilstand column as plain integers: 0 for an
     * active customer, 1 once nedlaeg has run.
     */
    public final static int TILSTAND_AKTIV = 0;
    public final static int TILSTAND_NEDLAGT = 1;
    /**
     * Key the administrator uses in its WHERE [Id]= clauses and that Varesalg copies as kundeId;
     * only the constructors set it, so it never changes after creation.
     */
    private int id;
    /*******************************************************************************************
     * Navn er kundens navn.
     *******************************************************************************************/
    private String navn;
    private String gade;
    private int postnr;
    private String by;
    private String tlf;
    /**
     * nedlagtDato stays null until nedlaeg is called; oprettetDato can be null only when a row
     * with a null date is loaded through the full constructor.
     */
    private Timestamp oprettetDato;
    private Timestamp nedlagtDato;

    /*******************************************************************************************
     * tilstand angiver den aktuelle tilstand, som kunden befinder sig i (aktiv eller nedlagt)
     *******************************************************************************************/
    private int tilstand;

    /*******************************************************************************************
     * Konstruktøren Kunde opretter et Kunde-objekt og giver attributter initielle værdier.
     *******************************************************************************************/
    public Kunde(int id, String navn, String gade, int postnr, String by, String tlf, Timestamp oprettetDato, Timestamp nedlagtDato, int tilstand) {
        // Used by KundeAdministrator.convertToObject to rebuild a customer from a row, so id,
        // state and both dates come from storage instead of being generated.
        this.id = id;
        this.navn = navn;
        this.gade = gade;
        this.postnr = postnr;
        this.by = by;
        this.tlf = tlf;
        // The null checks let a row with a missing date load as null instead of failing on clone;
        // non-null dates are copied rather than kept as the given object.
        if (oprettetDato == null) this.oprettetDato = null;
        else this.oprettetDato = (Timestamp) oprettetDato.clone();
        if (nedlagtDato == null) this.nedlagtDato = null;
        else this.nedlagtDato = (Timestamp) nedlagtDato.clone();
        this.tilstand = tilstand;
    }

    /*******************************************************************************************
     * Konstruktøren Kunde opretter et nyt, aktivt Kunde-objekt med oprettelsesdato sat til nu.
     *******************************************************************************************/
    public Kunde(int id, String navn, String gade, int postnr, String by, String tlf) {
        // Constructor for brand-new customers: the id comes from KundeAdministrator.newKunde,
        // nedlagtDato is left null, and nothing is stored until the administrator's add is called.
        this.id = id;
        this.navn = navn;
        this.gade = gade;
        this.postnr = postnr;
        this.by = by;
        this.tlf = tlf;
        // Creation time comes from the system clock in milliseconds, so memory keeps the fraction
        // of a second even though the administrator writes dates only to whole seconds.
        oprettetDato = new Timestamp(new Date().getTime());
        tilstand = TILSTAND_AKTIV;
    }

    /*******************************************************************************************
     * getNavn er en "get"-metode til kundens navn.
     *
     * @return <string>
     *******************************************************************************************/
    public String getNavn() {

        return navn;
    }

    /*******************************************************************************************
     * getGade er en "get"-metode til kundens gade.
     *
     * @return <string>
     *******************************************************************************************/
    public String getGade() {

        return gade;
    }

    /*******************************************************************************************
     * getPostnr er en "get"-metode til kundens postnummer.
     *
     * @return <int>
     *******************************************************************************************/
    public int getPostnr() {

        return postnr;
    }

    /*******************************************************************************************
     * getBy er en "get"-metode til kundens by.
     *
     * @return <string>
     *******************************************************************************************/
    public String getBy() {

        return by;
    }

    /*******************************************************************************************
     * getTlf er en "get"-metode til kundens telefonnummer.
     *
     * @return <string>
     *******************************************************************************************/
    public String getTlf() {

        return tlf;
    }

    /*******************************************************************************************
     * getOprettetDato returnerer en kopi af oprettelsesdatoen.
     *
     * @return <Timestamp>
     *******************************************************************************************/
    public Timestamp getOprettetDato() {

        // Requires oprettetDato to be non-null, as set by the short constructor or by a row that
        // carries a date.
        return (Timestamp) oprettetDato.clone();
    }

    /*******************************************************************************************
     * getNedlagtDato returnerer en kopi af nedlæggelsesdatoen eller null.
     *
     * @return <Timestamp>
     *******************************************************************************************/
    public Timestamp getNedlagtDato() {

        if (nedlagtDato == null) return null;
        else return (Timestamp) nedlagtDato.clone();
    }

    /*******************************************************************************************
     * getTilstand er en "get"-metode til kundens tilstand.
     *
     * @return <int>
     *******************************************************************************************/
    public int getTilstand() {

        return tilstand;
    }

    /*******************************************************************************************
     * getId er en "hentningsmetode" til kundens identifikationsnummer.
     *
     * @return <int>
     *******************************************************************************************/
    int getId() {
        // Package-private, so only classes in the same package, such as the administrators and
        // Varesalg, can read the key.
        return id;
    }

    /*******************************************************************************************
     * toString opretter og returnerer et Strengrepræsentation af variablerne.
     *
     * @return <string>
     *******************************************************************************************/
    public String toString() {
        // Values are joined with commas; a customer never closed shows null in the nedlagtDato
        // position, so an active customer's line ends in ,null,0.
        return ""
                + "" + getNavn()
        + "," + getGade()
        + "," + getPostnr()
        + "," + getBy()
        + "," + getTlf()
        + "," + getOprettetDato()
        + "," + getNedlagtDato()
        + "," + getTilstand();
    } // toString

    /*******************************************************************************************
     * retStamdata retter stamdata for kunden.
     *******************************************************************************************/
    public void retStamdata(String navn, String gade, int postnr, String by, String tlf) {

        // Fields change before replace runs because replace reads them back through the getters to
        // build its UPDATE; the result of replace is not checked, so the object keeps the new
        // values even if the update fails.
        this.navn = navn;
        this.gade = gade;
        this.postnr = postnr;
        this.by = by;
        this.tlf = tlf;

        // WRITE THROUGH
        GlobalModel.getKundeAdministrator().replace(this);
    }

    // ændrer i databasen

    /*******************************************************************************************
     * Nedlæggelse af kunden.
     *
     * @param nedlagtDato
     *******************************************************************************************/
    public void nedlaeg(Timestamp nedlagtDato) {

        // The given Timestamp is stored without a copy, so the caller should not change it
        // afterwards; the state becomes TILSTAND_NEDLAGT and replace writes both to the row.
        this.nedlagtDato = nedlagtDato;
        tilstand = TILSTAND_NEDLAGT;

        // WRITE THROUGH
        GlobalModel.getKundeAdministrator().replace(this);
    }

    // ændrer i databasen

    /*******************************************************************************************
     * opretVaresalg opretter et Varesalgs-objekt og giver attributter initielle værdier.
     *
     * @param dato dato for varesalget
     * @param kvantum mængden som varesalget drejer sig om
     * @param pris prisen for den pågældende mængde
     * @param vare den Vare, som varesalget hører til
     * @return varesalg
     *******************************************************************************************/
    public Varesalg opretVaresalg(Timestamp dato, double kvantum, double pris, Vare vare) {

        Varesalg varesalg;

        // WRITE THROUGH
        varesalg = GlobalModel.getVaresalgAdministrator().newVaresalg(dato, kvantum, pris, vare, this);
        // The new sale is stored with add before vare.connect adds its quantity to the product and
        // writes the product row; for example, a sale with kvantum 3 raises that product's
        // totalVaresalgKvantum by 3.
        GlobalModel.getVaresalgAdministrator().add(varesalg);

        vare.connect(varesalg);

        return varesalg;
    } // opretVaresalg

    /*******************************************************************************************
     * getAntalVaresalg returnerer antallet af kundens varesalg.
     *
     * @return <int>
     *******************************************************************************************/
    public int getAntalVaresalg() {

        // Counts the sales that getVaresalgIterator gives for this customer.
        int antal = 0;
        for (Iterator it = getVaresalgIterator(); it.hasNext(); it.next()) antal++;
        return antal;

    }

    /*******************************************************************************************
     * getVaresalg(index) returnerer varesalg-objektet
     *
     * @param index er indekset på vores "Varesalg"
     * @return Varesalg
     *******************************************************************************************/
    public Varesalg getVaresalg(int index) {

        // index counts from 0 among this customer's sales, in the order of getVaresalgIterator;
        // past the last sale the iterator's next gives null.
        Iterator it = getVaresalgIterator();
        for (int i = 0; i < index; i++) it.next();
        return (Varesalg) it.next();
    }

    /*******************************************************************************************
     * getVaresalgIterator returnerer en iterator over kundens varesalg.
     *
     * @return <Iterator>
     *******************************************************************************************/
    public Iterator getVaresalgIterator() {

        // Hands this customer to the administrator's iterator, which receives the object to choose
        // the sales it returns.
        return GlobalModel.getVaresalgAdministrator().iterator(this);
    }


    /*******************************************************************************************
     * sletKundeData sletter kundens data i KundeAdministratoren.
     *******************************************************************************************/
    public void sletKundeData() {
        GlobalModel.getKundeAdministrator().remove(this);
    }

} // Kunde
