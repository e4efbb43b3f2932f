/*
 * Defines the signature block as a registo: it binds the date, representative, role and
 * signature-stamp fields of the Assinatura page, and it checks them in validar. The date check
 * reads the application year from the Promotor page.
 */
package fme;

class CBRegisto_Assinatura extends CBRegisto {

	@Override
	public String getPagina() {
		return tag;
	}

	Frame_Assinatura PAG = null;

	/**
	 * If the Assinatura page is missing, started stays false and no fields are added.
	 */
	CBRegisto_Assinatura() {
		tag = "Assinatura";
		PAG = (Frame_Assinatura) fmeFrame.Paginas.getPage("Assinatura");
		if (PAG == null) {
			return;
		}
		started = true;
		Campos.add(new CHCampo_Text("data", PAG.getJTextField_Data(),
				CFLib.VLD_DATA, this));
		Campos.add(new CHCampo_Text("represent", PAG
				.getJTextField_Representante(), null, this));
		Campos.add(new CHCampo_Text("cargoFuncao", PAG
				.getJTextField_CargoFuncao(), null, this));
		Campos.add(new CHCampo_Text("assinCarimbo", PAG
				.getJTextField_AssinCarimbo(), null, this));

	}

	@Override
	void on_update(String tag) {
	}

	/**
	 * The date must be in the application year or the year before. With year 2010, "2009-12-01"
	 * passes because 2009 + 1 = 2010, while "2008-12-01" adds a message. If the year or the date's
	 * first part is not a number, the format message is used instead.
	 */
	CHValid_Grp validar(CHValid_Grp err_list) {
		if (err_list == null) {
			err_list = new CHValid_Grp(this, "Assinatura do beneficiário");
		}
		this.extract();
		if (PAG.getJTextField_Data().getText().length() == 0) {
			err_list.add_msg(new CHValid_Msg("data", "Data - %o"));
		} else {
			String ano = CBData.Promotor.PAG.getjTextField_AnoCand().getText();
			String data = PAG.getJTextField_Data().getText();
			String[] arr = data.split("-"); // "yyyy-mm-dd"

			// A first part shorter than four characters counts as a bad format. A longer part such
			// as "20100" goes on to the year test.
			if (arr[0].length() < 4) {
				err_list
						.add_msg(new CHValid_Msg("data",
								"Data: Formato correcto aaaa-mm-dd  - %o"));
			} else {
				try {
					if (Integer.parseInt(arr[0]) + 1 != Integer.parseInt(ano)
							&& Integer.parseInt(arr[0]) != Integer
									.parseInt(ano)) {
						err_list
								.add_msg(new CHValid_Msg(
										"data",
										"Data: A assinatura é feita no próprio ano ou no ano anterior "
												+ "ao \"Ano de Candidatura\" (Pág. 2)  - %o"));
					}
				} catch (Exception e) {
					err_list.add_msg(new CHValid_Msg("data",
							"Data: Formato correcto aaaa-mm-dd  - %o"));
				}
			}
		}

		// Only the representative is required; role and stamp are never checked.
		if (getByName("represent").getStringValue().length() == 0) {
			err_list.add_msg(new CHValid_Msg("represent",
					"O Representante - %o"));
		}
		return err_list;
	}

}
