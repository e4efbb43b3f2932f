package fme;

import java.util.Vector;

/** The validation messages of one record or table, under its title. */
class CHValid_Grp {

	XMLDataHandler owner;

	String titulo;

	Vector<CHValid_Msg> msgs = new Vector<CHValid_Msg>();

	CHValid_Grp(XMLDataHandler owner, String titulo) {
		this.owner = owner;
		this.titulo = titulo;
	}

	void add_msg(CHValid_Msg msg) {
		msgs.add(msg);
	}
}
