/*
 * Holds the form's shared state in static fields: the header values written and read as XML, the
 * dirty and valid flags, settings taken from configuration, and one instance of each registo and
 * tabela. Constructing it sets the year defaults, applies the configuration, builds every registo
 * and tabela, and creates an XMLParser bound to it. Opening a file runs before_open, then xmlValue
 * for each header tag, then after_open. The geo methods attach, list and remove copies of shape
 * files for a table row, kept in a temporary folder and recorded on the current candidatura.
 */
package fme;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

class CBData extends XMLDataHandler {

	fmeFrame frame;

	/**
	 * Constant false flag; nothing in this class reads it.
	 */
	static final boolean teste = false;

	// a versão tem de vir definida

	static final String vs = "1.00 de 2010-02-25";

	/**
	 * Version read from an opened file by xmlValue; it keeps its last value until another file
	 * with a vs tag is read.
	 */
	static String vs_lida = "1.00 de 2010-02-25";

	/**
	 * Header value kept as text; clear and after_open put it back to "0" when it is empty or
	 * reset.
	 */
	static String exportado = "0";

	static String ficheiro = "0";

	static String T = "";

	static String T_subst = "";

	/**
	 * Regular expression for a T value: the letter T, nine digits, a dash and eight digits.
	 */
	static String T_FMT = "T\\d{9}-\\d{8}";

	/**
	 * Tag of the page named in the last file read; xmlValue stores it here and this class does
	 * nothing else with it.
	 */
	static String pagina = "";

	static String medida = "";

	static String extensao = "zip";

	static String isolada = "zip";

	static String aviso = "teste";

	static String server = "servidor.example";
	static String atend = "atend-cand/atend.php";

	/**
	 * Set of accepted characters that no_ambito searches; each character counts on its own.
	 */
	static String ambito = "T";

	/**
	 * Set by setDirty and cleared by resetDirty, clear and after_open.
	 */
	static boolean dirty = false;

	public static void setDirty() {
		dirty = true;
	}

	public static void resetDirty() {
		dirty = false;
	}

	static boolean valid = false;

	/**
	 * True only between before_open and after_open, while a file is being parsed.
	 */
	static boolean reading_xml = false;

	static double stopOnUp = 0;

	static XMLParser xml_parser;

	public static CBRegisto_Params Params;

	public static CBTabela_Grupo Grupo;

	public static CBRegisto_DadosGerais DadosGerais;

	public static CBRegisto_Promotor Promotor;

	public static CBTabela_PostosTrabalho1 PostosTrabalho1;

	public static CBTabela_PostosTrabalho2 PostosTrabalho2;

	public static CBTabela_Orcamento OrcamentoProjectoTab;

	public static CBRegisto_Orcamento OrcamentoProjectoReg;

	public static CBRegisto_Calendarizacao Calendarizacao;

	public static CBRegisto_Declaracao Declaracao;

	public static CBRegisto_Caracterizacao Caracterizacao;

	public static CBRegisto_Assinatura Assinatura;

	final static int MAX_ANO_CRUZ = 10;

	final static int MIN_ANO_CRUZ = 1;

	final static int MAX_ANO_INV = 2020;

	final static int MIN_ANO_INV = 1;

	static int varInd = -1, varAgr = -1;

	/**
	 * Years 2007 and 2013 are only defaults: hconfig runs next and replaces them with
	 * ano_cand_inicial and ano_cand_final when the configuration has those keys. Each registo
	 * built below looks up its page in fmeFrame.Paginas, so the pages must exist first, and a new
	 * CBData replaces every static instance held here.
	 */
	public CBData() {
		tag = "AgroInd";

		CFLib.VLD_ANO_CAND.ano_inicial = 2007;
		CFLib.VLD_ANO_CAND.ano_final = 2013;

		hconfig(); // configurar VLD_ANO_CAND

		Params = new CBRegisto_Params();
		Grupo = new CBTabela_Grupo();
		DadosGerais = new CBRegisto_DadosGerais();
		Promotor = new CBRegisto_Promotor();
		PostosTrabalho1 = new CBTabela_PostosTrabalho1();
		PostosTrabalho2 = new CBTabela_PostosTrabalho2();
		OrcamentoProjectoTab = new CBTabela_Orcamento();
		OrcamentoProjectoReg = new CBRegisto_Orcamento();
		Calendarizacao = new CBRegisto_Calendarizacao();
		Declaracao = new CBRegisto_Declaracao();
		Caracterizacao = new CBRegisto_Caracterizacao();
		Assinatura = new CBRegisto_Assinatura();

		xml_parser = new XMLParser(this);
	}

