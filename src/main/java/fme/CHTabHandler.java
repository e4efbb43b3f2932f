package fme;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * The JTable's model over the rows of a CBTabela. A value the user sets goes into dados, then
 * to the table's on_update.
 */
class CHTabHandler extends AbstractTableModel {

	CBTabela tab;

	JTable_Tip j;

	/** The width that the columns share. */
	int width;

	CHTabHandler(CBTabela tab, JTable_Tip j) {
		this.tab = tab;
		this.j = j;
		j.setModel(this);
	}

	public int getRowCount() {
		return tab.dados.size();
	}

	public int getColumnCount() {
		return tab.cols.length;
	}

	@Override
	public String getColumnName(int col) {
		return tab.cols[col].titulo;
	}

	public Object getValueAt(int row, int col) {
		return tab.getColValue(col, row);
	}

	@Override
	public boolean isCellEditable(int row, int col) {
		return tab.cols[col].editable;
	}

	@Override
	public void setValueAt(Object value, int row, int col) {
		String v = value == null ? "" : value.toString();
		if (v.equals(tab.getColValue(col, row)))
			return;
		tab.setColValue(col, row, v);
		tab.on_update(tab.cols[col].col_tag, row, v);
	}

	/** The column's width, share x width, and its alignment, "L" or "R". */
	TableColumn set_col_text(int col, double share, String align) {
		TableColumn c = j.getColumnModel().getColumn(col);
		c.setPreferredWidth((int) (share * width));
		DefaultTableCellRenderer r = new DefaultTableCellRenderer();
		r.setHorizontalAlignment(align.equals("R") ? JLabel.RIGHT : JLabel.LEFT);
		c.setCellRenderer(r);
		return c;
	}

	/**
	 * The column is edited with a combo, filled when editing starts by the table's
	 * _filter_populate_<name>(combo, row) where it has one, else with column shown of the filter.
	 */
	void set_col_comboF(int col, double share, String align, final CTabelaF1 filter,
			final int shown, int popup_width) {
		final SteppedComboBox combo = new SteppedComboBox(popup_width);
		final String nome = filter.tabela.nome.substring(0, 1).toLowerCase()
				+ filter.tabela.nome.substring(1);
		set_col_text(col, share, align).setCellEditor(new DefaultCellEditor(combo) {
			public Component getTableCellEditorComponent(JTable t, Object v, boolean s, int row, int c) {
				try {
					tab.getClass().getMethod("_filter_populate_" + nome, SteppedComboBox.class,
							int.class).invoke(tab, combo, row);
				} catch (NoSuchMethodException e) {
					filter._populateComboBox(combo, shown);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return super.getTableCellEditorComponent(t, v, s, row, c);
			}
		});
	}
}
