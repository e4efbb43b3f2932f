/*
 * Holds the budget totals for the "Orcamento" page. These are the overall totals, plus the total,
 * public, FEADER and OE amounts for headings 01, 02, 06 and 07. Each is bound to a text field with
 * the two-decimal value validator. CBTabela_Orcamento writes these fields by name through
 * CBData.OrcamentoProjectoReg after table changes, and validar adds no checks.
 */
package fme;

class CBRegisto_Orcamento extends CBRegisto
{
	Frame_Orcamento PAG=null;
	
	CBRegisto_Orcamento()
	{
		tag="OrcamentoProjectoReg";

		PAG=(Frame_Orcamento)fmeFrame.Paginas.getPage("Orcamento");
		if (PAG==null)	return;
		started=true;

		Campos.add(new CHCampo_Text("totalDespTotal",PAG.getJTextField_DespesaTotal(),CFLib.VLD_VALOR_02,this));
		Campos.add(new CHCampo_Text("totalDespPublica",PAG.getJTextField_DespesaPublica(),CFLib.VLD_VALOR_02,this));
		// The name "totalFreader" must match the name calcTotalPerRubrica writes to, so renaming
		// it means changing both places.
		Campos.add(new CHCampo_Text("totalFreader",PAG.getJTextField_Feader(),CFLib.VLD_VALOR_02,this));
		Campos.add(new CHCampo_Text("totalOe",PAG.getJTextField_OE(),CFLib.VLD_VALOR_02,this));
		// Receives the sum of IVA over all table rows, not a per-heading amount.
		Campos.add(new CHCampo_Text("totalIva",PAG.getJTextField_Iva(),CFLib.VLD_VALOR_02,this));

		// Per-heading names follow "<kind>0<n>", matching the names calcTotalPerRubrica builds
		// from its rubricas array. Any heading added there needs four matching fields here.
		Campos.add(new CHCampo_Text("desptotal01",PAG.getJTextField_DespesaTotalRub01(),CFLib.VLD_VALOR_02,this));
		Campos.add(new CHCampo_Text("desppublica01",PAG.getJTextField_DespesaPublicaRub01(),CFLib.VLD_VALOR_02,this));
		Campos.add(new CHCampo_Text("feader01",PAG.getJTextField_FeaderRub01(),CFLib.VLD_VALOR_02,this));
		Campos.add(new CHCampo_Text("oe01",PAG.getJTextField_OERub01(),CFLib.VLD_VALOR_02,this));
		
		Campos.add(new CHCampo_Text("desptotal02",PAG.getJTextField_DespesaTotalRub02(),CFLib.VLD_VALOR_02,this));
		Campos.add(new CHCampo_Text("desppublica02",PAG.getJTextField_DespesaPublicaRub02(),CFLib.VLD_VALOR_02,this));
		Campos.add(new CHCampo_Text("feader02",PAG.getJTextField_FeaderRub02(),CFLib.VLD_VALOR_02,this));
		Campos.add(new CHCampo_Text("oe02",PAG.getJTextField_OERub02(),CFLib.VLD_VALOR_02,this));
		
		Campos.add(new CHCampo_Text("desptotal06",PAG.getJTextField_DespesaTotalRub06(),CFLib.VLD_VALOR_02,this));
		Campos.add(new CHCampo_Text("desppublica06",PAG.getJTextField_DespesaPublicaRub06(),CFLib.VLD_VALOR_02,this));
		Campos.add(new CHCampo_Text("feader06",PAG.getJTextField_FeaderRub06(),CFLib.VLD_VALOR_02,this));
		Campos.add(new CHCampo_Text("oe06",PAG.getJTextField_OERub06(),CFLib.VLD_VALOR_02,this));
		
		Campos.add(new CHCampo_Text("desptotal07",PAG.getJTextField_DespesaTotalRub07(),CFLib.VLD_VALOR_02,this));
		Campos.add(new CHCampo_Text("desppublica07",PAG.getJTextField_DespesaPublicaRub07(),CFLib.VLD_VALOR_02,this));
		Campos.add(new CHCampo_Text("feader07",PAG.getJTextField_FeaderRub07(),CFLib.VLD_VALOR_02,this));
		Campos.add(new CHCampo_Text("oe07",PAG.getJTextField_OERub07(),CFLib.VLD_VALOR_02,this));
		
	}

	/**
	 * Returns the register tag, not the "Orcamento" key used to find the frame.
	 */
	public String getPagina() {	return tag; }
	
	@Override
	void clear() {super.clear();}
	
	/**
	 * Adds no messages and returns err_list as received, which may be null.
	 */
	CHValid_Grp validar(CHValid_Grp err_list)
	{
		return err_list;	
	}

	
}
