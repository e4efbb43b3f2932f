/*
 * Defines the calendar and funding registo: it binds the start and end dates, the amounts and
 * percentages, and the programme and project fields of the Calendarizacao page. validar checks
 * that required fields are filled, each date against the application year from the Promotor page,
 * and that the end date is not before the start date. clear_another empties only the money fields.
 */
package fme;

class CBRegisto_Calendarizacao extends CBRegisto {

	Frame_Calendarizacao PAG = null;

	boolean invalidAnoInicio = true;

	boolean invalidAnoFim = true;

	/**
	 * If the page is missing, started stays false and no fields are added. percOe is set to empty
	 * once it has been added.
	 */
	CBRegisto_Calendarizacao() {
		tag = "Calendarizacao";
		PAG = (Frame_Calendarizacao) fmeFrame.Paginas.getPage("Calendarizacao");
		if (PAG == null) {
			return;
		}
		started = true;
		Campos.add(new CHCampo_Text("dataInicio", PAG.getJTextField_DataInicio(), CFLib.VLD_DATA, this));
		Campos.add(new CHCampo_Text("dataConclusao", PAG.getJTextField_DataConclusao(), CFLib.VLD_DATA, this));
		Campos.add(new CHCampo_Text("montanteTotal", PAG.getJTextField_MontanteTotal(), CFLib.VLD_VALOR_02, this));
		Campos.add(new CHCampo_Text("montanteEleg", PAG.getJTextField_MontanteElegivel(), CFLib.VLD_VALOR_02, this));
		Campos.add(new CHCampo_Text("valorFeader", PAG    .getJTextField_ValorFeader(), CFLib.VLD_VALOR_02, this));
		Campos.add(new CHCampo_Text("percFeader", PAG     .getJTextField_PercentagemFeader(), CFLib.VLD_VALOR_02,this));
		Campos.add(new CHCampo_Text("valorOe", PAG.getJTextField_ValorOE(), CFLib.VLD_VALOR_02, this));
		Campos.add(new CHCampo_Text("percOe", PAG         .getJTextField_PercentagemOE(), CFLib.VLD_VALOR_02, this));
		Campos.add(new CHCampo_Text("programa", PAG.getJTextField_Programa(), null, this));
		Campos.add(new CHCampo_Text("medida", PAG.getJTextField_Medida(), null, this));
		Campos.add(new CHCampo_Text("projecto", PAG  .getJTextField_Projecto(), null, this));
		Campos.add(new CHCampo_Text("designProjecto", PAG .getJTextField_DesignacaoProjecto(), null, this));
		getByName("percOe").setStringValue("");

		}

	/**
	 * Clears the six amount and percentage fields and leaves the dates and the text fields as they
	 * are.
	 */
	public void clear_another() {
		getByName("montanteTotal").setStringValue("");
		getByName("montanteEleg").setStringValue("");
		getByName("valorFeader").setStringValue("");
		getByName("percFeader").setStringValue("");
		getByName("valorOe").setStringValue("");
		getByName("percOe").setStringValue("");
	}

	@Override
	public String getPagina() {
		return tag;
	}

	@Override
	void on_update(String tag) {
	}

