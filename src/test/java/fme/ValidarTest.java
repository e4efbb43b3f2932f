/*
 * Checks fmeFrame.validar over every record, then the date rules of Calendarizacao and Assinatura.
 * ano is the year field's value after init_paginas, which is the current year, so dates built from
 * it stay valid whenever the tests run. preencher fills the least the form needs to pass without
 * messages.
 */
package fme;

import static org.junit.Assert.*;

import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

public class ValidarTest {

	String ano;

	@Before
	public void setUp() {
		fmeFrame.init_paginas();
		ano = CBData.DadosGerais.PAG.getjTextField_AnoCand().getText();
	}

	void preencher() {
		CBData.DadosGerais.PAG.getJCheckBox_AutSim().doClick();
		CBData.OrcamentoProjectoTab.handler.setValueAt("0201", 0, 0);
		CBData.OrcamentoProjectoTab.handler.setValueAt("100", 0, 2);
		// An explicit IVA of 0 is needed; an empty IVA raises a budget message.
		CBData.OrcamentoProjectoTab.handler.setValueAt("0", 0, 3);
		Frame_Calendarizacao c = CBData.Calendarizacao.PAG;
		c.getJTextField_DataInicio().setText(ano + "-03-15");
		c.getJTextField_DataConclusao().setText(ano + "-12-31");
		c.getJTextField_Programa().setText("PDR");
		c.getJTextField_Medida().setText("1.1");
		c.getJTextField_Projecto().setText("P1");
		c.getJTextField_DesignacaoProjecto().setText("Lagar");
		CBData.Assinatura.PAG.getJTextField_Data().setText(ano + "-01-10");
		CBData.Assinatura.PAG.getJTextField_Representante().setText("Ana");
	}

	@Test
	public void validarListsEveryPageThenNothing() {
		Vector<CHValid_Grp> erros = fmeFrame.validar();
		// An empty form gives four groups in registos order; the first belongs to the IdPromotor
		// page.
		assertEquals(4, erros.size());
		assertEquals("Dados Gerais", erros.elementAt(0).titulo);
		assertEquals("IdPromotor", erros.elementAt(0).owner.getPagina());
		assertEquals("Orçamento do Projecto", erros.elementAt(1).titulo);
		assertEquals(6, erros.elementAt(2).msgs.size());
		assertEquals(2, erros.elementAt(3).msgs.size());
		assertFalse(CBData.valid);

		preencher();
		// After preencher no group has messages, and the flag appears as <valido>1</valido> in the
		// XML.
		assertEquals(0, fmeFrame.validar().size());
		assertTrue(CBData.valid);
		assertTrue(CBData.xml_parser.xmlPrint().contains("<valido>1</valido>"));
	}

	String msgs(CHValid_Grp g) {
		String s = "";
		for (CHValid_Msg m : g.msgs)
			s += m.tag + ":" + m.texto + "\n";
		return s;
	}

	@Test
	public void calendarizacaoRules() {
		preencher();
		Frame_Calendarizacao c = CBData.Calendarizacao.PAG;
		int a = Integer.parseInt(ano);
		// A start date in the following year is refused.
		c.getJTextField_DataInicio().setText((a + 1) + "-03-15");
		assertTrue(msgs(CBData.Calendarizacao.validar(null)).contains("dataInicio:Data Prevista Inicio: A data (ano)"));
		c.getJTextField_DataInicio().setText(ano + "-03-15");
		// A conclusion date before the start date is caught first by month, then by day.
		c.getJTextField_DataConclusao().setText(ano + "-02-15");
		assertTrue(msgs(CBData.Calendarizacao.validar(null)).contains("(mês) não pode ser anterior"));
		c.getJTextField_DataConclusao().setText(ano + "-03-14");
		assertTrue(msgs(CBData.Calendarizacao.validar(null)).contains("(dia) não pode ser anterior"));
		// A two-digit year fails the date format.
		c.getJTextField_DataConclusao().setText("26-03-14");
		assertTrue(msgs(CBData.Calendarizacao.validar(null)).contains("Conclusão: Formato correcto"));
	}

	@Test
	public void assinaturaRules() {
		preencher();
		int a = Integer.parseInt(ano);
		// A signature in the previous year is accepted; two years back is refused.
		CBData.Assinatura.PAG.getJTextField_Data().setText((a - 1) + "-12-01");
		assertEquals(0, CBData.Assinatura.validar(null).msgs.size());
		CBData.Assinatura.PAG.getJTextField_Data().setText((a - 2) + "-12-01");
		assertTrue(msgs(CBData.Assinatura.validar(null)).contains("no próprio ano ou no ano anterior"));
		// A date with no year fails the format.
		CBData.Assinatura.PAG.getJTextField_Data().setText("12-01");
		assertTrue(msgs(CBData.Assinatura.validar(null)).contains("Formato correcto"));
	}
}
