/************************************************************

 Klassen Application er en applikationsklasse og danner
 programstart.

 ************************************************************/
class Application {

    /************************************************************
     Main-metoden starter programmet.
     ************************************************************/
    public static void main(String[] args) {
        /* Kode for implementering */
        new Tester();
    }
}
