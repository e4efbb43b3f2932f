package fme;

/** Table Grupo: it has no page in this program, so no columns and no rows. */
class CBTabela_Grupo extends CBTabela {

	CBTabela_Grupo() {
		tag = "Grupo";
	}
}
