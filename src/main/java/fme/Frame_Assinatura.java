/*
 * A page of four text fields, each with a 200-wide label, so every field starts at x 220, in rows
 * 30 apart. The record binds the fields through the getters, and clearing goes through the record
 * CBData.Assinatura rather than through the fields.
 */
package fme;

import javax.swing.JTextField;

/** Page Assinatura: the signature of the beneficiary. */
class Frame_Assinatura extends Pagina_Base {

	JTextField jTextField_Data = campo("Data (aaaa-mm-dd):", 20, 20, 200, 100);

	JTextField jTextField_Representante = campo("Representante:", 20, 50, 200, 500);

	JTextField jTextField_CargoFuncao = campo("Cargo / Função:", 20, 80, 200, 500);

	JTextField jTextField_AssinCarimbo = campo("Assinatura e carimbo:", 20, 110, 200, 500);

	JTextField getJTextField_Data() {
		return jTextField_Data;
	}

	JTextField getJTextField_Representante() {
		return jTextField_Representante;
	}

	JTextField getJTextField_CargoFuncao() {
		return jTextField_CargoFuncao;
	}

	JTextField getJTextField_AssinCarimbo() {
		return jTextField_AssinCarimbo;
	}

	@Override
	void clear_page() {
		CBData.Assinatura.clear();
	}
}
