package fme;

import java.util.Vector;

/**
 * A record: a set of fields of one page, saved as <tag><campo>value</campo>...</tag>.
 */
abstract class CBRegisto extends XMLDataHandler {

	Vector<CHCampo> Campos = new Vector<CHCampo>();

	boolean started = false;

	/** Called after the user changes the field tag. */
	void on_update(String tag) {
	}

	CHValid_Grp validar(CHValid_Grp err_list) {
		return err_list;
	}

	void extract() {
		for (CHCampo c : Campos)
			c.extract();
	}

	CHCampo getByName(String tag) {
		for (CHCampo c : Campos)
			if (c.tag.equals(tag))
				return c;
		return null;
	}

	void clear() {
		for (CHCampo c : Campos)
			c.setStringValue("");
	}

	@Override
	public String xmlPrint() {
		String xml = "<" + tag + ">\n";
		for (CHCampo c : Campos)
			xml += "<" + c.tag + ">" + xmlEscape(c.getStringValue()) + "</" + c.tag + ">\n";
		return xml + "</" + tag + ">\n";
	}

	@Override
	public void xmlValue(String path, String tag, String value) {
		CHCampo c = getByName(tag);
		if (c != null)
			c.setStringValue(value);
	}
}