	CHValid_Grp validar(CHValid_Grp err_list) {
		if (err_list == null) {
			err_list = new CHValid_Grp(this, "Calendarização e cobertura financeira");
		}
		this.extract();

		// The length of each date's first part is kept so the order check below runs only when
		// both are four characters long. An empty date leaves its length at 0.
		int ini_length = 0, end_length = 0;

		String ano = CBData.Promotor.PAG.getjTextField_AnoCand().getText();


		if (PAG.getJTextField_DataInicio().getText().length() == 0) {
			err_list.add_msg(new CHValid_Msg("dataInicio", "Data Prevista Inicio - %o"));
		} else {
			
			String data = PAG.getJTextField_DataInicio().getText();
			String[] arr = data.split("-"); // "yyyy-mm-dd"

			ini_length = arr[0].length();

			if (arr[0].length() != 4) {
				err_list
						.add_msg(new CHValid_Msg("dataInicio",
								"Data Prevista Inicio: Formato correcto aaaa-mm-dd  - %o"));
			} else {
				try {
					// A message is added unless exactly one of the first and third dash-separated
					// parts equals the application year. A text with fewer than three parts throws
					// there, and the empty catch adds no message.
					if (!(arr[0].equals(ano) ^ arr[2].equals(ano))) {
						err_list
								.add_msg(new CHValid_Msg(
										"dataInicio",
										"Data Prevista Inicio: A data (ano) não pode ser diferente do \"Ano de Candidatura\" (Pág. 2)  - %o"));
					}
				} catch (Exception ex) {
					
				}
			}
		}

		if (PAG.getJTextField_DataConclusao().getText().length() == 0) {
			err_list.add_msg(new CHValid_Msg("dataConclusao",
					"Data Prevista Conclusão - %o"));
		} else {
			
			String data = PAG.getJTextField_DataConclusao().getText();
			String[] arr = data.split("-"); // "yyyy-mm-dd"

			end_length = arr[0].length();

			if (arr[0].length() != 4) {
				err_list
						.add_msg(new CHValid_Msg("dataConclusao",
								"Data Prevista Conclusão: Formato correcto aaaa-mm-dd  - %o"));
			} else {
				try {
					// Same year test as for the start date, applied to the end date.
					if (!(arr[0].equals(ano) ^ arr[2].equals(ano))) {
						err_list.add_msg(new CHValid_Msg("dataConclusao",
								"Data Prevista Conclusão: A data (ano) não pode ser diferente do \"Ano de Candidatura\" (Pág. 2) - %o"));
					}
				} catch (Exception ex) {
					
				}
			}
		}
		// qualquer um tem de ser aaaa, ou seja, 4 digitos
		// se um for do comprimento curto, e não o outro, nunca o irá ser contra-validado

		// data conclusão >= data inicial
		if (ini_length == 4 && end_length == 4 && PAG.getJTextField_DataConclusao().getText().length() == 10
				&& PAG.getJTextField_DataInicio().getText().length() == 10) {
			// Runs only for two ten-character dates. It compares year, then month, then day, and
			// adds one message for the first part where the end is earlier: 2010-05-20 to
			// 2010-05-10 gives the day message. A part that is not a number adds a single format
			// message on dataInicio.
			String[] dtInicio;
			String[] dtFim;
			try {
				dtInicio = PAG.getJTextField_DataInicio().getText().split("-");
				dtFim = PAG.getJTextField_DataConclusao().getText().split("-");
				int ano1 = Integer.parseInt(dtInicio[0]);
				int ano2 = Integer.parseInt(dtFim[0]);
				int mes1 = Integer.parseInt(dtInicio[1]);
				int mes2 = Integer.parseInt(dtFim[1]);
				int dia1 = Integer.parseInt(dtInicio[2]);
				int dia2 = Integer.parseInt(dtFim[2]);

				if (ano2 < ano1) {
					err_list.add_msg(new CHValid_Msg("dataConclusao",
							"A \"Data Prevista Conclusão\" (ano) não pode ser anterior à \"Data Prevista Inicio\" - %o"));
				} else if (ano2 == ano1 && mes2 < mes1) {
					err_list.add_msg(new CHValid_Msg("dataConclusao",
							"A \"Data Prevista Conclusão\" (mês) não pode ser anterior à \"Data Prevista Inicio\" - %o"));
				} else if (ano2 == ano1 && mes2 == mes1 && dia2 < dia1) {
					err_list.add_msg(new CHValid_Msg("dataConclusao",
							"A \"Data Prevista Conclusão\" (dia) não pode ser anterior à \"Data Prevista Inicio\" - %o"));
				}

			} catch (Exception ex) {
				err_list.add_msg(new CHValid_Msg("dataInicio",
						"\"Data Prevista Inicio\" ou \"Data Prevista Conclusão\" inválida. " +
						"Formato correcto: aaaa-mm-dd  - %o"));
			}
		}

		// The four text fields below are only checked for being empty; the amount fields are not
		// checked in this method.
		if (PAG.getJTextField_Programa().getText().length() == 0) {
			err_list.add_msg(new CHValid_Msg("programa", "Programa - %o"));
		}
		if (PAG.getJTextField_Medida().getText().length() == 0) {
			err_list.add_msg(new CHValid_Msg("medida", "Medida - %o"));                   
		}
		if (PAG.getJTextField_Projecto().getText().length() == 0) {                    
			err_list.add_msg(new CHValid_Msg("projecto", "Projecto - %o"));
		}
		if (PAG.getJTextField_DesignacaoProjecto().getText().length() == 0) {
			err_list.add_msg(new CHValid_Msg("designProjecto", "Designação do Projecto - %o"));
		}

		return err_list;
	}

}
