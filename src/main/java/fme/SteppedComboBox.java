package fme;

import java.awt.Dimension;

import javax.swing.JComboBox;

/** A combo whose popup is at least popup_width wide. */
class SteppedComboBox extends JComboBox<String> {

	int popup_width;

	boolean layingOut = false;

	SteppedComboBox(int popup_width) {
		this.popup_width = popup_width;
	}

	@Override
	public void doLayout() {
		layingOut = true;
		super.doLayout();
		layingOut = false;
	}

	/** The popup takes its width from getSize(). */
	@Override
	public Dimension getSize() {
		Dimension d = super.getSize();
		if (!layingOut)
			d.width = Math.max(d.width, popup_width);
		return d;
	}
}
