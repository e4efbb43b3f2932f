/*
 * Manages the budget table on the "Orcamento" page. Each row holds an economic classification
 * code, its description, an expense, its IVA, and the derived public expense split into FEADER and
 * OE. Editing a code fills in its description, and editing the expense or IVA recomputes the
 * derived amounts. Every edit, row copy or row deletion then runs calcTotalPerRubrica, which
 * writes column totals and per-heading sums into the budget register and the scheduling register.
 * validar checks that rows are complete and that at least one exists.
 */
package fme;

import java.util.Vector;

import javax.swing.JOptionPane;

class CBTabela_Orcamento extends CBTabela
{
	public String getPagina() {return pag;}
	
	Frame_Orcamento PAG=null;
	String pag=null;
	
	CBTabela_Orcamento()
	{
		pag="Orcamento";
		tag="OrcamentoProjectoTab";
		
		PAG=(Frame_Orcamento)fmeFrame.Paginas.getPage(pag);
		if (PAG==null)	return;
		// Registers this table on the frame.
		PAG.TabelaOrcamento = this;
		started=true;

		
		// Column indexes used later (0 code, 1 description, 4 to 6 derived amounts) depend on this
		// order.
		cols=new CHTabColModel[7];
				
		cols[0]=new CHTabColModel("classEconom","Classe Económica",3,true,true,null);
		cols[1]=new CHTabColModel("descricao","Descrição",3,false,true,null);
		cols[2]=new CHTabColModel("despTotal","Despesa Total",3,true,true,null);
		cols[3]=new CHTabColModel("iva","IVA",3,true,true,null);
		cols[4]=new CHTabColModel("despPublica","Despesa Publica",3,false,true,CFLib.VLD_VALOR_02);
		cols[5]=new CHTabColModel("feader","FEADER",3,false,true,CFLib.VLD_VALOR_02);
		cols[6]=new CHTabColModel("oe","OE",3,false,true,CFLib.VLD_VALOR_02);

		init_dados(10);		
		init_handler(PAG.getJTableTip_Orcamento());
		PAG.getJTableTip_Orcamento().tab=this;
		PAG.getJTableTip_Orcamento().setName("Tabela_Orcamento");
		PAG.getJTableTip_Orcamento().addKeyListener(new TableKeyListener(this));
		handler.width=PAG.getJScrollPane_Orcamento().getWidth()-21;
		init_handler(PAG.getJTableTip_Orcamento());
		handler.width=PAG.getJScrollPane_Orcamento().getWidth();
		
		
	    ui = new GroupableTableHeaderUI();
	    // Gives the header two rows. "Fonte Financiamento" sits over columns 5 and 6 on row 0,
	    // with FEADER and OE below it on row 1, while columns 0 to 4 take both rows.
	    ui.setH(2,PAG.getJTableTip_Orcamento());
        ui.add_col(0, 0, 1, 2, "<html>Classific.<br/> Económica</html>");
        ui.add_col(1, 0, 1, 2, "<html>Descrição</html>");
        ui.add_col(2, 0, 1, 2, "<html>Despesa</html>");
        ui.add_col(3, 0, 1, 2, "<html>IVA</html>");
        ui.add_col(4, 0, 1, 2, "<html>Despesa<br/>Pública</html>");
    	ui.add_col(5, 0, 2, 1, "<html>Fonte Financiamento</html>");
    	ui.add_col(5, 1, 1, 1, "<html>FEADER</html>");
    	ui.add_col(6, 1, 1, 1, "<html>OE</html>");


    		PAG.getJTableTip_Orcamento().getTableHeader().setUI(ui);
    		// Column 0 edits through a combo fed by CTabelas.ClassificEconomicaF1, the same shared
    		// table that _filter_populate_classificEconomica replaces.
    		handler.set_col_comboF( 0,0.11,"L",CTabelas.ClassificEconomicaF1,0,90);
    		handler.set_col_text  ( 1,0.20,"L");
    		handler.set_col_text  ( 2,0.30,"R");
    		handler.set_col_text  ( 3,0.20,"R");
    		handler.set_col_text  ( 4,0.23,"R");
    		handler.set_col_text  ( 5,0.23,"R");
    		handler.set_col_text  ( 6,0.23,"R");

	}

	/**
	 * Adds up every row's value via _lib.to_double; for example, rows "10.5" and "4" give 14.5.
	 */
	private double TotalOfCol(String colname){
		double total=0;
		for (int k=0;k<dados.size();k++)
			total+=_lib.to_double(getColValue(colname,k));
		return total;
	}
	