	// ler config

	static void hconfig() {
		// VLD_ANO_CAND
		if (CParseConfig.hconfig.get("ano_cand_inicial") != null) {
			// A configured year that is not an integer makes parseInt throw NumberFormatException,
			// which leaves this method and the constructor that called it.
			CFLib.VLD_ANO_CAND.ano_inicial = Integer.parseInt(CParseConfig.hconfig.get(
					"ano_cand_inicial").toString());
		}
		if (CParseConfig.hconfig.get("ano_cand_final") != null) {
			CFLib.VLD_ANO_CAND.ano_final = Integer.parseInt(CParseConfig.hconfig.get(
					"ano_cand_final").toString());
		}
		// Keys that are absent keep the current value, either the field's initial value or one set
		// by an earlier call.
		if (CParseConfig.hconfig.get("extensao") != null) {
			extensao = CParseConfig.hconfig.get("extensao");
		}
		if (CParseConfig.hconfig.get("isolada") != null) {
			isolada = CParseConfig.hconfig.get("isolada");
		}
		if (CParseConfig.hconfig.get("medida") != null) {
			medida = CParseConfig.hconfig.get("medida");
		}
		if (CParseConfig.hconfig.get("aviso") != null) {
			aviso = CParseConfig.hconfig.get("aviso");
		}
		if (CParseConfig.hconfig.get("server") != null) {
			server = CParseConfig.hconfig.get("server");
		}
		if (CParseConfig.hconfig.get("atend") != null) {
			atend = CParseConfig.hconfig.get("atend");
		}
	}

	/**
	 * Asks each registo to extract its values from its fields; the tabelas such as Grupo and the
	 * PostosTrabalho tables are not included.
	 */
	static void extract() {
		Params.extract();
		DadosGerais.extract();
		Promotor.extract();
		OrcamentoProjectoReg.extract();
		Calendarizacao.extract();
		Declaracao.extract();
		Caracterizacao.extract();
		Assinatura.extract();
	}

	// limpar candidatura
	static void clearCand() {
		// Clears the header values and every loaded page, as clear() does.
		clear(false);
	}

	// limpar tudo
	static void clear() {
		clear(true);
	}

	// limpar os dados
	static void clear(boolean all) {
		// Header values go back to the same defaults that after_open uses for empty values.
		exportado = "0";
		ficheiro = "0";
		T = "";

		// Any field still being edited is cancelled first, through CHCampo_InputVerifier.editing,
		// before the pages are cleared.
		stop_editing();

		// limpar paginas aqui

		for (int i = 0; i < fmeFrame.Load.size(); i++) {
			fmePagina f = fmeFrame.Load.elementAt(i);
			f.frame.clear_page();
		}

		resetDirty();
		valid = false;
	}

	static void before_open() {
		reading_xml = true;
	}

	/**
	 * Empty exportado or ficheiro values read from a file become "0", like after clear. Dirty is
	 * reset last, so a file that has just been opened counts as unchanged.
	 */
	static void after_open() {
		reading_xml = false;
		compara_vs();
		if (exportado.equals("")) {
			exportado = "0";
		}
		if (ficheiro.equals("")) {
			ficheiro = "0";
		}
		fmeFrame.contexto = "menu";
		resetDirty();
	}

	/**
	 * Returns true if at least one character of ref is in ambito. With ambito "T", "AT" gives
	 * true, "A" gives false, and an empty ref gives false.
	 */
	static boolean no_ambito(String ref) {
		for (int i = 0; i < ref.length(); i++) {
			if (ambito.indexOf(ref.charAt(i)) >= 0) {
				return true;
			}
		}
		return false;
	}

	// avisa se o ficheiro lido é de uma versão posterior à do formulário
	static void compara_vs() {
		// The versions are compared as strings, character by character: "1.01 de ..." is greater
		// than "1.00 de ..." and shows the warning, while a lower or equal version shows nothing.
		if (vs_lida.compareTo(vs) > 0) {
			String msg = "O ficheiro de pedido de apoio que abriu é de uma versão posterior ("
					+ vs_lida
					+ ") à do formulário ("
					+ vs
					+ ").\n"
					+ "Poderão ocorrer alguns problemas!";
			JOptionPane.showMessageDialog(null, msg, "Aviso",
					JOptionPane.WARNING_MESSAGE);
		}
	}

