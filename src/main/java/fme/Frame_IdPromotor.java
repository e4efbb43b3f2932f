/*
 * The page of the candidature year, the data-use authorisation box and the promoter's autonomy
 * box. The field is made as a member, while the boxes are made in the constructor. The Promotor
 * record fetches this page and binds the autonomy box through its getter.
 */
package fme;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

/** Page IdPromotor: the year of candidature, the data-use authorisation and the promoter. */
class Frame_IdPromotor extends Pagina_Base {

	JTextField jTextField_AnoCand = campo("Ano de Candidatura:", 20, 20, 150, 60);

	JCheckBox jCheckBox_AutSim;

	/** Hidden box of the authorisation. */
	JCheckBox jCheckBox_AutClear = new JCheckBox();

	JCheckBox jCheckBox_AutonomiaFinanc_Nao;

	Frame_IdPromotor() {
		rotulo("Autorização de utilização dos dados da candidatura:",
				20, 60, 340);
		jCheckBox_AutSim = caixa("Sim", 360, 60, 80);
		rotulo("Promotor", 20, 110, 200);
		// CBRegisto_Promotor maps this box to option "1": ticked saves "1", and unticked saves "".
		jCheckBox_AutonomiaFinanc_Nao = caixa("O promotor não tem autonomia financeira", 20, 135, 400);
	}

	JTextField getjTextField_AnoCand() {
		return jTextField_AnoCand;
	}

	JCheckBox getJCheckBox_AutSim() {
		return jCheckBox_AutSim;
	}

	JCheckBox getJCheckBox_AutonomiaFinanc_Nao() {
		return jCheckBox_AutonomiaFinanc_Nao;
	}

	/**
	 * Promotor's clear sets its field to "", which unticks the box through CHCampo_Opt.show.
	 */
	@Override
	void clear_page() {
		CBData.DadosGerais.clear();
		CBData.Promotor.clear();
	}
}
