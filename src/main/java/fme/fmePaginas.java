package fme;

import javax.swing.JTabbedPane;

/** The pages of the form, one tab each, in the order of fmeFrame.Load. */
class fmePaginas extends JTabbedPane {

	Pagina_Base getPage(String tag) {
		for (fmePagina p : fmeFrame.Load)
			if (p.tag.equals(tag))
				return p.frame;
		return null;
	}

	/** The tag of the page shown. */
	String getTag() {
		int i = getSelectedIndex();
		return i < 0 ? "" : fmeFrame.Load.elementAt(i).tag;
	}

	void mostra(String tag) {
		Pagina_Base p = getPage(tag);
		if (p != null)
			setSelectedComponent(p);
	}
}
