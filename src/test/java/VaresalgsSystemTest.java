/*
 * Runs the system's use cases end to end through GlobalModel, VaresalgsSystem and the model
 * classes. It creates customers, items and sales, changes them and reads them back by id or
 * through iterators. State is stored, not held in objects, so tests re-fetch with getKunde or
 * getVare before asserting. Because every test writes to the same tables, it checks counts as
 * before-plus-one or checks that a list contains the row, never an absolute total.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Systemets job gennem GlobalModel, VaresalgsSystem og modelklasserne mod VARESALG.accdb i
 * surefires arbejdskatalog.
 */
class VaresalgsSystemTest {

	private final VaresalgsSystem system = GlobalModel.getVaresalgsSystem();
	/**
	 * One fixed timestamp is used for every date, so the date assertions can compare exact values.
	 */
	private final Timestamp dato = Timestamp.valueOf("2024-03-01 10:00:00");

	/**
	 * Maps a customer iterator to names in order; every element must be a Kunde.
	 */
	private static List<String> navne(Iterator it) {
		List<String> navne = new ArrayList<>();
		while (it.hasNext()) { navne.add(((Kunde) it.next()).getNavn()); }
		return navne;
	}

	@Test
	void startenUdskriverKunderMedPostnr5210OgOINavnetSorteret() {
		GlobalModel.opretKunde("Start Otto", "Vej 1", 5210, "Odense NV", "1");
		GlobalModel.opretKunde("Start Bo", "Vej 2", 5210, "Odense NV", "2");
		GlobalModel.opretKunde("Start Anna", "Vej 3", 5210, "Odense NV", "3");
		GlobalModel.opretKunde("Start Ole", "Vej 4", 5000, "Odense C", "4");
		ByteArrayOutputStream ud = new ByteArrayOutputStream();
		PrintStream gammel = System.out;
		System.setOut(new PrintStream(ud));
		// The Tester constructor prints to System.out; the finally restores the real stream even
		// if it throws.
		try { new Tester(); } finally { System.setOut(gammel); }
		List<String> linjer = new ArrayList<>();
		// \R splits on any line break; each "Start " line is cut at its first comma, which leaves
		// the name.
		for (String linje : ud.toString().split("\\R")) {
			if (linje.startsWith("Start ")) { linjer.add(linje.substring(0, linje.indexOf(','))); }
		}
		// Otto, Bo and Anna have postnr 5210, and Ole has 5000. Anna has no "o", so Bo and Otto
		// remain, sorted by name.
		assertEquals(List.of("Start Bo", "Start Otto"), linjer);
	}

	@Test
	void kundeOprettesListesTaellesOgHentes() {
		int antal = system.getAntalKunder();
		Kunde kunde = GlobalModel.opretKunde("Liste Kunde", "Gade 7", 8000, "Aarhus C", "87654321");
		assertEquals(antal + 1, system.getAntalKunder());
		Kunde hentet = system.getKunde(kunde.getId());
		// Kunde.toString joins navn, gade, postnr, by and tlf with commas, and more fields follow
		// them.
		assertTrue(hentet.toString().startsWith("Liste Kunde,Gade 7,8000,Aarhus C,87654321,"));
		assertNotNull(hentet.getOprettetDato());
		assertEquals(Kunde.TILSTAND_AKTIV, hentet.getTilstand());
		assertTrue(navne(GlobalModel.getKundeIterator()).contains("Liste Kunde"));
		assertTrue(navne(system.getKundeIterator()).contains("Liste Kunde"));
		// A null tlf must survive the round trip, and so must a null gade after retStamdata.
		Kunde udenTlf = GlobalModel.opretKunde("Uden Tlf", "Gade 8", 8000, "Aarhus C", null);
		assertNull(system.getKunde(udenTlf.getId()).getTlf());
		system.getKunde(udenTlf.getId()).retStamdata("Uden Tlf", null, 8000, "Aarhus C", null);
		assertNull(system.getKunde(udenTlf.getId()).getGade());
	}

	@Test
	void kundensStamdataRettesOgKundenNedlaegges() {
		Kunde kunde = system.opretKunde("Jensen, Karen", "Torvet 1", 5000, "Odense C", "99");
		// Tester.retKundeStamdata is expected to change postnr, by and tlf of this customer while
		// leaving gade as it was.
		new Tester().retKundeStamdata();
		Kunde hentet = system.getKunde(kunde.getId());
		assertEquals(5210, hentet.getPostnr());
		assertEquals("Odense NV", hentet.getBy());
		assertEquals("11223344", hentet.getTlf());
		assertEquals("Torvet 1", hentet.getGade());
		// The customer is fetched again after nedlaeg to check the stored state and date, not the
		// object in memory.
		hentet.nedlaeg(dato);
		hentet = system.getKunde(kunde.getId());
		assertEquals(Kunde.TILSTAND_NEDLAGT, hentet.getTilstand());
		assertEquals(dato, hentet.getNedlagtDato());
		// Removes the test customer's data again.
		hentet.sletKundeData();
	}