	@Override
	public String xmlPrint() {
		String xml = "\n<Header>\n";
		xml += "<vs>" + vs + "</vs>\n";
		xml += "<medida>" + medida + "</medida>\n";
		xml += "<componente>233</componente>\n";
		xml += "<exportado>" + exportado + "</exportado>\n";
		xml += "<T>" + T + "</T>\n";
		xml += "<ficheiro>" + ficheiro + "</ficheiro>\n";
		xml += "<valido>" + (valid ? "1" : "0") + "</valido>\n";
		xml += "<pagina>" + fmeFrame.Paginas.getTag() + "</pagina>\n";
		xml += "</Header>\n";
		return xml;
	}

	@Override
	public void xmlValue(String path, String tag, String value) {
		if (tag.equals("vs")) {
			vs_lida = value;
		}
		if (tag.equals("medida")) {
			medida = value;
		}
		if (tag.equals("exportado")) {
			exportado = value;
		}
		if (tag.equals("T")) {
			T = value;
		}
		if (tag.equals("ficheiro")) {
			ficheiro = value;
		}
		if (tag.equals("valido")) {
			valid = "1".equals(value);
		}
		if (tag.equals("pagina")) {
			pagina = value;
		}
	}

	static void stop_editing() {
		if (CHCampo_InputVerifier.editing != null) {
			CHCampo_InputVerifier.editing.cancel_editing();
		}
	}

	/**
	 * Numbers column col across several tables as one sequence. start holds the largest value of
	 * that column found in the tables already done, and each table gets it through numerar1. For
	 * example, if the first table's maximum is 3, the next table gets start 3; a table whose
	 * maximum is lower leaves start unchanged. The first table is also given numerar(0) before the
	 * loop, and v must not be empty or elementAt(0) throws.
	 */
	public static void numerarMult(Vector<CBTabela> v, int col) {
		v.elementAt(0).numerar(0);
		int start = 0;
		CBTabela t;
		int max = 0;
		for (Iterator<CBTabela> iterator = v.iterator(); iterator.hasNext();) {
			t = iterator.next();
			t.numerar1(col, start);
			t.handler.j.repaint();
			max = (int) t.getMax(t.cols[col].col_tag);
			if (max > start)
				start = max;
		}
	}

	/*
	 * Associa à linha seleccionada um conjunto de shape files (geo = "1",
	 * geo_dir = pasta temporária com as cópias), ou, se já existir, pergunta
	 * se os deve remover. São aceites 4 ficheiros (dbf, prj, shp, shx) ou os
	 * 6 (com sbn e sbx).
	 */

