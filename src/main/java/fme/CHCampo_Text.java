/*
 * A record field shown in a text field. Its input verifier checks the text when focus leaves and
 * stores the text only if it changed.
 */
package fme;

import javax.swing.JTextField;

class CHCampo_Text extends CHCampo {

	JTextField field;

	CFValidador vld;

	CHCampo_Text(String tag, JTextField field, CFValidador vld, CBRegisto reg) {
		super(tag, reg);
		this.field = field;
		this.vld = vld;
		field.setInputVerifier(new CHCampo_InputVerifier(this));
	}

	@Override
	void extract() {
		value = field.getText();
	}

	@Override
	void show() {
		field.setText(value);
	}
}
