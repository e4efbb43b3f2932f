package fme;

/** A folder of shape files and the names of its files. */
class GeoDir extends Pasta {

	String[] geo;

	GeoDir(String nome, String[] geo) {
		super(nome);
		this.geo = geo;
	}
}
