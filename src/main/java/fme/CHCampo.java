package fme;

/**
 * A field of a record: its tag in the file, its record and its value, kept apart from the
 * component that shows it.
 */
abstract class CHCampo {

	String tag;

	CBRegisto reg;

	String value = "";

	CHCampo(String tag, CBRegisto reg) {
		this.tag = tag;
		this.reg = reg;
	}

	String getStringValue() {
		return value;
	}

	/** Sets the value and shows it in the component; on_update is not called. */
	void setStringValue(String v) {
		value = v;
		show();
	}

	boolean isEmpty() {
		return value.length() == 0;
	}

	/** Copies the component's content into the value. */
	abstract void extract();

	/** Shows the value in the component. */
	abstract void show();
}
