/*
 * Keeps one product's master data, receipt history and running totals, and writes each change
 * through to storage: each mutating method sets its fields and then passes the whole object to the
 * product administrator's replace. Stock is not stored but derived as total received minus total
 * sold. modtag raises the received total, and connect and disconnect raise and lower the sold
 * total as sales are attached or removed; Kunde.opretVaresalg calls connect after storing a new
 * sale. Sales are reached through the shared sales administrator rather than kept in the object.
 */
import java.sql.Timestamp;
import java.util.Iterator;

/************************************************************************************************
 * Klassen Vare indeholder de attributter, som beskriver en Vare.
 *
 ************************************************************************************************/
public class Vare {

    /*********************************************************************************************
     Attributterne i klassen Vare.
     *********************************************************************************************/
    public static int TILSTAND_AKTIV = 0;
    /**
     * State codes written to the Tilstand column: 0 while the product is in the range, 1 after
     * udgaa has run.
     */
    public static int TILSTAND_UDGAAET = 1;
    private int id;
    private String betegnelse;
    private String enhed;
    private double aktuelSalgspris;
    /**
     * Running sum of all received quantities, raised only by modtag.
     */
    private double totalModtagetKvantum;
    /**
     * sidstModtagetKvantum, sidstModtagetPris and sidstModtagetDato describe only the latest
     * receipt and are overwritten by each modtag.
     */
    private double sidstModtagetKvantum;
    private Timestamp iSortimentDato;
    private Timestamp udgaaetDato;
    private Timestamp sidstModtagetDato;
    /**
     * Running sum of the quantities of connected sales: connect adds and disconnect subtracts, so
     * it stays right only if each sale is connected once and disconnected at most once.
     */
    private double totalVaresalgKvantum;
    private double sidstModtagetPris;
    private int tilstand;

    /*********************************************************************************************
     Konstruktøren Vare opretter et Vare-objekt og giver attributterne
     initielle værdier.
     *********************************************************************************************/

    public Vare(int id, String betegnelse, String enhed, double aktuelSalgspris, Timestamp iSortimentDato,
                Timestamp udgaaetDato, Timestamp sidstModtagetDato,
                double sidstModtagetKvantum, double sidstModtagetPris, double totalModtagetKvantum,
                int tilstand, double totalVaresalgKvantum) {

        // Full constructor used by VareAdministrator.convertToObject; the null checks let rows
        // with missing dates load, and non-null dates are copied.
        this.id = id;
        this.betegnelse = betegnelse;
        this.enhed = enhed;
        this.aktuelSalgspris = aktuelSalgspris;
        if (iSortimentDato == null) this.iSortimentDato = null;
        else this.iSortimentDato = (Timestamp) iSortimentDato.clone();
        if (udgaaetDato == null) this.udgaaetDato = null;
        else this.udgaaetDato = (Timestamp) udgaaetDato.clone();
        if (sidstModtagetDato == null) this.sidstModtagetDato = null;
        else this.sidstModtagetDato = (Timestamp) sidstModtagetDato.clone();
        this.sidstModtagetKvantum = sidstModtagetKvantum;
        this.sidstModtagetPris = sidstModtagetPris;
        this.totalModtagetKvantum = totalModtagetKvantum;
        this.tilstand = tilstand;
        this.totalVaresalgKvantum = totalVaresalgKvantum;

    }

    /**
     * Constructor for new products from VareAdministrator.newVare. iSortimentDato must be non-null
     * because it is cloned without a check. The other dates stay null, quantities and prices start
     * at 0, and the state starts as TILSTAND_AKTIV.
     */
    public Vare(int id, String betegnelse, String enhed, double aktuelSalgspris, Timestamp iSortimentDato) {

        this.id = id;
        this.betegnelse = betegnelse;
        this.enhed = enhed;
        this.aktuelSalgspris = aktuelSalgspris;
        this.iSortimentDato = (Timestamp) iSortimentDato.clone();
        tilstand = TILSTAND_AKTIV;
    }

    /*********************************************************************************************
     Metoden getBetegnelse er en "get"-metode til betegnelse.
     *********************************************************************************************/
    public String getBetegnelse() {
        return betegnelse; // fra objekten returnerer vi attributten
    } // get-metoder (Get + attributnavn)

