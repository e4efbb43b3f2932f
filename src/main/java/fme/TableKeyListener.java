package fme;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/** Delete removes the selected row of the table; Insert puts a copy of it below. */
class TableKeyListener extends KeyAdapter {

	CBTabela tab;

	TableKeyListener(CBTabela tab) {
		this.tab = tab;
	}

	@Override
	public void keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_DELETE)
			tab.on_del_row();
		else if (e.getKeyCode() == KeyEvent.VK_INSERT)
			tab.on_copy_row();
	}
}
