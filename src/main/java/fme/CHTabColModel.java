package fme;

/** A column of a CBTabela: its tag in the file, its title, and whether the user edits it. */
class CHTabColModel {

	String col_tag;

	String titulo;

	boolean editable;

	CFValidador vld;

	/** tipo and visivel are not read by this program's tables. */
	CHTabColModel(String col_tag, String titulo, int tipo, boolean editable, boolean visivel,
			CFValidador vld) {
		this.col_tag = col_tag;
		this.titulo = titulo;
		this.editable = editable;
		this.vld = vld;
	}
}
