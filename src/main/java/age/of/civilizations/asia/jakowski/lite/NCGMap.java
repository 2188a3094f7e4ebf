/*
 * Offers the scenario's map names as choices, ticks the current map ID and stores the picked index
 * in the scenario.
 */
package age.of.civilizations.asia.jakowski.lite;

/**
 * The map of a new game (view 9).
 */
class NCGMap extends NCGPicker {
	protected String getTitle() {
		return oCFG.getLanguage().getMap();
	}

	protected String[] getChoices() {
		String[] sMap = new String[oCFG.getScenario().getMapLength()];
		for (int i = 0; i < sMap.length; i++)
			sMap[i] = oCFG.getScenario().getMapName(i);
		return sMap;
	}

	protected int getCurrent() {
		return oCFG.getScenario().getMapID();
	}

	protected void setCurrent(int iID) {
		oCFG.getScenario().setMapID(iID);
	}
}
