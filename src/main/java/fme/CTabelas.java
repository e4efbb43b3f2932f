/*
 * Fixed lookup tables built by static initializers, which run in the order they appear. The rows
 * of ClassificEconomica are added first. ClassificEconomicaF1 is then built and filtered, so its
 * filter already sees the full table. Moving the F1 declaration above the first static block would
 * leave it filtering an empty table.
 */
package fme;

/** The fixed tables of the form. */
class CTabelas {

	/**
	 * The economic classification of public expenses, a short list: code, type and description.
	 * The chapters are headings; the codes under them take amounts (type "Movimento").
	 */
	static CTabela ClassificEconomica = new CTabela("ClassificEconomica");

	static {
		// Each row holds code, type and description. Column 1 (the type) is what the filter tests.
		// Two-digit codes are chapter headings, and four-digit codes fall under the chapter whose
		// code starts them.
		String[][] rows = {
				{ "01", "Agrupamento", "Despesas com o pessoal" },
				{ "0101", "Movimento", "Remunerações certas e permanentes" },
				{ "0102", "Movimento", "Abonos variáveis ou eventuais" },
				{ "0103", "Movimento", "Segurança social" },
				{ "02", "Agrupamento", "Aquisição de bens e serviços" },
				{ "0201", "Movimento", "Aquisição de bens" },
				{ "0202", "Movimento", "Aquisição de serviços" },
				{ "03", "Agrupamento", "Juros e outros encargos" },
				{ "0301", "Movimento", "Juros da dívida pública" },
				{ "0306", "Movimento", "Outros encargos financeiros" },
				{ "04", "Agrupamento", "Transferências correntes" },
				{ "0401", "Movimento", "Sociedades e quase-sociedades não financeiras" },
				{ "0408", "Movimento", "Famílias" },
				{ "05", "Agrupamento", "Subsídios" },
				{ "0501", "Movimento", "Sociedades e quase-sociedades não financeiras" },
				{ "0508", "Movimento", "Famílias" },
				{ "06", "Agrupamento", "Outras despesas correntes" },
				{ "0602", "Movimento", "Diversas" },
				{ "07", "Agrupamento", "Aquisição de bens de capital" },
				{ "0701", "Movimento", "Investimentos" },
				{ "0702", "Movimento", "Locação financeira" },
				{ "0703", "Movimento", "Bens de domínio público" },
				{ "08", "Agrupamento", "Transferências de capital" },
				{ "0801", "Movimento", "Sociedades e quase-sociedades não financeiras" },
				{ "0808", "Movimento", "Famílias" } };
		// The row arrays are added as they are, so the filtered table holds these same arrays, not
		// copies.
		for (String[] r : rows)
			ClassificEconomica.data_table.add(r);
	}

	/** The "Movimento" rows of ClassificEconomica. */
	static CTabelaF1 ClassificEconomicaF1 = new CTabelaF1(ClassificEconomica, "ClassificEconomicaF1");

	static {
		// This keeps 17 of the 25 rows, dropping the eight two-digit "Agrupamento" headings. A
		// combo filled from F1 offers "" and then the codes that take amounts.
		ClassificEconomicaF1.set_filter(1, "Movimento");
	}
}
