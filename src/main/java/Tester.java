/*
 * Exercises the customer model by reading and printing customers and by changing one customer's
 * data, with all output going to standard out. The constructor runs only udskrivKunder_2 and then
 * releases access to the data through GlobalModel.close.
 */
import java.util.Iterator;

/*******************************************************************************************

 Klassen Tester er en test/funktionsklasse til afprøvning af
 applikationsklassen Application.

 *******************************************************************************************/
class Tester {

    public void udskrivKunder_1() {

        Iterator it = GlobalModel.getKundeIterator();

        while (it.hasNext()){

            Kunde kunde = (Kunde) it.next();
            System.out.println(kunde);
        }

    }// udskrivKunder_1()

    public void udskrivKunder_2(){

        // The string is a WHERE and ORDER BY fragment for the administrator's iterator: customers
        // with postnr 5210 whose name contains an o, sorted by name.
        Iterator it = GlobalModel.getKundeAdministrator().iterator("WHERE [Postnr]=5210 AND [Navn] like '%o%'" +
                " ORDER BY [Navn]");
        while (it.hasNext()){
            Kunde kunde = (Kunde) it.next();
            System.out.println(kunde);
        }
    } // udskrivKunder_2()

    public void oprettelseAfKunde(){

        GlobalModel.opretKunde("Nytnavno", "Nygade", 5210, "Odense NV", " ");

    } // oprettelseAfKunde();


    public void retKundeStamdata(){

        Iterator it = GlobalModel.getKundeAdministrator().iterator("WHERE [Navn] like '%Jensen, Karen%'");// metode til at finde kunden.
        // Only the first match is changed, and nothing happens if none matches. Name and street
        // are passed back unchanged, so only postnr, by and tlf get new values, which retStamdata
        // writes through at once.
        if (it.hasNext()){
            Kunde kunde = (Kunde) it.next();
            kunde.retStamdata(kunde.getNavn(), kunde.getGade(), 5210, "Odense NV", "11223344");
            System.out.println(kunde);

        }
    } // retKundeStamdata()

    /*******************************************************************************************
     Konstruktøren Tester opretter et Tester-objekt.<br>
     * <b>Pre</b>: objektets variable er ikke oprettet<br>
     * <b>Post</b>: systemets data er afprøvet<br>
     *******************************************************************************************/
    public Tester() {

        udskrivKunder_2();

        // Tilgangen til databasen frigives.
        GlobalModel.close();
    }
}