	/**
	 * When the promoter's "no financial autonomy" box is selected, the combo only gets codes not
	 * starting with 03, 04, 05 or 08. For example, "04.01" is dropped and "02.01" kept. The filter
	 * trims the shared table's data_table in place, so afterwards the shared table is rebuilt from
	 * ClassificEconomica with the "Movimento" filter. If every code is excluded, neither the combo
	 * nor the trimmed table is touched. Otherwise, the rebuilt table fills the combo with all its
	 * entries.
	 */
	public void _filter_populate_classificEconomica(SteppedComboBox combo, int row){
		
		if(CBData.Promotor.PAG.getJCheckBox_AutonomiaFinanc_Nao().isSelected()){
	
			CTabelaF1 filter = CTabelas.ClassificEconomicaF1;
			Vector<String[]> data_table = new Vector<String[]>();
			for(int k = 0; k < filter.data_table.size(); k++){
				String[] items = filter.data_table.elementAt(k);
				if(items[0].indexOf("04")!=0 &&
				    items[0].indexOf("08")!=0 &&
					items[0].indexOf("03")!=0 &&
					items[0].indexOf("05")!=0 )
					data_table.add(items);
				
			}
			if(data_table.size()>0){
				filter.data_table = data_table;
				filter._populateComboBox(combo, 0);
				CTabelas.ClassificEconomicaF1 =  new CTabelaF1(CTabelas.ClassificEconomica,"ClassificEconomicaF1");
				CTabelas.ClassificEconomicaF1.set_filter(1,"Movimento");
				
				
			}
			
		}
		else{
			CTabelas.ClassificEconomicaF1 =  new CTabelaF1(CTabelas.ClassificEconomica,"ClassificEconomicaF1");
			CTabelas.ClassificEconomicaF1.set_filter(1,"Movimento");
			CTabelas.ClassificEconomicaF1._populateComboBox(combo, 0);
		}
	}
	
	
	@Override
	void on_update(String colname,int nRow,String v)
	{
		super.on_update(colname,nRow,v);

		// If the row has a code, editing the code or description column replaces the description
		// with the one found for that code in ClassificEconomicaF1.
		if ((colname.equals("classEconom") || colname.equals("descricao")) && getColValue(0,nRow).length()>0){
			String code = getColValue(0,nRow);
			String descricao = CTabelas.ClassificEconomicaF1.lookup(0, code, 2);
			setColValue(1,nRow,descricao);
			
			calcTotalPerRubrica();
		}		
		else if(getColValue(0,nRow).length()==0){	
			setColValue(1,nRow,"");
			setColValue(4,nRow,"");
			setColValue(5,nRow,"");
			setColValue(6,nRow,"");
			calcTotalPerRubrica();
		}	
		
		// Runs even when one of the branches above has already run.
		if (colname.equals("despTotal") || colname.equals("iva")){	
			
			double despTotal=0;
			double iva=0;
			try{
				despTotal = _lib.to_double(getColValue("despTotal",nRow));
				iva = _lib.to_double(getColValue("iva",nRow));
			}
			catch(Exception e){
				JOptionPane.showMessageDialog(null,"Use ponto (.) como separador decimal. Ex.: 4.7");
				setColValue(colname,nRow,    "");
				return;
			}
			
			// An IVA above the expense is discarded. For example, an expense of 100 with IVA 120
			// clears the IVA and gives a public expense of 100.
			if(iva > despTotal){
				setColValue("iva",nRow,"");
				iva=0;
			}
			// Example: an expense of 1000 with IVA 230 gives a public expense of 770.0, FEADER
			// 577.5 and OE 192.5.
			double despPub = despTotal-iva;
			double feader = 0.75*despPub;
			double oe = 0.25*despPub;

			setColValue("despPublica" ,nRow,  despPub+"");
			setColValue("feader" ,nRow,  feader+"");
			setColValue("oe" ,nRow,  oe+"");
			
			calcTotalPerRubrica();
		}
		
	}

	@Override
	boolean on_copy_row(){
		// Totals are recomputed after the superclass changes the rows, so the registers match the
		// table.
		super.on_copy_row();
		calcTotalPerRubrica();
		
		return true;
	}

	@Override
	boolean on_del_row(){

		super.on_del_row();
		calcTotalPerRubrica();
		return true;
		
	}
	
