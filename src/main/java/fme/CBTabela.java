package fme;

import java.util.Arrays;
import java.util.Vector;

/**
 * A table: its columns, its rows (dados) and the handler that shows them in a JTable_Tip. Saved
 * as <tag><Reg><col>value</col>...</Reg>...</tag>, a Reg for each row that holds a value.
 */
abstract class CBTabela extends XMLDataHandler {

	CHTabColModel[] cols;

	Vector<String[]> dados = new Vector<String[]>();

	CHTabHandler handler;

	GroupableTableHeaderUI ui;

	boolean started = false;

	/** The row that the values read back go to. */
	int reg_lido = 0;

	String[] linha() {
		String[] l = new String[cols.length];
		Arrays.fill(l, "");
		return l;
	}

	void init_dados(int n) {
		dados.clear();
		for (int i = 0; i < n; i++)
			dados.add(linha());
	}

	void init_handler(JTable_Tip j) {
		handler = new CHTabHandler(this, j);
	}

	/** Shows the rows after a change of dados. */
	void mostrar() {
		if (handler != null)
			handler.fireTableDataChanged();
	}

	int col(String name) {
		for (int i = 0; i < cols.length; i++)
			if (cols[i].col_tag.equals(name))
				return i;
		return -1;
	}

	String getColValue(String name, int row) {
		return getColValue(col(name), row);
	}

	String getColValue(int col, int row) {
		return dados.elementAt(row)[col];
	}

	void setColValue(String name, int row, String v) {
		setColValue(col(name), row, v);
	}

	void setColValue(int col, int row, String v) {
		dados.elementAt(row)[col] = v;
		if (handler != null)
			handler.fireTableCellUpdated(row, col);
	}

	/** Called after the user sets a value. */
	void on_update(String colname, int row, String value) {
		CBData.setDirty();
	}

	/** Removes the selected row and adds an empty one at the end. */
	boolean on_del_row() {
		int n = handler.j.getSelectedRow();
		if (n < 0)
			return false;
		dados.remove(n);
		dados.add(linha());
		CBData.setDirty();
		mostrar();
		return true;
	}

	/** Puts a copy of the selected row below it. */
	boolean on_copy_row() {
		int n = handler.j.getSelectedRow();
		if (n < 0)
			return false;
		dados.insertElementAt(dados.elementAt(n).clone(), n + 1);
		CBData.setDirty();
		mostrar();
		return true;
	}

	void clear() {
		for (String[] l : dados)
			Arrays.fill(l, "");
		reg_lido = 0;
		mostrar();
	}

	CHValid_Grp validar(CHValid_Grp err_list, String err_text) {
		return err_list;
	}

	/** Numbers the rows in column col from 1. */
	void numerar(int col) {
		numerar1(col, 0);
	}

	/** Numbers the rows in column col from start + 1. */
	void numerar1(int col, int start) {
		for (int i = 0; i < dados.size(); i++)
			dados.elementAt(i)[col] = Integer.toString(start + i + 1);
		mostrar();
	}

	/** The largest number in the column. */
	double getMax(String col_tag) {
		double max = 0;
		for (int i = 0; i < dados.size(); i++)
			max = Math.max(max, _lib.to_double(getColValue(col_tag, i)));
		return max;
	}

	@Override
	public String xmlPrint() {
		String xml = "<" + tag + ">\n";
		for (String[] l : dados) {
			if (String.join("", l).length() == 0)
				continue;
			xml += "<Reg>";
			for (int i = 0; i < cols.length; i++)
				xml += "<" + cols[i].col_tag + ">" + xmlEscape(l[i]) + "</" + cols[i].col_tag + ">";
			xml += "</Reg>\n";
		}
		return xml + "</" + tag + ">\n";
	}

	@Override
	public void xmlValue(String path, String tag, String value) {
		if (tag.equals("Reg")) {
			reg_lido++;
			return;
		}
		if (col(tag) < 0)
			return;
		if (reg_lido >= dados.size()) {
			dados.add(linha());
			mostrar();
		}
		setColValue(tag, reg_lido, value);
	}
}
