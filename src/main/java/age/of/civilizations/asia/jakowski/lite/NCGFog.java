package age.of.civilizations.asia.jakowski.lite;

/**
 * The fog of war of a new game (view 21): off, standard or full.
 */
class NCGFog extends NCGPicker {
	protected String getTitle() {
		return oCFG.getLanguage().getFogOfWar();
	}

	protected String[] getChoices() {
		// The order gives the stored type: 0 off, 1 standard, 2 full.
		return new String[] {oCFG.getLanguage().getOff(), oCFG.getLanguage().getStandard(), oCFG.getLanguage().getFull()};
	}

	protected int getCurrent() {
		return oCFG.getFogOfWarType();
	}

	protected void setCurrent(int iID) {
		oCFG.setFogOfWarType(iID);
		// A game menu that hasn't been made yet is skipped.
		if (oCFG.getMM().getNewCustomGame() != null)
			oCFG.getMM().getNewCustomGame().updateFogOfWarButton();
		if (oCFG.getMM().getRGM() != null)
			oCFG.getMM().getRGM().updateFogOfWarButton();
	}
}