    /*********************************************************************************************
     Metoden getEnhed er en "get"-metode til enhed.
     *********************************************************************************************/
    public String getEnhed() {
        return enhed;
    } // get-metoder (Get + attributnavn)

    /*********************************************************************************************
     Metoden getAktuelSalgspris er en "get"-metode til aktuelSalgspris.
     *********************************************************************************************/
    public double getAktuelSalgspris() {
        return aktuelSalgspris;
    } // get-metoder (Get + attributnavn)

    /*********************************************************************************************
     Metoden getSidstModtagetKvantum er en "get"-metode til sidstModtagetKvantum.
     *********************************************************************************************/
    public double getSidstModtagetKvantum() {
        return sidstModtagetKvantum;
    } // get-metoder (Get + attributnavn)

    /*********************************************************************************************
     Metoden getSidstModtagetPris er en "get"-metode til sidstModtagetPris.
     *********************************************************************************************/
    public double getSidstModtagetPris() {
        return sidstModtagetPris;
    } // get-metoder (Get + attributnavn)

    /*********************************************************************************************
     Metoden getTotalModtagetKvantum er en "get"-metode til totalModtagetKvantum.
     *********************************************************************************************/
    public double getTotalModtagetKvantum() {
        return totalModtagetKvantum;
    } // get-metoder (Get + attributnavn)

    /*********************************************************************************************
     Metoden getTilstand er en "get"-metode til tilstand.
     *********************************************************************************************/
    public int getTilstand() {
        return tilstand;
    } // get-metoder (Get + attributnavn)

    /*********************************************************************************************
     Metoden getTotalVaresalgKvantum er en "get"-metode til den samlede solgte mængde.
     *********************************************************************************************/
    public double getTotalVaresalgKvantum() {
        return totalVaresalgKvantum;
    } // get-metoder (Get + attributnavn)

    /*********************************************************************************************
     getISortimentDato returnerer en kopi af iSortimentDato.
     *********************************************************************************************/
    public Timestamp getISortimentDato() {
        // Needs a non-null iSortimentDato, as set by the short constructor or by a row that
        // carries one.
        return (Timestamp) iSortimentDato.clone();
    } // clone-metoder (clone + (attributnavn))

    /*********************************************************************************************
     getUdgaaetDato returnerer en kopi af udgaaetDato eller null.
     *********************************************************************************************/
    public Timestamp getUdgaaetDato() {
        if (udgaaetDato == null) return null;
        else return (Timestamp) udgaaetDato.clone();
    } // clone-metoder (clone + (attributnavn))

    /*********************************************************************************************
     getSidstModtagetDato returnerer en kopi af sidstModtagetDato eller null.
     *********************************************************************************************/
    public Timestamp getSidstModtagetDato() {
        if (sidstModtagetDato == null) return null;
        else return (Timestamp) sidstModtagetDato.clone();
    }


    /*********************************************************************************************
     getId er en "hentningsmetode" til varens id.
     *********************************************************************************************/
    int getId() {
        // Package-private, so only classes in the same package, such as the administrators and
        // Varesalg, can read the key.
        return id;
    }

    /*********************************************************************************************
     toString returnerer varens data som en String.
     *********************************************************************************************/
    public String toString() {
        // The result starts with a comma and leaves out id, dates and quantities; betegnelse Mel,
        // enhed kg and price 12.5 give ,Mel,kg,12.5.
        return ""
                + "," + getBetegnelse()
                + "," + getEnhed()
                + "," + getAktuelSalgspris();
    } // toString

    /*********************************************************************************************
     Metoden retStamdata retter stamdata for varen.<br><br>
     POST: Betegnelse, enhed og aktuel salgspris er ændret
     *********************************************************************************************/
    public void retStamdata(String beg, String enhed, double aktSalgspris) {

        // Fields are set before replace so that the UPDATE built from the getters carries the new
        // values; dates, quantities and state are rewritten with their current values too.
        this.betegnelse = beg;
        this.enhed = enhed;
        this.aktuelSalgspris = aktSalgspris;

        // Vi opdaterer i databasen.
        GlobalModel.getVareAdministrator().replace(this);

    } // retStamdata(beg, enhed, aktSalgspris)