	static void on_set_geo(CBTabela tab) {
		int n = tab.handler.j.getSelectedRow();
		int m = tab.handler.j.getRowCount();
		// n is -1 when no row is selected.
		if (n == -1 || n >= m) {
			JOptionPane.showMessageDialog(null,
					"Não seleccionou nenhuma linha na tabela!", "Cartografia",
					JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		try {
			// Temporary folder of the current entry; each row's geo_dir names a subfolder inside
			// it.
			File folder = fmeMain.tempFile(fmeMain.entrada);
			String geo_dir = tab.getColValue("geo_dir", n); // nome da
																		// pasta
			if (tab.getColValue("geo", n).equals("1")) {
				String msg = "Esta entrada tem os seguintes ficheiros:\n";
				// With geo set but no folder name, only the question is shown. If the folder is
				// missing, listFiles returns null and the loop throws, which the catch below
				// reports.
				if (geo_dir.length() > 0) {
					File dir = new File(folder.getCanonicalPath()
							+ File.separator + geo_dir);
					File[] lf = dir.listFiles();
					for (int i = 0; i < lf.length; i++) {
						msg += "-  " + lf[i].getName() + "\n";
					}
				}
				msg += "Pretende removê-los?";
				Object[] yes_no = { "   Sim   ", "   Não   " };
				// Any answer other than the first option (Sim), including closing the dialog,
				// leaves the files in place.
				if (JOptionPane.showOptionDialog(null, msg, "Confirmação",
						JOptionPane.YES_NO_OPTION,
						JOptionPane.QUESTION_MESSAGE, null, yes_no,
						yes_no[1]) != 0) {
					return;
				}
				if (geo_dir.length() > 0)
					delete_geo(geo_dir);
				// The row is marked as having no files both in the data and through on_update,
				// then redrawn.
				tab.setColValue("geo", n, "");
				tab.on_update("geo", n, "");
				tab.handler.j.repaint();
				return;
			}
			JFileChooser fc = new JFileChooser(fmeMain.GeoDir);
			fc
					.setDialogTitle("Seleccione com Ctrl TODOS os ficheiros relacionados");
			fc.addChoosableFileFilter(new GeoFileFilter());
			fc.setMultiSelectionEnabled(true); // opção multiselect
			if (fc.showOpenDialog(fmeMain.frame) != JFileChooser.APPROVE_OPTION)
				return;
			String[] extensoes = { "dbf", "prj", "shp", "shx", "sbn", "sbx" };
			File[] source = fc.getSelectedFiles();
			int v = 0;
			int i, j, p;
			// The loop stops at the first file that does not exist, has no dot in its name, or has
			// an extension outside the list. After that, i is less than source.length.
			for (i = 0; i < source.length; i++) {
				if (!source[i].exists() || (p = source[i].getName().lastIndexOf('.')) == -1)
					break;
				String ext = source[i].getName().substring(p + 1).toLowerCase();
				for (j = 0; j < extensoes.length; j++) {
					if (ext.equals(extensoes[j]))
						break;
				}
				if (j == extensoes.length)
					break;
				// Bit j marks extension extensoes[j]: dbf=1, prj=2, shp=4, shx=8, sbn=16, sbx=32. The
				// four base files give 15, and all six give 63.
				v |= (int) Math.pow(2, j); // um bit por extensão
			}
			// Accepted only if every file passed the loop and the bit set is complete for the
			// count. Four files must give 15 and six must give 63, so a repeated extension fails:
			// dbf, prj, shp, shp gives 7. Five files are always refused.
			if (i < source.length || !(i == 4 && v == 15 || i == 6 && v == 63)) {
				JOptionPane.showMessageDialog(null,
						"Por favor seleccione com Ctrl TODOS os ficheiros\n"
								+ "relacionados, dos tipos esperados. Obrigado.", "Cartografia",
								JOptionPane.ERROR_MESSAGE);
				return;
			}
			// Kept so the next file chooser opens in the same folder.
			fmeMain.GeoDir = source[0].getParentFile(); // última localização
			if (!folder.exists())
				folder.mkdir();
			// Any files the row had before are removed before the new copies are made.
			if (geo_dir.length() > 0)
				delete_geo(geo_dir);
			// createTempFile only gives a unique name in folder; that file is deleted and a
			// directory with the same name is created, and either step failing throws an
			// IOException.
			File dir = File.createTempFile("geo", "", folder);
			if (!dir.delete())
				throw new IOException();
			if (!dir.mkdir())
				throw new IOException();
			// geo collects the plain file names, which are recorded with the folder name once the
			// copies are done.
			String[] geo = new String[source.length];
			String nome = dir.getName();
			for (i = 0; i < source.length; i++) {
				geo[i] = source[i].getName();
				FileUtil.copyFile(source[i], new File(dir.getCanonicalPath()
						+ File.separator + geo[i]));
			}
			tab.setColValue("geo_dir", n, dir.getName()); // nome da pasta
			Candidat cand = Candidat.find(fmeMain.arquivo, fmeMain.entrada);
			if(cand.pasta == null)
				cand.pasta = new Vector<Pasta>();
			// Records the folder and its files on the current candidatura so they stay linked to
			// this entry. The list is created on first use.
			cand.pasta.addElement(new GeoDir(nome, geo));
			tab.setColValue("geo", n, "1");
			tab.on_update("geo", n, "1");
			tab.handler.j.repaint();
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(null, "Ocorreu um erro ao tratar os ficheiros.",
					"Cartografia", JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Does nothing for an empty name. Otherwise it deletes the folder under the current entry and
	 * removes only the first GeoDir whose nome matches from the candidatura's list.
	 */
	static void delete_geo(String geo_dir) {
		if (geo_dir.length() == 0)
			return;
		fmeMain.delete(fmeMain.entrada + File.separator + geo_dir);
		Candidat cand = Candidat.find(fmeMain.arquivo, fmeMain.entrada);
		if (cand == null || cand.pasta == null)
			return;
		for(int n = 0; n < cand.pasta.size(); n++) {
			if(cand.pasta.elementAt(n) instanceof GeoDir) {
				GeoDir pasta = (GeoDir)cand.pasta.elementAt(n);
				if(pasta.nome.equals(geo_dir)) {
					cand.pasta.remove(n);
					return;
				}
			}
		}
	}

	/**
	 * Deletes the geo folder of every row in the table. Rows with an empty geo_dir are skipped by
	 * delete_geo, and nothing happens when there is no temp folder or no current entry.
	 */
	static void clear_geo(CBTabela tab) {
		if (fmeMain.TempFolder == null)
			return;
		if (fmeMain.entrada == null)
			return;
		for(int n = 0; n < tab.dados.size(); n++) {
			delete_geo(tab.getColValue("geo_dir", n));
		}
	}

}
