/*
 * Supplies the texts that the screens and the news show. Most getters return a fixed English
 * string. The difficulty names are an array indexed by the level CFG stores, and civilization
 * names come from the scenario's data rather than from this class.
 */
package age.of.civilizations.asia.jakowski.lite;

/**
 * The texts of the game, in English.
 */
class Language {
	private CFG oCFG = new CFG();
	/**
	 * Indices 0 to 3 match CFG's difficulty; getDifficultyLevelLength reports 4, and any other
	 * index throws.
	 */
	private String[] sDifficultyLevel = {"Easy", "Normal", "Hard", "Very hard"};

	protected String getAgeofCivilizations() { return "Age of Civilizations"; }
	protected String getNewGame() { return "New game"; }
	protected String getContinue() { return "Continue"; }
	protected String getRandomGame() { return "Random game"; }
	protected String getMapSize() { return "Map size"; }
	protected String getAbout() { return "About"; }
	protected String getBack() { return "Back"; }
	protected String getPlay() { return "Play"; }
	protected String getRate() { return "Rate"; }
	protected String getContact() { return "Contact"; }
	protected String getLoading() { return "Loading"; }
	protected String getLoadGame() { return "Load game"; }
	protected String getMap() { return "Map"; }
	protected String getNormal() { return "Normal"; }
	protected String getLarge() { return "Large"; }
	protected String getColor() { return "Color"; }
	protected String getResetSettings() { return "Reset settings"; }
	protected String getProvinceSettins() { return "Province settings"; }
	protected String getCivilization() { return "Civilization"; }
	/**
	 * Singular only for exactly 1; 0 and 2 both give the plural.
	 */
	protected String getCivilizations(int iNum) { return iNum == 1 ? "Civilization" : "Civilizations"; }
	protected String getSelectCivilization() { return "Select civilization"; }
	protected String getRandomCivilization() { return "Random civilization"; }
	protected String getRandomPlacment() { return "Random placement"; }
	protected String getRandomFill() { return "Random fill"; }
	protected String getSandboxMode() { return "Sandbox mode"; }
	protected String getDifficulty() { return "Difficulty"; }
	/**
	 * Reads CFG's level on each call, so it follows setDifficulty at once; the default 1 gives
	 * Normal.
	 */
	protected String getDifficultyLevel() { return getDifficultyLevel(oCFG.getDifficulty()); }
	protected String getDifficultyLevel(int iLevel) { return sDifficultyLevel[iLevel]; }
	protected int getDifficultyLevelLength() { return sDifficultyLevel.length; }
	protected String getFogOfWar() { return "Fog of war"; }
	protected String getOff() { return "Off"; }
	protected String getStandard() { return "Standard"; }
	protected String getFull() { return "Full"; }
	/**
	 * Lower-case phrases with no subject, unlike the capitalised titles above.
	 */
	protected String getJoinedTheAlliance() { return "joined the alliance"; }
	protected String getSingsNonAgg() { return "signs a non-aggression pact"; }
	protected String getAcceptPeace() { return "accepts peace"; }
	protected String getDeclaresWarOn() { return "declares war on us"; }
	protected String getNonAggressionExpired() { return "non-aggression pact expired"; }
	protected String getRefusedToJoinAlliance() { return "refused to join the alliance"; }
	protected String getRejectedOurPeaceOffer() { return "rejected our peace offer"; }
	protected String getDeclinedNonAggressionPact() { return "declined the non-aggression pact"; }

	/**
	 * The name of a civilization of the civilizations data.
	 */
	protected String getEmpireName(int iCivilizationID) {
		// Element 0 of the scenario's row for that civilization. The id is one less than the index
		// the same civilization has in CFG's empire array, as the random game's swap uses it.
		return oCFG.getScenario().getCivilization(iCivilizationID)[0];
	}
}
