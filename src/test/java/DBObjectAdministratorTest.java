/*
 * Exercises how the customer administrator removes rows and handles transactions. Customers are
 * created through GlobalModel.opretKunde and read back with iterators that take an SQL WHERE/ORDER
 * BY fragment, filtered on the "Iter" name prefix. The first test removes rows through the
 * iterator, through remove and through clear. The second test rolls back and commits on a separate
 * ModelDataAdministrator, and then checks the result through the GlobalModel administrator.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * dorranor.jdb gennem systemets egne administratorer: fjernelse af rækker og transaktioner.
 */
class DBObjectAdministratorTest {

	private final KundeAdministrator kunder = GlobalModel.getKundeAdministrator();

	/**
	 * Returns customer names in iteration order; the cast requires every element to be a Kunde.
	 */
	private static List<String> navne(Iterator it) {
		List<String> navne = new ArrayList<>();
		while (it.hasNext()) { navne.add(((Kunde) it.next()).getNavn()); }
		return navne;
	}

	@Test
	void iteratorensRemoveFjernerDenSidstReturneredeOgClearToemmerTabellen() {
		GlobalModel.opretKunde("Iter A", "Gade", 5000, "Odense C", "1");
		GlobalModel.opretKunde("Iter B", "Gade", 5000, "Odense C", "2");
		Kunde c = GlobalModel.opretKunde("Iter C", "Gade", 5000, "Odense C", "3");
		// ORDER BY [Id] makes "Iter A" the first row returned, so the following remove has a known
		// target.
		Iterator it = kunder.iterator("WHERE [Navn] like 'Iter%' ORDER BY [Id]");
		assertEquals("Iter A", ((Kunde) it.next()).getNavn());
		// remove deletes the element last returned by next, here "Iter A".
		it.remove();
		assertEquals(List.of("Iter B", "Iter C"), navne(kunder.iterator("WHERE [Navn] like 'Iter%' ORDER BY [Id]")));
		assertTrue(kunder.remove(c));
		assertNull(kunder.get(c.getId()));
		// No ORDER BY is needed because only one row matches.
		assertEquals(List.of("Iter B"), navne(kunder.iterator("WHERE [Navn] like 'Iter%'")));
		// clear empties the whole customer table, not just the "Iter" rows, so size and the
		// unfiltered iterator both show nothing.
		kunder.clear();
		assertEquals(0, kunder.size());
		assertFalse(kunder.iterator().hasNext());
	}

	@Test
	void rollbackGlemmerOgCommitGemmerIEtModelDataAdministratorObjekt() {
		ModelDataAdministrator model = new ModelDataAdministrator();
		KundeAdministrator modelKunder = model.getKundeAdministrator();
		// With autocommit off, the add stays pending until rollback or commit.
		model.setAutoCommit(false);
		Kunde glemt = modelKunder.newKunde("Rulles Tilbage", "Gade", 5000, "Odense C", "1");
		modelKunder.add(glemt);
		assertEquals("Rulles Tilbage", ((Kunde) modelKunder.get(glemt.getId())).getNavn());
		model.rollback();
		assertNull(modelKunder.get(glemt.getId()));
		Kunde gemt = modelKunder.newKunde("Gemmes", "Gade", 5000, "Odense C", "2");
		modelKunder.add(gemt);
		model.commit();
		model.setAutoCommit(true);
		// The committed row is read through the GlobalModel administrator, not through
		// modelKunder.
		assertEquals("Gemmes", ((Kunde) kunder.get(gemt.getId())).getNavn());
		assertEquals(GlobalModel.getVareAdministrator().size(), model.getVareAdministrator().size());
		assertEquals(GlobalModel.getVaresalgAdministrator().size(), model.getVaresalgAdministrator().size());
		modelKunder.remove(gemt);
		model.close();
		// The remove ran with autocommit back on, so the row is gone after close.
		assertNull(kunder.get(gemt.getId()));
		PersistensAdministrator.commit();
	}
}
