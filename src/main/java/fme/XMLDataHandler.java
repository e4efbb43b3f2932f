package fme;

/**
 * Base of everything that has a block in the file: CBData (the Header), the records and the
 * tables. XMLParser hands each value read back to the handler of its block.
 */
abstract class XMLDataHandler {

	String tag;

	/** The page that shows this data, or null where there is none. */
	public String getPagina() {
		return null;
	}

	public abstract String xmlPrint();

	public abstract void xmlValue(String path, String tag, String value);

	static String xmlEscape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
