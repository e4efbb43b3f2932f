package fme;

/** Table PostosTrabalho2: it has no page in this program, so no columns and no rows. */
class CBTabela_PostosTrabalho2 extends CBTabela {

	CBTabela_PostosTrabalho2() {
		tag = "PostosTrabalho2";
	}
}