    /*********************************************************************************************
     Metoden connect lægger varesalgets kvantum til den samlede solgte mængde.
     *********************************************************************************************/
    public void connect(Varesalg vs) {
        // A total of 10 and a sale of 2.5 give 12.5, which replace then writes to
        // TotalVaresalgKvantum.
        totalVaresalgKvantum = totalVaresalgKvantum + vs.getKvantum();

        // WRITE THROUGH
        GlobalModel.getVareAdministrator().replace(this);

    }

    /*********************************************************************************************
     Metoden disconnect trækker varesalgets kvantum fra den samlede solgte mængde.
     *********************************************************************************************/
    public void disconnect(Varesalg vs) {
        // Mirrors connect, so 12.5 less a 2.5 sale returns to 10; nothing checks that the sale was
        // connected before, and nothing stops the total from going below zero.
        totalVaresalgKvantum = totalVaresalgKvantum - vs.getKvantum();

        // WRITE THROUGH
        GlobalModel.getVareAdministrator().replace(this);

    }

    /*********************************************************************************************
     getAntalVaresalg returnerer antallet af varens varesalg.
     *********************************************************************************************/
    public int getAntalVaresalg() {

        // Counts the sales that getVaresalgIterator gives for this product.
        int antal = 0;
        for (Iterator it = getVaresalgIterator(); it.hasNext(); it.next()) antal++;
        return antal;
    }

    /*********************************************************************************************
     getVaresalg(index) returnerer varens varesalg med indekset index, talt fra 0.
     *********************************************************************************************/
    public Varesalg getVaresalg(int index) {
        // Past the last sale the iterator's next gives null.
        Iterator it = getVaresalgIterator();
        for (int i = 0; i < index; i++) it.next();
        return (Varesalg) it.next();

    }

    /*********************************************************************************************
     getVaresalgIterator(): Returnerer en iterator over varens varesalg
     *********************************************************************************************/
    public Iterator getVaresalgIterator() {
        // Passes this product to the administrator's iterator, which chooses the sales from the
        // object it receives.
        return GlobalModel.getVaresalgAdministrator().iterator(this);

    }

    /*********************************************************************************************
     metoden udgaa registrerer udgåelsesdatoen og sætter tilstanden til udgået.
     *********************************************************************************************/
    public void udgaa(Timestamp udgaaetDato) {

        // The date is copied, so later changes to the caller's Timestamp do not reach the stored
        // one; a null argument fails on clone before any field changes.
        this.udgaaetDato = (Timestamp) udgaaetDato.clone();
        tilstand = TILSTAND_UDGAAET;

        // WRITE THROUGH
        GlobalModel.getVareAdministrator().replace(this);

    }

    /*********************************************************************************************
     Metoden modtag registrerer en varemodtagelse: dato, kvantum og pris,
     og lægger kvantum til den samlede modtagne mængde.
     *********************************************************************************************/
    public void modtag(Timestamp sidstModtagetDato, double sidstModtagetKvantum, double sidstModtagetPris) {

        // The last-receipt fields are replaced and only the quantity is added to the running
        // total: a total of 100 and a receipt of 40 give 140, while sidstModtagetKvantum becomes
        // 40. A null date fails here, before any field changes.
        this.sidstModtagetDato = (Timestamp) sidstModtagetDato.clone();
        this.sidstModtagetKvantum = sidstModtagetKvantum;
        this.sidstModtagetPris = sidstModtagetPris;

        totalModtagetKvantum = totalModtagetKvantum + sidstModtagetKvantum;
        // WRITE THROUGH
        GlobalModel.getVareAdministrator().replace(this);

    } // modtag(sidstModtagetDato, sidstModtagetKvantum, sidstModtagetPris)

    /*********************************************************************************************
     sletVareData sletter varens data i VareAdministratoren.
     *********************************************************************************************/
    public void sletVareData() {
        GlobalModel.getVareAdministrator().remove(this);
    }

    /*********************************************************************************************
     getLagerKvantum returnerer den modtagne mængde minus den solgte mængde.
     *********************************************************************************************/
    public double getLagerKvantum() {
        // Worked out on each call, so 140 received less 12.5 sold gives 127.5; neither total is
        // capped, so the result is negative when more has been sold than received.
        return totalModtagetKvantum - totalVaresalgKvantum;
    }


}
