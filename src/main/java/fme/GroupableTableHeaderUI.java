/*
 * A table header whose texts can span several columns and rows. setH sets the row count and the
 * table, and add_col registers each text with its grid position. paint then turns each position
 * into a pixel rectangle from the live column widths.
 */
package fme;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.plaf.basic.BasicTableHeaderUI;
import javax.swing.table.TableColumnModel;

/**
 * A table header of several rows, where a text may span several columns or rows.
 */
class GroupableTableHeaderUI extends BasicTableHeaderUI {

	static final int ALTURA = 20;

	int rows = 1;

	JTable table;

	/** For each text: column, row, colspan and rowspan. */
	Vector<int[]> cels = new Vector<int[]>();

	Vector<String> textos = new Vector<String>();

	/**
	 * This must be called before painting, because paint passes table to the renderer. Reordering
	 * is turned off because the cells refer to columns by index.
	 */
	void setH(int rows, JTable table) {
		this.rows = rows;
		this.table = table;
		table.getTableHeader().setReorderingAllowed(false);
	}

	void add_col(int col, int row, int colspan, int rowspan, String html) {
		cels.add(new int[] { col, row, colspan, rowspan });
		textos.add(html);
	}

	@Override
	public Dimension getPreferredSize(JComponent c) {
		Dimension d = super.getPreferredSize(c);
		// The height is only rows × ALTURA, so two rows give 40 pixels whatever the texts hold.
		d.height = rows * ALTURA;
		return d;
	}

	@Override
	public void paint(Graphics g, JComponent c) {
		TableColumnModel m = header.getColumnModel();
		for (int i = 0; i < cels.size(); i++) {
			int[] cel = cels.elementAt(i);
			// y and height come from row and rowspan times ALTURA. x is the total width of the
			// columns before col, and width is the total width of the spanned columns. With widths
			// 100, 80 and 60, col 1 with colspan 2 gives x 100 and width 140.
			Rectangle r = new Rectangle(0, cel[1] * ALTURA, 0, cel[3] * ALTURA);
			for (int k = 0; k < cel[0] + cel[2]; k++)
				if (k < cel[0])
					r.x += m.getColumn(k).getWidth();
				else
					r.width += m.getColumn(k).getWidth();
			// The default renderer draws each text; row -1 marks it as header content rather than
			// a data cell.
			Component comp = header.getDefaultRenderer().getTableCellRendererComponent(table,
					textos.elementAt(i), false, false, -1, cel[0]);
			rendererPane.paintComponent(g, comp, header, r.x, r.y, r.width, r.height, true);
		}
	}
}
