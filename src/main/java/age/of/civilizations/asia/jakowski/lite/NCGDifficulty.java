/*
 * Lists the language's difficulty levels as the picker's choices and ticks the stored difficulty.
 * A pick stores the chosen index and refreshes the difficulty label on the custom-game and
 * random-game menus.
 */
package age.of.civilizations.asia.jakowski.lite;

/**
 * The difficulty of a new game (view 18).
 */
class NCGDifficulty extends NCGPicker {
	protected String getTitle() {
		return oCFG.getLanguage().getDifficulty();
	}

	protected String[] getChoices() {
		String[] sLevel = new String[oCFG.getLanguage().getDifficultyLevelLength()];
		for (int i = 0; i < sLevel.length; i++)
			sLevel[i] = oCFG.getLanguage().getDifficultyLevel(i);
		return sLevel;
	}

	protected int getCurrent() {
		return oCFG.getDifficulty();
	}

	protected void setCurrent(int iID) {
		oCFG.setDifficulty(iID);
		// MenuManager.loadView builds both menus only when they are first opened, so either one
		// can still be null here.
		if (oCFG.getMM().getNewCustomGame() != null)
			oCFG.getMM().getNewCustomGame().updateDifficultyButton();
		if (oCFG.getMM().getRGM() != null)
			oCFG.getMM().getRGM().updateDifficultyButton();
	}
}