	/**
	 * Computes the overall column totals, the funding percentages, and the sums for each budget
	 * heading, then writes them into the two registers by field name.
	 */
	private void calcTotalPerRubrica(){
		double despTotal = 0;
		double despPub = 0;
		double total_iva=0;
		double feader = 0;
		double oe = 0;
		String ntotal;
		String npublica;
		String nfeader;
		String noe;
		String value="";
		
		// SOMA de todos os orcamentos
		
		double despesaTotal = TotalOfCol("despTotal");
		double despesaPublica = TotalOfCol("despPublica");
		double totalFeader =  TotalOfCol("feader");
		double totalOe = TotalOfCol("oe");
		
		CBData.OrcamentoProjectoReg.getByName("totalDespTotal").setStringValue(despesaTotal+"");
		CBData.OrcamentoProjectoReg.getByName("totalDespPublica").setStringValue(despesaPublica+"");
		CBData.OrcamentoProjectoReg.getByName("totalFreader").setStringValue(totalFeader+"");
		CBData.OrcamentoProjectoReg.getByName("totalOe").setStringValue(totalOe+"");
		
		
		// With a public total of zero, both percentages are 0.
		double percFeader = despesaPublica==0 ? 0 : 100.0/despesaPublica*totalFeader;
		// For example, a public total of 1000 with OE 250 gives percOe 25.0.
		double percOe = despesaPublica==0 ? 0 : 100.0/despesaPublica*totalOe;

		CBData.Calendarizacao.getByName("montanteTotal").setStringValue(despesaTotal+"");
		CBData.Calendarizacao.getByName("montanteEleg").setStringValue(despesaPublica+"");
		CBData.Calendarizacao.getByName("valorFeader").setStringValue(totalFeader+"");
		CBData.Calendarizacao.getByName("valorOe").setStringValue(totalOe+"");
		// Exceptions from setting the two percentages are ignored, so the per-heading sums below
		// are still written.
		try{CBData.Calendarizacao.getByName("percOe").setStringValue(percOe+"");
			CBData.Calendarizacao.getByName("percFeader").setStringValue(percFeader+"");}
	    catch(Exception e){};		    
		
		// A row belongs to heading n when its code starts with "0n" or "00n". For example, "01.02"
		// goes to heading 01 and "06.01" to heading 06. Codes of other headings count only in the
		// overall totals and the IVA.
		int[] rubricas = { 1, 2, 6, 7 };
		
		boolean sumIva=true;
		
		for (int x=0;x<rubricas.length;x++){
			
			ntotal = "desptotal0" + rubricas[x];
			npublica = "desppublica0" + rubricas[x];
			nfeader = "feader0" + rubricas[x];
			noe =  "oe0" + rubricas[x];

			for (int k=0;k<dados.size();k++){	
				value = getColValue("classEconom",k);
				
				if ((value.indexOf("0"+rubricas[x]) == 0) || (value.indexOf("00"+rubricas[x]) == 0)){
					despTotal += _lib.to_double(getColValue("despTotal",k));
					despPub += _lib.to_double(getColValue("despPublica",k));
					feader +=  _lib.to_double(getColValue("feader",k));
					oe += _lib.to_double(getColValue("oe",k));
				}
				// IVA is summed over all rows only once, on the first pass
				if(sumIva)
					total_iva+=_lib.to_double(getColValue("iva",k));
			}
			// IVA is added only during the first heading's pass, so it is not counted four times.
			sumIva=false;
			CBData.OrcamentoProjectoReg.getByName(ntotal).setStringValue(despTotal+"");
			CBData.OrcamentoProjectoReg.getByName(npublica).setStringValue(despPub+"");
			CBData.OrcamentoProjectoReg.getByName(nfeader).setStringValue(feader+"");
			CBData.OrcamentoProjectoReg.getByName(noe).setStringValue(oe+"");
			// The accumulators reset for each heading, so each heading's fields hold only its own
			// rows.
			oe = 0;
			feader = 0;
			despPub = 0;
			despTotal = 0;
		}
		
			CBData.OrcamentoProjectoReg.getByName("totalIva").setStringValue(total_iva+"");
	}
	
	
	
	
	/**
	 * Scans the rows in order and stops at the first one that has an expense or IVA but no code,
	 * or a code missing its expense or IVA, adding only that message. If no row has a code,
	 * expense and IVA all filled, it reports an empty table. err_text is not used.
	 */
	CHValid_Grp validar(CHValid_Grp err_list, String err_text){

		if (err_list==null) err_list=new CHValid_Grp(this,"Orçamento do Projecto");
		
		boolean isEmpty=true;
		if(isEmpty){
			for (int k=0;k<dados.size();k++){		
				if (getColValue("classEconom",k).length()==0 && 
						(getColValue("despTotal",k).length()>0 || getColValue("iva",k).length()>0) ){
					err_list.add_msg(new CHValid_Msg("","A coluna \"Classific. Económica nunca deve estar vazia "+
						"quando a \"Despesa\" e/ou \"IVA\" está preenchido. - %o"));
					return err_list;
				}
				if (getColValue("classEconom",k).length()>0 && 
						(getColValue("despTotal",k).length()==0 || getColValue("iva",k).length()==0) ){
					err_list.add_msg(new CHValid_Msg("","Sempre que uma célula da coluna \"Classific. Económica\" é "+
						"preenchida toda a linha da tabela deve ser preenchida. - %o"));
					return err_list;
				}
				if ((getColValue("classEconom",k).length()>0) && (getColValue("despTotal",k).length()>0) && (getColValue("iva",k).length()>0))
					isEmpty = false;
			}
		}
		if(isEmpty)
			err_list.add_msg(new CHValid_Msg("", "A tabela encontra-se vazia. Deve ser preenchida pelo menos uma linha completa. - %o"));
		
		return err_list;
	}
	private String getMask(int nRow){
		return "RRR";
	}
	
	/**
	 * Adds nothing and returns err_list as received.
	 */
	CHValid_Grp validar1(CHValid_Grp err_list, String err_text)
	{
		
		return err_list;
	}
}
