package fme;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileWriter;
import java.util.Calendar;
import java.util.zip.ZipFile;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FicheiroTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Before
	public void setUp() throws Exception {
		fmeFrame.init_paginas();
		fmeMain.TempFolder = tmp.newFolder("temp");
		fmeMain.arquivo = null;
		fmeMain.entrada = "candidatura";
		Candidat.lista.clear();
	}

	@Test
	public void gravarNovoAbrir() throws Exception {
		CBData.DadosGerais.PAG.getJCheckBox_AutSim().doClick();
		CBData.Calendarizacao.PAG.getJTextField_Programa().setText("A & B <x>");
		CBData.OrcamentoProjectoTab.handler.setValueAt("0201", 0, 0);
		CBData.OrcamentoProjectoTab.handler.setValueAt("1000", 0, 2);
		CBData.OrcamentoProjectoTab.handler.setValueAt("0701", 1, 0);
		CBData.OrcamentoProjectoTab.handler.setValueAt("500", 1, 2);
		fmeFrame.Paginas.mostra("Calendarizacao");
		assertTrue(CBData.dirty);

		File f = new File(tmp.getRoot(), "x.zip");
		fmeFrame.gravar(f);
		assertFalse(CBData.dirty);
		assertEquals(f.getPath(), fmeMain.arquivo);
		ZipFile z = new ZipFile(f);
		String xml = new String(z.getInputStream(z.getEntry("candidatura.xml")).readAllBytes(), "UTF-8");
		z.close();
		assertTrue(xml.contains("<programa>A &amp; B &lt;x&gt;</programa>"));
		assertTrue(xml.contains("<pagina>Calendarizacao</pagina>"));

		fmeFrame.Paginas.mostra("IdPromotor");
		CBData.setDirty();
		fmeFrame.novo();
		assertEquals("", CBData.Calendarizacao.PAG.getJTextField_Programa().getText());
		assertEquals("", CBData.OrcamentoProjectoTab.getColValue(0, 1));
		assertEquals("", CBData.OrcamentoProjectoReg.PAG.getJTextField_DespesaTotal().getText());
		assertFalse(CBData.DadosGerais.PAG.getJCheckBox_AutSim().isSelected());
		assertEquals(Integer.toString(Calendar.getInstance().get(Calendar.YEAR)),
				CBData.DadosGerais.PAG.getjTextField_AnoCand().getText());
		assertNull(fmeMain.arquivo);
		assertFalse(CBData.dirty);

		fmeFrame.abrir(f);
		assertEquals("A & B <x>", CBData.Calendarizacao.PAG.getJTextField_Programa().getText());
		assertTrue(CBData.DadosGerais.PAG.getJCheckBox_AutSim().isSelected());
		assertEquals("0701", CBData.OrcamentoProjectoTab.getColValue(0, 1));
		assertEquals("Investimentos", CBData.OrcamentoProjectoTab.handler.getValueAt(1, 1));
		assertEquals("1500.0", CBData.OrcamentoProjectoReg.PAG.getJTextField_DespesaTotal().getText());
		assertEquals("Calendarizacao", fmeFrame.Paginas.getTag());
		assertFalse(CBData.dirty);
	}

	@Test
	public void config() throws Exception {
		File cfg = tmp.newFile("fme.cfg");
		FileWriter w = new FileWriter(cfg);
		w.write("medida=123\nano_cand_inicial=2015\n");
		w.close();
		CParseConfig.ler(new File(tmp.getRoot(), "nenhum.cfg").getPath());
		CParseConfig.ler(cfg.getPath());
		try {
			CBData.hconfig();
			assertEquals(2015, CFLib.VLD_ANO_CAND.ano_inicial);
			assertTrue(CBData.xml_parser.xmlPrint().contains("<medida>123</medida>"));
		} finally {
			CParseConfig.hconfig.clear();
			CBData.medida = "";
		}
	}
}
