/*
 * Extends DBAdministrator so that one database object also owns an administrator for each table:
 * customers in QKunde, products in QVare and sales in QVaresalg, each built with this object as
 * its database administrator. The no-argument constructor names the system VARESALG, and the other
 * passes a name given by the caller to the base class.
 */
import dorranor.jdb.DBAdministrator;

public class ModelDataAdministrator extends DBAdministrator {

	public ModelDataAdministrator() {

		// Java runs the field initializers below only after this super call returns, so the three
		// administrators receive a fully built DBAdministrator; their constructors call getLastKey
		// at that moment.
		super("VARESALG");
	}

	public ModelDataAdministrator(String system) {

		super(system);
	}

	/* Kundeadministration */

	/***************************************************************************
	 * Variablen kundeAdministrator indeholder referencen til systemets KundeAdministrator,
	 * som opbevarer Kunde-objekterne.
	 ***************************************************************************/
	private KundeAdministrator kundeAdministrator = new KundeAdministrator(this, "QKunde");

	/*******************************************************************************************
	 * Metoden getKundeAdministrator er en "get"-metode, som returnerer KundeAdministratoren.
	 *******************************************************************************************/
	public KundeAdministrator getKundeAdministrator() {

		// Returns the same instance on every call. It is created once per ModelDataAdministrator,
		// so separate instances keep separate lastKey counters.
		return kundeAdministrator;
	}

	/* Vareadministration */

	/***************************************************************************
	 * Variablen vareAdministrator indeholder referencen til systemets VareAdministrator,
	 * som opbevarer Vare-objekterne.
	 ***************************************************************************/
	private VareAdministrator vareAdministrator = new VareAdministrator(this, "QVare");



	/*******************************************************************************************
	 * Metoden getVareAdministrator er en "get"-metode, som returnerer VareAdministratoren.
	 *******************************************************************************************/
	public VareAdministrator getVareAdministrator() {

		return vareAdministrator;
	}

	/* Varesalgadministration */

	/***************************************************************************
	 * Variablen varesalgAdministrator indeholder referencen til systemets VaresalgAdministrator,
	 * som opbevarer Varesalg-objekterne.
	 ***************************************************************************/
	private VaresalgAdministrator varesalgAdministrator = new VaresalgAdministrator(this, "QVaresalg");


	/*******************************************************************************************
	 * Metoden getVaresalgAdministrator er en "get"-metode, som returnerer VaresalgAdministratoren.
	 *******************************************************************************************/
	public VaresalgAdministrator getVaresalgAdministrator() {

		return varesalgAdministrator;
	}
}
