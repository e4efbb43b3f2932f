package fme;

import java.util.Vector;

/** A table of fixed data, a String[] a row. */
class CTabela {

	String nome;

	Vector<String[]> data_table = new Vector<String[]>();

	CTabela(String nome) {
		this.nome = nome;
	}

	/** Column ret of the first row whose column col is key; "" where none is. */
	String lookup(int col, String key, int ret) {
		for (String[] r : data_table)
			if (r[col].equals(key))
				return r[ret];
		return "";
	}

	/** Fills the combo with "" and column col of each row. */
	void _populateComboBox(SteppedComboBox combo, int col) {
		combo.removeAllItems();
		combo.addItem("");
		for (String[] r : data_table)
			combo.addItem(r[col]);
	}
}
