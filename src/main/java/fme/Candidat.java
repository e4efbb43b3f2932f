package fme;

import java.util.Vector;

/** A candidature of a file: the folders that go with it into the archive. */
class Candidat {

	static Vector<Candidat> lista = new Vector<Candidat>();

	String arquivo;

	String entrada;

	Vector<Pasta> pasta;

	/** The candidature entrada of the file arquivo (null for a new form), made on first use. */
	static Candidat find(String arquivo, String entrada) {
		for (Candidat c : lista)
			if (c.entrada.equals(entrada) && (c.arquivo == null ? arquivo == null : c.arquivo.equals(arquivo)))
				return c;
		Candidat c = new Candidat();
		c.arquivo = arquivo;
		c.entrada = entrada;
		lista.add(c);
		return c;
	}
}
