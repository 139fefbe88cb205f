/*
 * Represents one sale as plain data: date, quantity, price and the ids of its product and
 * customer, rather than references to those objects. getVare and getKunde turn the ids back into
 * objects by asking the product and customer administrators on each call. One constructor takes
 * ids as read from storage; the other takes the objects and copies out their ids.
 */
import java.io.Serializable;
import java.sql.Timestamp;

/****************************************************************************************************
 Klassen Varesalg indeholder de attributter, som beskriver et enkelt Varesalg.
 ****************************************************************************************************/
public class Varesalg implements Serializable {

	private int id;
	private Timestamp dato;
	private double kvantum;
	private double pris;
	private int vareId;
	/**
	 * Keeping ids means the object's fields are only primitives and a Timestamp, which fits the
	 * Serializable declaration.
	 */
	private int kundeId;// Foreign keys for the Vare_id and the Kunde_id

	public Varesalg(int id, Timestamp dato, double kvantum, double pris, int vareId, int kundeId) {

		this.id = id;
		// This constructor accepts a null date, while the object-based one below clones dato
		// without a check.
		if (dato==null) this.dato = null;
		else this.dato = (Timestamp)dato.clone();
		this.kvantum = kvantum;
		this.pris = pris;
		this.vareId = vareId;
		this.kundeId = kundeId;

	}

	public Varesalg(int id, Timestamp dato, double kvantum, double pris, Vare vare, Kunde kunde) {

		this.id = id;
		// dato, vare and kunde must all be non-null here, since each is dereferenced without a
		// check.
		this.dato = (Timestamp) dato.clone();
		this.kvantum = kvantum;
		this.pris = pris;
		this.vareId = vare.getId();
		this.kundeId = kunde.getId();
	}

	/****************************************************************************************************
	 Metoden getDato returnerer en kopi af datoen eller null.
	 ****************************************************************************************************/
	public Timestamp getDato() {

		if (dato == null) return null;
		else return (Timestamp) dato.clone();
	}

	/****************************************************************************************************
	 Metoden getKvantum er en "get"-metode til kvantum.
	 ****************************************************************************************************/
	public double getKvantum() {

		return kvantum;
	}

	/****************************************************************************************************
	Metoden getPris er en "get"-metode til pris.
	 ****************************************************************************************************/
	public double getPris() {

		return pris;
	}

	/****************************************************************************************************
	Metoden getId er en "hentningsmetode" til varesalgets id.
	 ****************************************************************************************************/
	int getId() {

		return id;
	}

	int getVareId() {

		return vareId;
	}

	int getKundeId() {

		return kundeId;
	}

	/*****************************************************************************************************
	 toString returnerer dato, kvantum og pris som en String.
	 *****************************************************************************************************/
	public String toString() {

		// With kvantum 2.5 and pris 30.0, the date's text is followed by ,2.5,30.0.
		return ""
		+ "" + getDato() // String
		+ "," + getKvantum() // double
		+ "," + getPris(); // double
	} // toString

	/********************************************************************************************
	 Metoden getVare returnerer Vare-objektet for varesalget.
	 ********************************************************************************************/
	public Vare getVare() {

		// The product is looked up anew through the administrator's get with vareId on every call,
		// and the result is cast to Vare.
		return (Vare) GlobalModel.getVareAdministrator().get(vareId);

	}

	/********************************************************************************************
	 Metoden getKunde returnerer Kunde-objektet for varesalget.
	 ********************************************************************************************/
	public Kunde getKunde() {

		// The customer is looked up anew through the customer administrator's one-key get with
		// kundeId on every call.
		return (Kunde) GlobalModel.getKundeAdministrator().get(kundeId);

	} 


	/*********************************************************************************************
	 sletVaresalgData trækker varesalget fra varen og sletter dets data i VaresalgAdministratoren.
	 *********************************************************************************************/
	public void sletVaresalgData() {
		getVare().disconnect(this);
		GlobalModel.getVaresalgAdministrator().remove(this);
	}
}
