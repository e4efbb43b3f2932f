/*
 * Builds the main window, with one tab per page from Load and a Ficheiro menu whose commands all
 * go through actionPerformed. Novo, Abrir... and Sair, including closing the window, first pass
 * perder_alteracoes, so unsaved changes are lost only with the user's consent. Gravar... writes a
 * zip holding the form's XML from CBData.xml_parser and the shape-file folders of the temporary
 * folder. Abrir... empties the form, unpacks such a zip into the temporary folder, rebuilds the
 * Candidat's folder list and feeds the XML to the SAX parser between CBData.before_open and
 * after_open. Paginas and Load are static and shared with fmePaginas, which indexes Load by tab
 * position, so init_paginas builds both together.
 */
package fme;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Enumeration;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.filechooser.FileNameExtensionFilter;

/** The main window: the pages, one tab each, and the menu. */
class fmeFrame extends JFrame implements ActionListener {

	/**
	 * Static and replaced by each init_paginas call, which is how the tests get a fresh form.
	 */
	static fmePaginas Paginas;

	/**
	 * Its order is the tab order; fmePaginas.getTag maps a tab index straight to an index in Load.
	 */
	static Vector<fmePagina> Load;

	static String contexto = "menu";

	fmeFrame() {
		super("Formulário de Candidatura");
		// Must come before add(Paginas), because init_paginas creates Paginas.
		init_paginas();
		add(Paginas);
		JMenu menu = new JMenu("Ficheiro");
		String[] itens = { "Novo", "Abrir...", "Gravar...", "Validar", "Sair" };
		for (String s : itens) {
			JMenuItem i = new JMenuItem(s);
			i.addActionListener(this);
			menu.add(i);
		}
		JMenuBar bar = new JMenuBar();
		bar.add(menu);
		setJMenuBar(bar);
		// The window stays open when the close handler below returns without exiting, which is
		// what happens when the user refuses to lose changes.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				// Closing the window is treated as the Sair command, so it asks the same question
				// about unsaved changes.
				actionPerformed(new ActionEvent(this, 0, "Sair"));
			}
		});
		pack();
	}

	/** Builds the pages into Paginas and Load, then the data of the form. */
	static void init_paginas() {
		Paginas = new fmePaginas();
		Load = new Vector<fmePagina>();
		// The first argument is the tag that Paginas.mostra and CBData.pagina use to pick a tab.
		Load.add(new fmePagina("IdPromotor", "Identificação do Promotor", new Frame_IdPromotor()));
		Load.add(new fmePagina("Orcamento", "Orçamento", new Frame_Orcamento()));
		Load.add(new fmePagina("Calendarizacao", "Calendarização", new Frame_Calendarizacao()));
		Load.add(new fmePagina("Assinatura", "Assinatura", new Frame_Assinatura()));
		for (fmePagina p : Load)
			Paginas.addTab(p.titulo, p.frame);
		// Created after the pages; FormTest checks that CBData.Calendarizacao.PAG is the very page
		// held by the tab.
		new CBData();
		// After this the year field holds the current year, as FormTest expects.
		CBData.DadosGerais.init();
	}

	public void actionPerformed(ActionEvent e) {
		String c = e.getActionCommand();
		try {
			// Validar and Gravar... never ask about unsaved changes, since neither discards the
			// form.
			if (c.equals("Validar"))
				mostra_erros(validar());
			else if (c.equals("Gravar...")) {
				File f = escolher(true);
				if (f != null)
					gravar(f);
			} else if (perder_alteracoes()) {
				if (c.equals("Novo"))
					novo();
				else if (c.equals("Abrir...")) {
					File f = escolher(false);
					if (f != null)
						abrir(f);
				} else
					System.exit(0);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			// Any failure ends here and is shown in a dialog titled with the command that caused
			// it.
			JOptionPane.showMessageDialog(this, "Erro: " + ex, c, JOptionPane.ERROR_MESSAGE);
		}
	}

	/** True when there are no changes to lose, or the user agrees to lose them. */
	boolean perder_alteracoes() {
		// Thanks to the short-circuit, the dialog appears only when CBData.dirty is set.
		return !CBData.dirty || JOptionPane.showConfirmDialog(this,
				"Há alterações que não foram gravadas. Pretende continuar e perdê-las?",
				"Confirmação", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
	}

	File escolher(boolean gravar) {
		// Starts at the open file's path, or at the default folder when arquivo is null for a new
		// form.
		JFileChooser fc = new JFileChooser(fmeMain.arquivo);
		fc.setFileFilter(new FileNameExtensionFilter("Candidatura (*." + CBData.extensao + ")",
				CBData.extensao));
		if ((gravar ? fc.showSaveDialog(this) : fc.showOpenDialog(this)) != JFileChooser.APPROVE_OPTION)
			return null;
		File f = fc.getSelectedFile();
		// Only when saving is the extension added, so "proj" becomes "proj." plus CBData.extensao.
		// On open the file is taken as chosen.
		if (gravar && !f.getName().endsWith("." + CBData.extensao))
			f = new File(f.getPath() + "." + CBData.extensao);
		return f;
	}

	/** Empties the form and the temporary folder. */
	static void limpar() {
		CBData.clear();
		// Deletes each entry of the temporary folder but keeps the folder itself. A null list
		// means there is nothing to delete.
		String[] l = fmeMain.TempFolder.list();
		for (int i = 0; l != null && i < l.length; i++)
			fmeMain.delete(l[i]);
		// Drops every Candidat, so the next find starts from an empty folder list.
		Candidat.lista.clear();
	}

	static void novo() {
		limpar();
		// A null arquivo marks a new form; FicheiroTest expects it, together with a current-year
		// field and a clear dirty flag.
		fmeMain.arquivo = null;
		fmeMain.entrada = "candidatura";
		CBData.DadosGerais.init();
	}

	/**
	 * Writes the zip archive: the entry <entrada>.xml, then the files of each folder of the
	 * Candidat under <entrada>/<nome>/.
	 */
	static void gravar(File f) throws IOException {
		CBData.extract();
		// Found by the current path, which is null for a new form; this same entry receives the
		// new path after a successful write.
		Candidat cand = Candidat.find(fmeMain.arquivo, fmeMain.entrada);
		ZipOutputStream z = new ZipOutputStream(new FileOutputStream(f));
		try {
			// The XML entry sits at the zip root under the name entrada + ".xml". abrir recognises
			// it as a root-level name ending in .xml.
			z.putNextEntry(new ZipEntry(fmeMain.entrada + ".xml"));
			// UTF-8 bytes, which match the encoding that xmlPrint declares in its header.
			z.write(CBData.xml_parser.xmlPrint().getBytes("UTF-8"));
			// No folders are written when pasta is null. Only the direct files of each folder are
			// stored, under entrada/nome/file, which is the same layout abrir unpacks into the
			// temporary folder.
			for (int n = 0; cand.pasta != null && n < cand.pasta.size(); n++) {
				String nome = fmeMain.entrada + "/" + cand.pasta.elementAt(n).nome;
				for (File x : fmeMain.tempFile(nome).listFiles()) {
					z.putNextEntry(new ZipEntry(nome + "/" + x.getName()));
					Files.copy(x.toPath(), z);
				}
			}
		} finally {
			// Closed even when a copy fails, so the output stream is released.
			z.close();
		}
		// Both the global path and the Candidat take the new path, so Candidat.find(f.getPath(),
		// entrada) finds it later.
		fmeMain.arquivo = cand.arquivo = f.getPath();
		// Reached only after a complete write; if an exception is thrown, the form stays dirty.
		CBData.resetDirty();
	}

	static void abrir(File f) throws Exception {
		// Cleared first so the old form's files and folders do not mix with the archive being
		// opened.
		limpar();
		ZipFile z = new ZipFile(f);
		try {
			ZipEntry xml = null;
			for (Enumeration<? extends ZipEntry> en = z.entries(); en.hasMoreElements();) {
				ZipEntry e = en.nextElement();
				// If several root-level .xml entries exist, the last one listed wins. Every other
				// file entry goes to the same relative path inside the temporary folder.
				if (e.getName().indexOf('/') < 0 && e.getName().endsWith(".xml"))
					xml = e;
				else if (!e.isDirectory()) {
					File d = fmeMain.tempFile(e.getName());
					// Parent folders are created here because a zip may list files without any
					// directory entries.
					d.getParentFile().mkdirs();
					// The copy fails if the target already exists, which is why limpar emptied the
					// folder beforehand.
					Files.copy(z.getInputStream(e), d.toPath());
				}
			}
			if (xml == null)
				throw new IOException("O ficheiro não tem nenhuma candidatura.");
			fmeMain.arquivo = f.getPath();
			// Strips ".xml", so "candidatura.xml" gives the entry name "candidatura".
			fmeMain.entrada = xml.getName().substring(0, xml.getName().length() - 4);
			Candidat cand = Candidat.find(fmeMain.arquivo, fmeMain.entrada);
			// Each subfolder of TempFolder/entrada becomes a GeoDir with the names of its files;
			// for example candidatura/geo1/a.shp gives GeoDir("geo1", ["a.shp"]). A missing folder
			// leaves pasta unchanged.
			File[] l = fmeMain.tempFile(fmeMain.entrada).listFiles();
			for (int i = 0; l != null && i < l.length; i++) {
				if (cand.pasta == null)
					cand.pasta = new Vector<Pasta>();
				cand.pasta.add(new GeoDir(l[i].getName(), l[i].list()));
			}
			CBData.before_open();
			// Parsed while the zip is still open, because the input stream comes from it.
			CBData.xml_parser.parse(z.getInputStream(xml));
		} finally {
			z.close();
		}
		CBData.after_open();
		// Restores the page that was shown when the form was saved, which the file carries in
		// CBData.pagina.
		Paginas.mostra(CBData.pagina);
	}

	/** Validates each record and table; the groups that have messages. */
	static Vector<CHValid_Grp> validar() {
		Vector<CHValid_Grp> erros = new Vector<CHValid_Grp>();
		// Runs in registos order, so the groups are listed in the same order as the records in the
		// XML. Every handler that is not a CBTabela is cast to CBRegisto.
		for (XMLDataHandler h : CBData.xml_parser.registos) {
			CHValid_Grp g = h instanceof CBTabela ? ((CBTabela) h).validar(null, null)
					: ((CBRegisto) h).validar(null);
			// A null group, or one without messages, is left out of the list.
			if (g != null && g.msgs.size() > 0)
				erros.add(g);
		}
		// xmlPrint later writes this flag; ValidarTest finds <valido>1</valido> after an
		// error-free run.
		CBData.valid = erros.isEmpty();
		return erros;
	}

	void mostra_erros(Vector<CHValid_Grp> erros) {
		if (erros.isEmpty()) {
			JOptionPane.showMessageDialog(this, "A candidatura não tem erros.", "Validar",
					JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		String s = "";
		for (CHValid_Grp g : erros) {
			s += g.titulo + "\n";
			for (CHValid_Msg m : g.msgs)
				s += "    " + m.texto.replace("%o", g.titulo) + "\n";
		}
		JTextArea t = new JTextArea(s, 20, 70);
		t.setEditable(false);
		JOptionPane.showMessageDialog(this, new JScrollPane(t), "Validar",
				JOptionPane.WARNING_MESSAGE);
		// The list is not empty here; the window jumps to the page that owns the first group with
		// errors.
		Paginas.mostra(erros.elementAt(0).owner.getPagina());
	}
}