	@Test
	void vareOprettesRettesModtagesOgUdgaar() {
		int antal = system.getAntalVarer();
		Vare vare = system.opretVare("Mel", "kg", 12.5, dato);
		assertEquals(antal + 1, system.getAntalVarer());
		vare.retStamdata("Rugmel", "pose", 14.0);
		Vare hentet = system.getVare(vare.getId());
		// The expected Vare.toString begins with an empty first field and then holds betegnelse,
		// enhed and pris.
		assertEquals(",Rugmel,pose,14.0", hentet.toString());
		assertEquals(dato, hentet.getISortimentDato());
		hentet.udgaa(dato);
		hentet = system.getVare(vare.getId());
		assertEquals(Vare.TILSTAND_UDGAAET, hentet.getTilstand());
		assertEquals(dato, hentet.getUdgaaetDato());
		List<Integer> id = new ArrayList<>();
		for (Iterator it = system.getVareIterator(); it.hasNext();) { id.add(((Vare) it.next()).getId()); }
		assertTrue(id.contains(vare.getId()));
		// A null enhed must be stored and read back as null.
		hentet.retStamdata("Rugmel", null, 14.0);
		assertNull(system.getVare(vare.getId()).getEnhed());
	}

	@Test
	void lagerErModtagetMinusSolgt() {
		Vare vare = system.opretVare("Sukker", "kg", 9.0, dato);
		Kunde kunde = system.opretKunde("Lager Kunde", "Gade", 5000, "Odense C", "1");
		vare.modtag(dato, 100, 5.0);
		vare.modtag(Timestamp.valueOf("2024-03-02 08:00:00"), 40, 6.0);
		kunde.opretVaresalg(dato, 12.5, 9.0, vare);
		Vare hentet = system.getVare(vare.getId());
		assertEquals(140, hentet.getTotalModtagetKvantum());
		assertEquals(40, hentet.getSidstModtagetKvantum());
		assertEquals(6.0, hentet.getSidstModtagetPris());
		assertEquals(Timestamp.valueOf("2024-03-02 08:00:00"), hentet.getSidstModtagetDato());
		// The stock is 100 + 40 received = 140, minus 12.5 sold, which gives 127.5. The "sidst"
		// values come from the later receipt of 40 at 6.0.
		assertEquals(127.5, hentet.getLagerKvantum());
	}

	@Test
	void varesalgRegistreresLaesesTilbageOgTagesAfVaren() {
		Vare vare = system.opretVare("Salt", "kg", 4.0, dato);
		Kunde kunde = system.opretKunde("Salg Kunde", "Gade", 5000, "Odense C", "1");
		Kunde anden = system.opretKunde("Anden Kunde", "Gade", 5000, "Odense C", "2");
		// A sale between another customer and another item shows that counts and lists are scoped
		// to one customer and one item.
		anden.opretVaresalg(dato, 1.0, 1.0, system.opretVare("Peber", "g", 1.0, dato));
		Varesalg salg = kunde.opretVaresalg(dato, 3.0, 12.0, vare);
		assertEquals(1, kunde.getAntalVaresalg());
		assertEquals(1, vare.getAntalVaresalg());
		// An index past the only sale returns null instead of throwing.
		assertNull(kunde.getVaresalg(1));
		assertEquals(salg.getId(), vare.getVaresalg(0).getId());
		Varesalg hentet = kunde.getVaresalg(0);
		assertEquals(3.0, hentet.getKvantum());
		assertEquals(12.0, hentet.getPris());
		assertEquals(dato, hentet.getDato());
		assertEquals("Salt", hentet.getVare().getBetegnelse());
		assertEquals("Salg Kunde", hentet.getKunde().getNavn());
		assertEquals(3.0, system.getVare(vare.getId()).getTotalVaresalgKvantum());
		Iterator it = kunde.getVaresalgIterator();
		assertEquals(salg.getId(), ((Varesalg) it.next()).getId());
		assertFalse(it.hasNext());
		it = system.getVare(vare.getId()).getVaresalgIterator();
		assertEquals(salg.getId(), ((Varesalg) it.next()).getId());
		assertFalse(it.hasNext());
		// After disconnect the sale no longer counts toward the item's total sold quantity.
		vare.disconnect(salg);
		assertEquals(0.0, system.getVare(vare.getId()).getTotalVaresalgKvantum());
		// A sale built directly with a null date and the id -salg.getId() is added through the
		// administrator; its toString then starts with "null".
		Varesalg udenDato = new Varesalg(-salg.getId(), null, 1.0, 1.0, vare.getId(), kunde.getId());
		assertTrue(GlobalModel.getVaresalgAdministrator().add(udenDato));
		assertEquals("null,1.0,1.0", GlobalModel.getVaresalgAdministrator().get(-salg.getId()).toString());
	}

	@Test
	void kundeVareOgVaresalgSlettes() {
		Kunde kunde = system.opretKunde("Slet Kunde", "Gade", 5000, "Odense C", "1");
		Vare vare = system.opretVare("Slet Vare", "stk", 1.0, dato);
		Varesalg salg = kunde.opretVaresalg(dato, 2.0, 2.0, vare);
		int kunder = system.getAntalKunder(), varer = system.getAntalVarer(), salgAntal = kunde.getAntalVaresalg();
		// Deleting the sale lowers the customer's count and clears the item's total before the
		// item and customer are deleted.
		salg.sletVaresalgData();
		assertEquals(salgAntal - 1, kunde.getAntalVaresalg());
		assertNull(kunde.getVaresalg(0));
		assertEquals(0.0, system.getVare(vare.getId()).getTotalVaresalgKvantum());
		system.sletVare(system.getVare(vare.getId()));
		assertEquals(varer - 1, system.getAntalVarer());
		assertNull(system.getVare(vare.getId()));
		system.sletKunde(kunde);
		assertEquals(kunder - 1, system.getAntalKunder());
		assertNull(system.getKunde(kunde.getId()));
	}
}
