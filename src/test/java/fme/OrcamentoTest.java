/*
 * Exercises the budget table: derived cells from the code, totals in OrcamentoProjectoReg, amounts
 * passed on to Calendarizacao, copying and deleting rows, numbering across tables, validation, and
 * the code list filtered by Promotor's autonomy box.
 */
package fme;

import static org.junit.Assert.*;

import java.awt.Component;
import java.util.Vector;

import javax.swing.JComboBox;

import org.junit.Before;
import org.junit.Test;

public class OrcamentoTest {

	CBTabela_Orcamento tab;

	@Before
	public void setUp() {
		fmeFrame.init_paginas();
		tab = CBData.OrcamentoProjectoTab;
	}

	/** Sets a cell as the JTable does when the user edits it. */
	void set(int row, int col, String v) {
		// Goes through the handler so the same update chain runs as when a user edits a cell.
		tab.handler.setValueAt(v, row, col);
	}

	String reg(String tag) {
		return CBData.OrcamentoProjectoReg.getByName(tag).getStringValue();
	}

	@Test
	public void budgetFillsRowsTotalsAndCalendarizacao() {
		set(0, 0, "0201");
		set(0, 2, "1000");
		set(0, 3, "200");
		assertEquals("Aquisição de bens", tab.getColValue("descricao", 0));
		// 1000 minus IVA 200 gives public expense 800, which splits into 600 FEADER and 200 OE,
		// that is 75% and 25%.
		assertEquals("800.0", tab.getColValue("despPublica", 0));
		assertEquals("600.0", tab.getColValue("feader", 0));
		assertEquals("200.0", tab.getColValue("oe", 0));
		assertEquals("1000.0", reg("totalDespTotal"));
		assertEquals("800.0", reg("totalDespPublica"));
		assertEquals("200.0", reg("totalIva"));
		assertEquals("600.0", reg("feader02"));
		// The total expense of 1000 is copied to Calendarizacao.
		assertEquals("1000.0", CBData.Calendarizacao.PAG.getJTextField_MontanteTotal().getText());
		assertEquals("75.0", CBData.Calendarizacao.getByName("percFeader").getStringValue());
		assertEquals("25.0", CBData.Calendarizacao.getByName("percOe").getStringValue());

		// IVA above the expense is dropped
		set(1, 0, "0701");
		set(1, 2, "500");
		set(1, 3, "600");
		// An IVA of 600 on an expense of 500 is not kept.
		assertEquals("", tab.getColValue("iva", 1));
		assertEquals("500.0", reg("desptotal07"));
		// 1000 plus 500 gives 1500.
		assertEquals("1500.0", reg("totalDespTotal"));

		// Insert copies the selected row, Delete removes it
		tab.handler.j.setRowSelectionInterval(0, 0);
		tab.on_copy_row();
		// The copy is inserted at row 0, which pushes 0701 down to row 2 and doubles chapter 02 to
		// 2000.
		assertEquals("0201", tab.getColValue(0, 1));
		assertEquals("2000.0", reg("desptotal02"));
		assertEquals("2500.0", reg("totalDespTotal"));
		assertEquals("0701", tab.getColValue(0, 2));
		tab.handler.j.setRowSelectionInterval(1, 1);
		tab.on_del_row();
		assertEquals("1000.0", reg("desptotal02"));
		assertEquals("1500.0", reg("totalDespTotal"));
		// Public expense 800 from row 0 plus 500 from the 0701 row, which has no IVA, gives 1300.
		assertEquals("1300.0", CBData.Calendarizacao.getByName("montanteEleg").getStringValue());
		// One row copied and one deleted, so the row count is unchanged.
		assertEquals(11, tab.dados.size());

		// emptying a code empties its derived cells and its share of the totals
		set(1, 0, "");
		assertEquals("", tab.getColValue("descricao", 1));
		assertEquals("", tab.getColValue("feader", 1));
		assertEquals("0.0", reg("desptotal07"));
		// Only row 0's 600 remains in the FEADER total.
		assertEquals("600.0", reg("totalFreader"));

		// deleting the last row with public expense takes it out of the totals
		tab.handler.j.setRowSelectionInterval(0, 0);
		tab.on_del_row();
		// With no row of public expense left, the total falls to 0.0.
		assertEquals("0.0", reg("totalDespPublica"));
	}

	@Test
	public void numerarMultNumbersTablesOnFromEachOther() {
		Vector<CBTabela> v = new Vector<CBTabela>();
		for (int i = 0; i < 2; i++) {
			FicheiroTest.GeoTab t = new FicheiroTest.GeoTab();
			t.init_handler(new JTable_Tip());
			v.add(t);
		}
		// Numbering runs on from one table to the next: rows 1 to 3 in the first and 4 to 6 in the
		// second, so the second table's last row gets 6.
		CBData.numerarMult(v, 0);
		assertEquals("1", v.elementAt(0).getColValue(0, 0));
		assertEquals("6", v.elementAt(1).getColValue(0, 2));
	}

	@Test
	public void validar() {
		assertTrue(tab.validar(null, null).msgs.elementAt(0).texto.startsWith("A tabela encontra-se vazia"));
		set(0, 0, "0101");
		set(0, 2, "10");
		// An expense without IVA raises the "Sempre que" message; an explicit 0 clears it, so an
		// empty IVA differs from zero.
		assertTrue(tab.validar(null, null).msgs.elementAt(0).texto.startsWith("Sempre que"));
		set(0, 3, "0");
		assertEquals(0, tab.validar(null, null).msgs.size());
	}

	int codigos(String capitulo) {
		// Reads the code list from the editor of column 0, which is the combo the user sees.
		Component c = tab.handler.j.getColumnModel().getColumn(0).getCellEditor()
				.getTableCellEditorComponent(tab.handler.j, "", false, 0, 0);
		JComboBox<?> combo = (JComboBox<?>) c;
		int n = 0;
		for (int i = 0; i < combo.getItemCount(); i++)
			if (combo.getItemAt(i).toString().startsWith(capitulo))
				n++;
		return n;
	}

	@Test
	public void comboWithoutAutonomyLeavesOutChapters03040508() {
		// With default autonomy, chapter 08 offers two codes.
		assertEquals(2, codigos("08"));
		CBData.Promotor.PAG.getJCheckBox_AutonomiaFinanc_Nao().setSelected(true);
		assertEquals(0, codigos("08"));
		assertEquals(0, codigos("03"));
		assertEquals(3, codigos("07"));
		// The lookup still finds code 0808 even when the combo hides it.
		assertEquals("Famílias", CTabelas.ClassificEconomicaF1.lookup(0, "0808", 2));
		CBData.Promotor.PAG.getJCheckBox_AutonomiaFinanc_Nao().setSelected(false);
		// Unticking the box brings chapter 08 back.
		assertEquals(2, codigos("08"));
	}
}
