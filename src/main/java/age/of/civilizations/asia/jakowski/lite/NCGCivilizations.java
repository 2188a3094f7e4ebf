package age.of.civilizations.asia.jakowski.lite;

/**
 * The civilizations of the scenario that take part in a new game (view 7), one tick row each, and
 * Back. The last active one stays active.
 */
class NCGCivilizations extends Screen {
	NCGCivilizations() {
		int iNum = oCFG.getScenario().getNumOfEmpiresInScenario(oCFG.getScenario().getScenarioID());
		// One row per civilization of the scenario plus Back. Row i is scenario slot i, which is
		// empire i + 1.
		String[] sRow = new String[iNum + 1];
		boolean[] bTick = new boolean[iNum + 1];
		for (int i = 0; i < iNum; i++) {
			sRow[i] = oCFG.getEmpire(i + 1).getEmpireName();
			bTick[i] = oCFG.getScenario().getActiveEmpire(i);
		}
		sRow[iNum] = oCFG.getLanguage().getBack();
		loadList(oCFG.getLanguage().getCivilizations(iNum), sRow, bTick);
		// Back is the last row and has no tick box.
		getButton(iNum).setTypeOfButton(3);
	}

	protected void actionButton(int iID) {
		if (iID < getButtonLength() - 1) {
			// Unticking is refused when it would leave no civilization active. The box is then set
			// from the stored state either way.
			if (!oCFG.getScenario().getActiveEmpire(iID) || oCFG.getScenario().getNumOfActiveEmpires() > 1)
				oCFG.getScenario().setActiveEmpire(iID, !oCFG.getScenario().getActiveEmpire(iID));
			getButton(iID).setCheckboxState(oCFG.getScenario().getActiveEmpire(iID));
		}
		else
			oCFG.setViewID(3);
	}
}
