package fme;

/** Record Declaracao: it has no page in this program, so no fields. */
class CBRegisto_Declaracao extends CBRegisto {

	CBRegisto_Declaracao() {
		tag = "Declaracao";
	}
}
