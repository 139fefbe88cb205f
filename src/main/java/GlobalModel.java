/************************************************************
Klassen GlobalModel giver adgang til den globale model.
************************************************************/
public class GlobalModel {

    /************************************************************
    Variablen varesalgsSystem er UML-objektet
    "VaresalgsSystem" i applikationen.
    ************************************************************/
    static private VaresalgsSystem varesalgsSystem = new VaresalgsSystem();


   /*******************************************************************************************
   Metoden getVaresalgsSystem er en "get"-metode for "varesalgsSystem",
   der giver adgang til applikationsobjektet VaresalgsSystem.
   *******************************************************************************************/
   static public VaresalgsSystem getVaresalgsSystem() {
     // Returns the single VaresalgsSystem created when GlobalModel is first loaded. Every caller
     // shares this one instance, and it is never replaced because the field is only assigned in
     // its initializer. The open and close methods below do not touch it. They pass straight
     // through to PersistensAdministrator's static open and close, so access to the data is opened
     // and released for the whole program at once.
     return varesalgsSystem;
   }

   /*******************************************************************************************
    Tilgang til systemets data oprettes.
    *******************************************************************************************/
    public static void open()                         {  PersistensAdministrator.open(); }


    /*******************************************************************************************
     Tilgang til systemets data frigives.
     *******************************************************************************************/
    public static void close()                        {  PersistensAdministrator.close(); }


    /*******************************************************************************************
     Administratorerne for systemets Kunde-, Vare- og Varesalg-objekter.
     *******************************************************************************************/
    public static KundeAdministrator getKundeAdministrator()       {  return PersistensAdministrator.getKundeAdministrator(); }

    public static VareAdministrator getVareAdministrator()         {  return PersistensAdministrator.getVareAdministrator(); }

    public static VaresalgAdministrator getVaresalgAdministrator() {  return PersistensAdministrator.getVaresalgAdministrator(); }


    /*******************************************************************************************
     Systemets kunder gennemløbes og oprettes.
     *******************************************************************************************/
    public static java.util.Iterator getKundeIterator()            {  return varesalgsSystem.getKundeIterator(); }

    public static Kunde opretKunde(String navn, String gade, int postnr, String by, String tlf)
                                                      {  return varesalgsSystem.opretKunde(navn, gade, postnr, by, tlf); }

}
