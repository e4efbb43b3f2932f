/*
 * Binds the promoter page's application-year text field and data-authorisation checkbox to two
 * named fields, then checks them. The constructor registers the fields only when the page exists.
 * init then makes the current year both bounds of the year validator and the default value, and
 * on_update restores that year when an earlier one is entered. validar extracts the values and
 * reports each field left empty.
 */
package fme;

import java.util.Calendar;

import javax.swing.JOptionPane;

class CBRegisto_DadosGerais	extends CBRegisto
{
	public String getPagina() {return "IdPromotor";}

	Frame_IdPromotor PAG=null;
	
	boolean firstTimeUpdate = true;
	
	CBRegisto_DadosGerais()
	{
		tag="DadosGerais";

		PAG=(Frame_IdPromotor)fmeFrame.Paginas.getPage("IdPromotor");
		// Without the page, no fields are registered and started is left unset.
		if (PAG==null)	return;
		started=true;

		Campos.add(new CHCampo_Text("ano_cand",PAG.getjTextField_AnoCand(),CFLib.VLD_ANO,this));
				
		CHCampo_Opt aut=new CHCampo_Opt("aut_dados",this);
		aut.setOptions("1","0");
		aut.addComponent(PAG.getJCheckBox_AutSim());
		aut.dummy=PAG.jCheckBox_AutClear;
		Campos.add(aut);
		
	}

	void init()
	{
		Calendar c = Calendar.getInstance();	
		// Both bounds become the current year, which on_update uses as the lowest year it accepts.
		CFLib.VLD_ANO_CAND.ano_inicial = c.get(Calendar.YEAR);
		CFLib.VLD_ANO_CAND.ano_final = c.get(Calendar.YEAR);
		
		getByName("ano_cand").setStringValue(Integer.toString(c.get(Calendar.YEAR)));
		on_update("ano_cand");
		firstTimeUpdate = false;
	}
	
	
	@Override
	void on_update(String tag)
	{
		if (tag.equals("ano_cand")){
			int trg=CFLib.VLD_ANO_CAND.ano_inicial;
			String  value=PAG.getjTextField_AnoCand().getText();
			int ano = 0;
			if (value.length()>0) ano=Integer.parseInt(value);
			// Years of 1900 or below, including the 0 that an empty field yields, are not checked.
			// With a lower bound Y, entering Y-1 shows the warning and puts Y back.
			if (ano>1900 && ano<trg){
				JOptionPane.showMessageDialog(PAG.getjTextField_AnoCand(),"O Ano de candidatura não pode ser inferior ao ano corrente.");
				getByName("ano_cand").setStringValue (Integer.toString(CFLib.VLD_ANO_CAND.ano_inicial));
			}
			
		}
	}

	CHValid_Grp validar(CHValid_Grp err_list)
	{
		if (err_list==null) err_list=new CHValid_Grp(this,"Dados Gerais");

		extract();
		if (getByName("ano_cand").isEmpty())	
			err_list.add_msg(new CHValid_Msg("ano_cand","Ano de Candidatura - %o"));
		if (getByName("aut_dados").isEmpty()) 
			err_list.add_msg(new CHValid_Msg("aut_dados","Autorização de utilização de dados - %o"));

		return err_list;	
	}
		
}
