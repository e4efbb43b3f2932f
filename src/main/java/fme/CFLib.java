/*
 * Validators shared by text fields and table columns: dates as aaaa-mm-dd, amounts, and four-digit
 * years; an empty field passes every one of them.
 */
package fme;

class CFLib {

	static final CFValidador VLD_DATA = new CFValidador(
			"\\d{4}-(0[1-9]|1[0-2])-(0[1-9]|[12]\\d|3[01])",
			"Data inválida. Formato correcto: aaaa-mm-dd");

	/**
	 * A point and at most two decimals are allowed: "12.5" passes, while "12,50" and "12.345"
	 * fail.
	 */
	static final CFValidador VLD_VALOR_02 = new CFValidador("\\d+(\\.\\d{1,2})?",
			"Valor inválido. Use ponto (.) como separador decimal e até 2 casas decimais.");

	static final CFValidador VLD_ANO = new CFValidador("\\d{4}",
			"Ano inválido. Formato correcto: aaaa");

	static final CFValidador VLD_ANO_CAND = new CFValidador("\\d{4}",
			"Ano inválido. Formato correcto: aaaa");
}
