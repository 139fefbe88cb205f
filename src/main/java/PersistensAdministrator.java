/*
 * Holds, in static fields, one DBAdministrator for the VARESALG database and the three table
 * administrators that share it, and passes open, commit and close through to that database object.
 * All of it is created when the class is first used, so the first call, such as open from
 * GlobalModel, builds every administrator before the database's open runs.
 */
import dorranor.jdb.DBAdministrator;

class PersistensAdministrator {

	/***************************************************************************
	Variablen varesalgsSystemDBAdm er administratorobjektet
	mod den database, som indeholder klasserne og deres attributter fra modellen
	***************************************************************************/
	private static DBAdministrator varesalgsSystemDBAdm = new DBAdministrator("VARESALG");


	/**************************************************************************************************
	Tilgang til systemets data oprettes.
	**************************************************************************************************/
	protected static void open() {
		varesalgsSystemDBAdm.open();
	}

	/**************************************************************************************************
	Systemets data opdateres (commit).
	**************************************************************************************************/
	protected static void commit() {
		// Delegated unchanged to the shared DBAdministrator.
		varesalgsSystemDBAdm.commit();
	}

	/**************************************************************************************************
	Systemets data frigives, hvorved tilgang til systemets data lukkes.
	**************************************************************************************************/
	protected static void close() {
		varesalgsSystemDBAdm.close();
	}

	/**************************************************************************************************
	Objektet, som kan administrere Kunde-objekterne
	**************************************************************************************************/
	private static KundeAdministrator kundeAdministrator = new KundeAdministrator(varesalgsSystemDBAdm, "QKunde");

	/**
	 * Static initializers run in textual order, so varesalgsSystemDBAdm is already set when this
	 * and the other two administrators are built; declaring them above it would hand them null.
	 */
	protected static KundeAdministrator getKundeAdministrator() {
		return kundeAdministrator;
	}

	/**************************************************************************************************
	Objektet, som kan administrere Vare-objekterne
	**************************************************************************************************/
	private static VareAdministrator vareAdministrator = new VareAdministrator(varesalgsSystemDBAdm, "QVare");

	protected static VareAdministrator getVareAdministrator() {
		return vareAdministrator;
	}

	/**************************************************************************************************
	Objektet, som kan administrere Varesalg-objekterne
	**************************************************************************************************/
	private static VaresalgAdministrator varesalgAdministrator = new VaresalgAdministrator(varesalgsSystemDBAdm, "QVaresalg");

	protected static VaresalgAdministrator getVaresalgAdministrator() {
		return varesalgAdministrator;
	}
}
