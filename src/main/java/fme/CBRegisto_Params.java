package fme;

/** Record Params: it has no page in this program, so no fields. */
class CBRegisto_Params extends CBRegisto {

	CBRegisto_Params() {
		tag = "Params";
	}
}
