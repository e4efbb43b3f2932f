package fme;

/** A validation message of a field; %o in the text stands for where the error is. */
class CHValid_Msg {

	String tag;

	String texto;

	CHValid_Msg(String tag, String texto) {
		this.tag = tag;
		this.texto = texto;
	}
}
