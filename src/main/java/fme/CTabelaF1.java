package fme;

import java.util.Vector;

/** The rows of a CTabela that pass a filter. */
class CTabelaF1 extends CTabela {

	CTabela tabela;

	CTabelaF1(CTabela tabela, String nome) {
		super(nome);
		this.tabela = tabela;
		data_table = tabela.data_table;
	}

	/** Keeps the rows of the table whose column col equals value. */
	void set_filter(int col, String value) {
		data_table = new Vector<String[]>();
		for (String[] r : tabela.data_table)
			if (r[col].equals(value))
				data_table.add(r);
	}
}
