package fme;

/** An entry of fmeFrame.Load: a page, its tag and its title. */
class fmePagina {

	String tag;

	String titulo;

	Pagina_Base frame;

	fmePagina(String tag, String titulo, Pagina_Base frame) {
		this.tag = tag;
		this.titulo = titulo;
		this.frame = frame;
	}
}
