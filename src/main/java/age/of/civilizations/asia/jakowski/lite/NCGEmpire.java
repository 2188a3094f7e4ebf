package age.of.civilizations.asia.jakowski.lite;

import java.util.ArrayList;
import java.util.List;

/**
 * The player's civilization for a new game (view 4): a random one, then each active civilization.
 */
class NCGEmpire extends Screen {
	// the empire of each row after the first
	private List<Integer> lEmpireID = new ArrayList<Integer>();

	NCGEmpire() {
		List<String> lRow = new ArrayList<String>();
		lRow.add(oCFG.getLanguage().getRandomCivilization());
		// Slot i is empire i + 1. Only active slots get a row, so row k picks lEmpireID.get(k -
		// 1).
		for (int i = 0; i < oCFG.getScenario().getNumOfEmpiresInScenario(oCFG.getScenario().getScenarioID()); i++) {
			if (oCFG.getScenario().getActiveEmpire(i)) {
				lEmpireID.add(i + 1);
				lRow.add(oCFG.getEmpire(i + 1).getEmpireName());
			}
		}
		loadList(oCFG.getLanguage().getSelectCivilization(), lRow.toArray(new String[0]), null);
	}

	/**
	 * A pick drops the colour edits made for the civilization before it.
	 */
	protected void actionButton(int iID) {
		// Row 0 turns random mode on. Any other row turns it off and sets that empire.
		oCFG.getMM().getNewCustomGame().setRandomEmpireMode(iID == 0);
		if (iID > 0)
			oCFG.getPlayer().setEmpireID(lEmpireID.get(iID - 1));
		// The colour screen reloads for the new civilization the next time it opens.
		oCFG.getMM().getECM().setLoadMenu(true);
		oCFG.setViewID(3);
	}
}
