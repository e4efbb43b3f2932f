package fme;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JCheckBox;

/**
 * A choice among boxes: box i stands for option i, and the value is the option of the ticked box,
 * "" when none is.
 */
class CHCampo_Opt extends CHCampo implements ActionListener {

	String[] options;

	Vector<JCheckBox> boxes = new Vector<JCheckBox>();

	/** The page's hidden box. */
	JCheckBox dummy;

	CHCampo_Opt(String tag, CBRegisto reg) {
		super(tag, reg);
	}

	void setOptions(String... options) {
		this.options = options;
	}

	void addComponent(JCheckBox box) {
		boxes.add(box);
		box.addActionListener(this);
	}

	public void actionPerformed(ActionEvent e) {
		for (JCheckBox b : boxes)
			if (b != e.getSource())
				b.setSelected(false);
		extract();
		CBData.setDirty();
	}

	@Override
	void extract() {
		value = "";
		for (int i = 0; i < boxes.size(); i++)
			if (boxes.elementAt(i).isSelected())
				value = options[i];
	}

	@Override
	void show() {
		for (int i = 0; i < boxes.size(); i++)
			boxes.elementAt(i).setSelected(options[i].equals(value));
	}
}
