package fme;

/** Table PostosTrabalho1: it has no page in this program, so no columns and no rows. */
class CBTabela_PostosTrabalho1 extends CBTabela {

	CBTabela_PostosTrabalho1() {
		tag = "PostosTrabalho1";
	}
}
