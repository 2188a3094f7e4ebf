package age.of.civilizations.asia.jakowski.lite;

/**
 * The start screen (view 2): New game, Continue (once a game is loaded), Random game, Map size and
 * About.
 */
class GamesMenu extends Screen {
	/**
	 * Indexed by button; Continue goes straight to the game, view 0.
	 */
	private int[] iToViewID = {3, 0, 27, 12, 1};

	GamesMenu() {
		loadList(oCFG.getLanguage().getAgeofCivilizations(), new String[] {oCFG.getLanguage().getNewGame(), oCFG.getLanguage().getContinue(), oCFG.getLanguage().getRandomGame(), oCFG.getLanguage().getMapSize(), oCFG.getLanguage().getAbout()}, null);
		// Stays off until a new game has been made.
		getButton(1).setClickable(false);
	}

	protected void actionButton(int iID) {
		oCFG.setViewID(iToViewID[iID]);
	}
}
