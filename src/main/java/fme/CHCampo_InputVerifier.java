package fme;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JOptionPane;

/**
 * Checks a text field when the user leaves it: refused input gets the validator's message and
 * keeps the focus; a changed value is stored, the form is marked changed and the record is told.
 */
class CHCampo_InputVerifier extends InputVerifier {

	/** The field being edited, set when it gets the focus. */
	static CHCampo_InputVerifier editing = null;

	CHCampo_Text campo;

	CHCampo_InputVerifier(CHCampo_Text campo) {
		this.campo = campo;
		campo.field.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				editing = CHCampo_InputVerifier.this;
			}
		});
	}

	@Override
	public boolean verify(JComponent input) {
		return campo.vld == null || campo.vld.valido(campo.field.getText());
	}

	@Override
	public boolean shouldYieldFocus(JComponent source, JComponent target) {
		if (!verify(source)) {
			JOptionPane.showMessageDialog(source, campo.vld.msg);
			return false;
		}
		editing = null;
		String v = campo.field.getText();
		if (!v.equals(campo.getStringValue())) {
			campo.value = v;
			CBData.setDirty();
			campo.reg.on_update(campo.tag);
		}
		return true;
	}

	/** Puts the stored value back in the field. */
	void cancel_editing() {
		campo.show();
		editing = null;
	}
}
