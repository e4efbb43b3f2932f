package fme;

/** Record Caracterizacao: it has no page in this program, so no fields. */
class CBRegisto_Caracterizacao extends CBRegisto {

	CBRegisto_Caracterizacao() {
		tag = "Caracterizacao";
	}
}
