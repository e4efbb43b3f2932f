package fme;

/**
 * A validator of a text field: the pattern that input must match (an empty field passes), and
 * the message for input that doesn't.
 */
class CFValidador {

	String padrao;

	String msg;

	/** The limits of the year of candidature (VLD_ANO_CAND). */
	int ano_inicial, ano_final;

	CFValidador(String padrao, String msg) {
		this.padrao = padrao;
		this.msg = msg;
	}

	boolean valido(String s) {
		return s.length() == 0 || s.matches(padrao);
	}
}
