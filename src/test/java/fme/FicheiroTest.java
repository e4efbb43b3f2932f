/*
 * Tests saving, starting a new form, opening and reading the config, all against the real pages
 * and the static CBData. Because the frame, fmeMain and Candidat keep static state, setUp rebuilds
 * the pages, points the temporary folder into a JUnit folder and resets the file, the entry and
 * the Candidat list. The helper pasta makes a shape-file folder both on disk and in the Candidat's
 * list, since saving and deleting read folder names from one and files from the other.
 */
package fme;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.Vector;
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
		// Set after init_paginas and before any test creates folders, so nothing lands in a real
		// temporary folder.
		fmeMain.TempFolder = tmp.newFolder("temp");
		fmeMain.arquivo = null;
		fmeMain.entrada = "candidatura";
		Candidat.lista.clear();
	}

	/** A folder of shape files of the candidature, as on_set_geo makes it. */
	File pasta(String nome) throws Exception {
		// The path starts with "candidatura", matching the entry that setUp sets, because gravar
		// looks for folders at entrada/nome.
		File d = fmeMain.tempFile("candidatura/" + nome);
		d.mkdirs();
		Files.write(new File(d, "a.shp").toPath(), "shp".getBytes());
		Candidat cand = Candidat.find(fmeMain.arquivo, fmeMain.entrada);
		if (cand.pasta == null)
			cand.pasta = new Vector<Pasta>();
		// Keeps the disk and the list in step, since gravar reads folder names from pasta and the
		// files from disk.
		cand.pasta.add(new GeoDir(nome, new String[] { "a.shp" }));
		return d;
	}

	static class GeoTab extends CBTabela {
		GeoTab() {
			// Two columns, "geo" and "geo_dir", over three rows. OrcamentoTest reuses this class
			// for numerarMult.
			cols = new CHTabColModel[] { new CHTabColModel("geo", "", 3, false, true, null),
					new CHTabColModel("geo_dir", "", 3, false, true, null) };
			init_dados(3);
		}
	}

	@Test
	public void deleteAndClearGeo() throws Exception {
		GeoTab t = new GeoTab();
		File g1 = pasta("geo1"), g2 = pasta("geo2");
		// Rows 0 and 2 point to geo1 and geo2, and row 1 stays empty.
		t.setColValue("geo_dir", 0, "geo1");
		t.setColValue("geo_dir", 2, "geo2");
		// This is the same Vector held by the Candidat, so later removals show here without
		// another find.
		Vector<Pasta> lista = Candidat.find(null, "candidatura").pasta;
		CBData.delete_geo("geo1");
		assertFalse(g1.exists());
		assertTrue(g2.exists());
		// Once geo1 is removed, geo2 moves up to index 0.
		assertEquals("geo2", lista.elementAt(0).nome);
		CBData.delete_geo("");
		CBData.clear_geo(t);
		// After an empty-name delete and clear_geo on the table, geo2 is gone from disk and the
		// list is empty.
		assertFalse(g2.exists());
		assertEquals(0, lista.size());
	}

	@Test
	public void gravarNovoAbrir() throws Exception {
		File geo = pasta("geo1");
		CBData.DadosGerais.PAG.getJCheckBox_AutSim().doClick();
		// The &, < and > check that the XML is escaped on save and unescaped on open.
		CBData.Calendarizacao.PAG.getJTextField_Programa().setText("A & B <x>");
		CBData.OrcamentoProjectoTab.handler.setValueAt("0201", 0, 0);
		CBData.OrcamentoProjectoTab.handler.setValueAt("1000", 0, 2);
		CBData.OrcamentoProjectoTab.handler.setValueAt("0701", 1, 0);
		CBData.OrcamentoProjectoTab.handler.setValueAt("500", 1, 2);
		// The shown page is saved, and the test later expects Calendarizacao back after it reopens
		// the file.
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
		// novo is called directly, without perder_alteracoes, so no dialog appears; it still has
		// to leave dirty false.
		CBData.setDirty();
		fmeFrame.novo();
		assertEquals("", CBData.Calendarizacao.PAG.getJTextField_Programa().getText());
		assertEquals("", CBData.OrcamentoProjectoTab.getColValue(0, 1));
		assertEquals("", CBData.OrcamentoProjectoReg.PAG.getJTextField_DespesaTotal().getText());
		assertFalse(CBData.DadosGerais.PAG.getJCheckBox_AutSim().isSelected());
		assertEquals(Integer.toString(Calendar.getInstance().get(Calendar.YEAR)),
				CBData.DadosGerais.PAG.getjTextField_AnoCand().getText());
		assertNull(fmeMain.arquivo);
		// The shape folder is gone because limpar empties the temporary folder.
		assertFalse(geo.exists());
		assertFalse(CBData.dirty);

		fmeFrame.abrir(f);
		assertEquals("A & B <x>", CBData.Calendarizacao.PAG.getJTextField_Programa().getText());
		assertTrue(CBData.DadosGerais.PAG.getJCheckBox_AutSim().isSelected());
		// Row 1 holds code 0701 and its derived description.
		assertEquals("0701", CBData.OrcamentoProjectoTab.getColValue(0, 1));
		assertEquals("Investimentos", CBData.OrcamentoProjectoTab.handler.getValueAt(1, 1));
		// 1000 plus 500 from the two rows gives 1500.0.
		assertEquals("1500.0", CBData.OrcamentoProjectoReg.PAG.getJTextField_DespesaTotal().getText());
		// The saved page comes back, although IdPromotor was shown before novo.
		assertEquals("Calendarizacao", fmeFrame.Paginas.getTag());
		assertEquals("shp", new String(Files.readAllBytes(new File(geo, "a.shp").toPath())));
		// Found under the saved file's path, which gravar and abrir both set.
		GeoDir g = (GeoDir) Candidat.find(f.getPath(), "candidatura").pasta.elementAt(0);
		assertEquals("geo1", g.nome);
		assertEquals("a.shp", g.geo[0]);
		assertFalse(CBData.dirty);
	}

	@Test
	public void config() throws Exception {
		File cfg = tmp.newFile("fme.cfg");
		FileWriter w = new FileWriter(cfg);
		w.write("medida=123\nano_cand_inicial=2015\n");
		w.close();
		// A missing config file is read first and must not throw.
		CParseConfig.ler(new File(tmp.getRoot(), "nenhum.cfg").getPath());
		CParseConfig.ler(cfg.getPath());
		try {
			CBData.hconfig();
			// The value ano_cand_inicial=2015 reaches the year validator, and medida reaches the
			// written XML.
			assertEquals(2015, CFLib.VLD_ANO_CAND.ano_inicial);
			assertTrue(CBData.xml_parser.xmlPrint().contains("<medida>123</medida>"));
		} finally {
			// The config is static, so it is cleared here to keep it out of other tests.
			CParseConfig.hconfig.clear();
			CBData.medida = "";
		}
	}
}
