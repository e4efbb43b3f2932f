package fme;

/** Record of the promoter, on the IdPromotor page: its financial autonomy. */
class CBRegisto_Promotor extends CBRegisto {

	public String getPagina() {
		return "IdPromotor";
	}

	Frame_IdPromotor PAG = null;

	CBRegisto_Promotor() {
		tag = "Promotor";
		PAG = (Frame_IdPromotor) fmeFrame.Paginas.getPage("IdPromotor");
		if (PAG == null)
			return;
		started = true;

		CHCampo_Opt autonomia = new CHCampo_Opt("autonomiaFinanc_nao", this);
		autonomia.setOptions("1");
		autonomia.addComponent(PAG.getJCheckBox_AutonomiaFinanc_Nao());
		Campos.add(autonomia);
	}
}
