package fme;

/** A folder of a candidature, under the temporary folder's <entrada>/. */
class Pasta {

	String nome;

	Pasta(String nome) {
		this.nome = nome;
	}
}
