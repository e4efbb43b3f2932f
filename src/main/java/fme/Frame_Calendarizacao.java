/*
 * A page of three groups: the two planned dates, the read-only amounts, and the programme and
 * project fields. Rows are 30 apart, with a 50-pixel gap between groups. Each label is 280 wide,
 * so the fields start at x 300. The record binds the fields through the getters, and clear_page
 * empties the record rather than the fields.
 */
package fme;

import javax.swing.JTextField;

/** Page Calendarizacao: the dates, the amounts that the budget fills and the project. */
class Frame_Calendarizacao extends Pagina_Base {

	JTextField jTextField_DataInicio = campo("Data Prevista Início (aaaa-mm-dd):", 20, 20, 280, 100);

	JTextField jTextField_DataConclusao = campo("Data Prevista Conclusão (aaaa-mm-dd):", 20, 50, 280, 100);

	/**
	 * These fields come from valor, so they are read-only and right-aligned. The program writes
	 * them; the user does not type in them.
	 */
	JTextField jTextField_MontanteTotal = valor("Montante Total:", 20, 100, 280, 120);

	JTextField jTextField_MontanteElegivel = valor("Montante Elegível:", 20, 130, 280, 120);

	JTextField jTextField_ValorFeader = valor("FEADER:", 20, 160, 280, 120);

	/**
	 * The percentage sits on the FEADER row (y 160). Its 30-wide label starts at x 440, so the
	 * field runs from x 470, just past the 120-wide amount field that ends at x 420.
	 */
	JTextField jTextField_PercentagemFeader = valor("%", 440, 160, 30, 80);

	JTextField jTextField_ValorOE = valor("OE:", 20, 190, 280, 120);

	JTextField jTextField_PercentagemOE = valor("%", 440, 190, 30, 80);

	/**
	 * The project fields are 460 wide, from x 300 to 760, which fits inside the page's 790 width.
	 */
	JTextField jTextField_Programa = campo("Programa:", 20, 240, 280, 460);

	JTextField jTextField_Medida = campo("Medida:", 20, 270, 280, 460);

	JTextField jTextField_Projecto = campo("Projecto:", 20, 300, 280, 460);

	JTextField jTextField_DesignacaoProjecto = campo("Designação do Projecto:", 20, 330, 280, 460);

	JTextField getJTextField_DataInicio() {
		return jTextField_DataInicio;
	}

	JTextField getJTextField_DataConclusao() {
		return jTextField_DataConclusao;
	}

	JTextField getJTextField_MontanteTotal() {
		return jTextField_MontanteTotal;
	}

	JTextField getJTextField_MontanteElegivel() {
		return jTextField_MontanteElegivel;
	}

	JTextField getJTextField_ValorFeader() {
		return jTextField_ValorFeader;
	}

	JTextField getJTextField_PercentagemFeader() {
		return jTextField_PercentagemFeader;
	}

	JTextField getJTextField_ValorOE() {
		return jTextField_ValorOE;
	}

	JTextField getJTextField_PercentagemOE() {
		return jTextField_PercentagemOE;
	}

	JTextField getJTextField_Programa() {
		return jTextField_Programa;
	}

	JTextField getJTextField_Medida() {
		return jTextField_Medida;
	}

	JTextField getJTextField_Projecto() {
		return jTextField_Projecto;
	}

	JTextField getJTextField_DesignacaoProjecto() {
		return jTextField_DesignacaoProjecto;
	}

	/**
	 * This only empties CBData.Calendarizacao; the fields show "" only through that record's own
	 * clear.
	 */
	@Override
	void clear_page() {
		CBData.Calendarizacao.clear();
	}
}
