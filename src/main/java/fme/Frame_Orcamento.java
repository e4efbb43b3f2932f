/*
 * The budget page: a scrolled table, and below it a grid of read-only total fields under five
 * headers. tot is indexed by row (the overall total, then rubrics 01, 02, 06, 07) and by column
 * (Despesa Total, Despesa Pública, FEADER, OE, IVA). Each getter returns one cell of this grid.
 */
package fme;

import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * Page Orcamento: the budget table and, below it, the totals that it fills: overall, then for
 * rubrics 01, 02, 06 and 07.
 */
class Frame_Orcamento extends Pagina_Base {

	/**
	 * Nothing here sets this field, yet clear_page calls it, so it must be assigned before the
	 * page is cleared.
	 */
	CBTabela_Orcamento TabelaOrcamento;

	JTable_Tip jTableTip_Orcamento = new JTable_Tip();

	JScrollPane jScrollPane_Orcamento = new JScrollPane(jTableTip_Orcamento);

	/** tot[0] holds the overall totals, tot[1] to tot[4] those of rubrics 01, 02, 06, 07. */
	JTextField[][] tot = new JTextField[5][5];

	Frame_Orcamento() {
		jScrollPane_Orcamento.setBounds(10, 10, 770, 250);
		add(jScrollPane_Orcamento);
		// The headers sit at x 110 + c×130 at y 275, so each one lines up with the fields of
		// column c below it.
		String[] cab = { "Despesa Total", "Despesa Pública", "FEADER", "OE", "IVA" };
		String[] lin = { "Total", "Rubrica 01", "Rubrica 02", "Rubrica 06", "Rubrica 07" };
		for (int c = 0; c < 5; c++)
			rotulo(cab[c], 110 + c * 130, 275, 120);
		// Row l sits at y 300 + 28×l. Only the Total row has an IVA field, so tot[1..4][4] stay
		// null. Column 0 carries the row's 100-wide label at x 10, which puts its field at x 110.
		// The other columns pass a label width of 0, so their fields start right under their
		// headers: tot[2][3] lands at x 500, y 356.
		for (int l = 0; l < 5; l++)
			for (int c = 0; c < (l == 0 ? 5 : 4); c++)
				tot[l][c] = valor(c == 0 ? lin[l] : "", c == 0 ? 10 : 110 + c * 130, 300 + l * 28, c == 0 ? 100 : 0, 120);
	}

	JTable_Tip getJTableTip_Orcamento() {
		return jTableTip_Orcamento;
	}

	JScrollPane getJScrollPane_Orcamento() {
		return jScrollPane_Orcamento;
	}

	JTextField getJTextField_DespesaTotal() {
		return tot[0][0];
	}

	JTextField getJTextField_DespesaPublica() {
		return tot[0][1];
	}

	JTextField getJTextField_Feader() {
		return tot[0][2];
	}

	JTextField getJTextField_OE() {
		return tot[0][3];
	}

	JTextField getJTextField_Iva() {
		return tot[0][4];
	}

	JTextField getJTextField_DespesaTotalRub01() {
		return tot[1][0];
	}

	JTextField getJTextField_DespesaPublicaRub01() {
		return tot[1][1];
	}

	JTextField getJTextField_FeaderRub01() {
		return tot[1][2];
	}

	JTextField getJTextField_OERub01() {
		return tot[1][3];
	}

	JTextField getJTextField_DespesaTotalRub02() {
		return tot[2][0];
	}

	JTextField getJTextField_DespesaPublicaRub02() {
		return tot[2][1];
	}

	JTextField getJTextField_FeaderRub02() {
		return tot[2][2];
	}

	JTextField getJTextField_OERub02() {
		return tot[2][3];
	}

	JTextField getJTextField_DespesaTotalRub06() {
		return tot[3][0];
	}

	JTextField getJTextField_DespesaPublicaRub06() {
		return tot[3][1];
	}

	JTextField getJTextField_FeaderRub06() {
		return tot[3][2];
	}

	JTextField getJTextField_OERub06() {
		return tot[3][3];
	}

	JTextField getJTextField_DespesaTotalRub07() {
		return tot[4][0];
	}

	JTextField getJTextField_DespesaPublicaRub07() {
		return tot[4][1];
	}

	JTextField getJTextField_FeaderRub07() {
		return tot[4][2];
	}

	JTextField getJTextField_OERub07() {
		return tot[4][3];
	}

	@Override
	void clear_page() {
		TabelaOrcamento.clear();
		CBData.OrcamentoProjectoReg.clear();
	}
}
