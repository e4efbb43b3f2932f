/*
 * Checks the four pages, the current-year default, DadosGerais validation and the input verifier
 * on the year field. Each test gets rebuilt pages and a clear dirty flag.
 */
package fme;

import static org.junit.Assert.*;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;

public class FormTest {

	@Before
	public void setUp() {
		fmeFrame.init_paginas();
		CBData.resetDirty();
	}

	@Test
	public void pagesAndCurrentYear() {
		assertEquals(4, fmeFrame.Paginas.getTabCount());
		assertSame(CBData.Calendarizacao.PAG, fmeFrame.Paginas.getPage("Calendarizacao"));
		String ano = Integer.toString(Calendar.getInstance().get(Calendar.YEAR));
		assertEquals(ano, CBData.DadosGerais.PAG.getjTextField_AnoCand().getText());
		assertEquals(ano, CBData.DadosGerais.getByName("ano_cand").getStringValue());
	}

	@Test
	public void dadosGeraisValidar() {
		CBData.DadosGerais.PAG.getjTextField_AnoCand().setText("");
		// An empty year with the authorisation box unchecked gives two messages; a year plus a
		// ticked box gives none.
		assertEquals(2, CBData.DadosGerais.validar(null).msgs.size());
		CBData.DadosGerais.PAG.getjTextField_AnoCand().setText("2030");
		CBData.DadosGerais.PAG.getJCheckBox_AutSim().doClick();
		assertEquals(0, CBData.DadosGerais.validar(null).msgs.size());
		assertTrue(CBData.dirty);
	}

	@Test
	public void verifierRefusesBadInputAndStoresChanges() {
		javax.swing.JTextField ano = CBData.DadosGerais.PAG.getjTextField_AnoCand();
		CHCampo_InputVerifier v = (CHCampo_InputVerifier) ano.getInputVerifier();
		ano.setText("20x5");
		// A year holding a letter is refused.
		assertFalse(v.verify(ano));
		ano.setText("2031");
		// Yielding focus stores the text in the record, which sets the field value and the dirty
		// flag checked next.
		assertTrue(v.shouldYieldFocus(ano, null));
		assertEquals("2031", CBData.DadosGerais.getByName("ano_cand").getStringValue());
		assertTrue(CBData.dirty);
		assertFalse(CFLib.VLD_DATA.valido("2026-13-01"));
		assertTrue(CFLib.VLD_VALOR_02.valido("4.75"));
		// A comma decimal is refused; only a point is accepted.
		assertFalse(CFLib.VLD_VALOR_02.valido("4,7"));
	}
}
