package fme;

import java.awt.Dimension;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * A page of the form, drawn with a null layout. Each page clears its own records.
 */
abstract class Pagina_Base extends JPanel {

	Pagina_Base() {
		setLayout(null);
		setPreferredSize(new Dimension(790, 520));
	}

	abstract void clear_page();

	JLabel rotulo(String texto, int x, int y, int w) {
		JLabel l = new JLabel(texto);
		l.setBounds(x, y, w, 20);
		add(l);
		return l;
	}

	/** A label of width lw at x, y and, beside it, a text field of width w. */
	JTextField campo(String texto, int x, int y, int lw, int w) {
		rotulo(texto, x, y, lw);
		JTextField f = new JTextField();
		f.setBounds(x + lw, y, w, 20);
		add(f);
		return f;
	}

	/** A text field that only the program fills. */
	JTextField valor(String texto, int x, int y, int lw, int w) {
		JTextField f = campo(texto, x, y, lw, w);
		f.setEditable(false);
		f.setHorizontalAlignment(JTextField.RIGHT);
		return f;
	}

	JCheckBox caixa(String texto, int x, int y, int w) {
		JCheckBox c = new JCheckBox(texto);
		c.setBounds(x, y, w, 20);
		add(c);
		return c;
	}
}
