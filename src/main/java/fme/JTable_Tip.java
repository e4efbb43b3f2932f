package fme;

import javax.swing.JTable;

/** The JTable of a CBTabela. */
class JTable_Tip extends JTable {

	CBTabela tab;
}
