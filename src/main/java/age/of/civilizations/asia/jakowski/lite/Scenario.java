/*
 * Reads two raw text resources line by line on construction. Each civilizations line splits on
 * semicolons into a name and colour parts, and each scenarios line splits into a name and a comma
 * list of civilization indexes. loadEmpires turns the current scenario's list into the static
 * CFG.oEmpire array plus one active flag per slot; it must run before any active-empire method,
 * because those flags are not allocated until then. The new-game screens toggle and count these
 * flags. The map ID selects the name, the region flag by ID / 5 and the scale by ID % 5.
 */
package age.of.civilizations.asia.jakowski.lite;

import android.graphics.Bitmap;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The maps, the civilizations and the scenarios. Maps 0 to 4 are of Asia and 5 to 9 of East Asia,
 * each region in five sizes. The last line of the scenarios data is the random scenario, whose
 * civilizations are those of the random game; its ID is getScenarioLength().
 */
class Scenario {
	private CFG oCFG = new CFG();
	private Random oRandom = new Random();
	private String[] sMapName = {"Asia: Small", "Asia: Normal", "Asia: Large", "Asia: Huge", "Asia: Giant", "East Asia: Small", "East Asia: Normal", "East Asia: Large", "East Asia: Huge", "East Asia: Giant"};
	/**
	 * Indexed by map ID % 5, so both regions share these five scales; map 7 gets 1.5.
	 */
	private float[] fMapScale = {1.0f, 1.25f, 1.5f, 1.75f, 2.0f};
	private int iMapID = 0;
	private int iScenarioID = 0;
	// name, R, G and B of each civilization
	private List<String[]> lCivilization = new ArrayList<String[]>();
	/**
	 * Holds one name per scenarios line and is parallel by index to lScenarioCivilization.
	 */
	private List<String> lScenarioName = new ArrayList<String>();
	/**
	 * Holds the lCivilization indexes of each scenario, in slot order.
	 */
	private List<int[]> lScenarioCivilization = new ArrayList<int[]>();
	// scenario slot k is empire k + 1
	private boolean[] activeEmpire;

	Scenario() {
		for (String sLine : readLines(R.raw.civilizations))
			lCivilization.add(sLine.split(";"));
		// A line "Name;0,4,7" gives the name "Name" and civilizations {0, 4, 7}. A line without
		// ";" or with a non-numeric ID throws while the object is being built.
		for (String sLine : readLines(R.raw.scenarios)) {
			String[] sPart = sLine.split(";");
			String[] sID = sPart[1].split(",");
			int[] iCivilization = new int[sID.length];
			for (int i = 0; i < sID.length; i++)
				iCivilization[i] = Integer.parseInt(sID[i]);
			lScenarioName.add(sPart[0]);
			lScenarioCivilization.add(iCivilization);
		}
	}

	/**
	 * Loads the whole resource into a list, and try-with-resources closes the reader. An
	 * IOException is rethrown as the unchecked IllegalStateException, which lets the constructor
	 * declare nothing.
	 */
	private List<String> readLines(int iResourceID) {
		List<String> lLine = new ArrayList<String>();
		try (BufferedReader oReader = new BufferedReader(new InputStreamReader(oCFG.getContext().getResources().openRawResource(iResourceID)))) {
			for (String sLine = oReader.readLine(); sLine != null; sLine = oReader.readLine())
				lLine.add(sLine);
		}
		catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return lLine;
	}

	/**
	 * The empires of the current scenario, all active: slot 0 is the neutral one.
	 */
	protected void loadEmpires() {
		// iScenarioID must be a valid index. The random scenario is the last one, at
		// getScenarioLength().
		int[] iCivilization = lScenarioCivilization.get(iScenarioID);
		CFG.oEmpire = new Empire[iCivilization.length + 1];
		// Slot 0 is the neutral empire, nameless and grey (90, 90, 90), and scenario civilization
		// i goes to slot i + 1. So three civilizations give an array of four.
		CFG.oEmpire[0] = new Empire("", 90, 90, 90);
		for (int i = 0; i < iCivilization.length; i++) {
			String[] sCivilization = lCivilization.get(iCivilization[i]);
			CFG.oEmpire[i + 1] = new Empire(sCivilization[0], Integer.parseInt(sCivilization[1]), Integer.parseInt(sCivilization[2]), Integer.parseInt(sCivilization[3]));
		}
		// The flags are sized to the civilizations rather than to the array, so flag k belongs to
		// empire k + 1. They are rebuilt on every call, which drops earlier toggles.
		activeEmpire = new boolean[iCivilization.length];
		resetActiveEmpires();
	}

	protected void resetActiveEmpires() {
		for (int i = 0; i < activeEmpire.length; i++)
			activeEmpire[i] = true;
	}

	/**
	 * Needs iNum to be at most activeEmpire.length, because the loop stops only once that many
	 * flags are set. A draw that lands on a flag already set adds nothing, so the loop simply
	 * draws again.
	 */
	protected void buildRandomActiveEmpires(int iNum) {
		for (int i = 0; i < activeEmpire.length; i++)
			activeEmpire[i] = false;
		while (getNumOfActiveEmpires() < iNum)
			activeEmpire[oRandom.nextInt(activeEmpire.length)] = true;
	}

	protected boolean getActiveEmpire(int iID) {
		return activeEmpire[iID];
	}

	protected void setActiveEmpire(int iID, boolean active) {
		activeEmpire[iID] = active;
	}

	/**
	 * Scans every flag on each call, so the loop in buildRandomActiveEmpires rescans once per
	 * draw.
	 */
	protected int getNumOfActiveEmpires() {
		int iNum = 0;
		for (int i = 0; i < activeEmpire.length; i++)
			if (activeEmpire[i])
				iNum++;
		return iNum;
	}

	/**
	 * Reads the length of the given scenario's list, whichever scenario is currently loaded.
	 */
	protected int getNumOfEmpiresInScenario(int iScenarioID) {
		return lScenarioCivilization.get(iScenarioID).length;
	}

	protected String[] getCivilization(int iCivilizationID) {
		return lCivilization.get(iCivilizationID);
	}

	/**
	 * iID indexes the civilization list of the random scenario, which is the last scenarios line.
	 * The result is an index into lCivilization.
	 */
	protected int getRandomGameCivilization(int iID) {
		return lScenarioCivilization.get(getScenarioLength())[iID];
	}

	/**
	 * Returns one less than the line count, because the last line is the random scenario. With
	 * five lines this gives 4, which is also the random scenario's ID.
	 */
	protected int getScenarioLength() {
		return lScenarioName.size() - 1;
	}

	protected String getScenarioName(int iScenarioID, boolean bShort) {
		return lScenarioName.get(iScenarioID);
	}

	protected int getScenarioID() {
		return iScenarioID;
	}

	protected void setScenarioID(int iScenarioID) {
		this.iScenarioID = iScenarioID;
	}

	protected int getMapID() {
		return iMapID;
	}

	protected void setMapID(int iMapID) {
		this.iMapID = iMapID;
	}

	protected int getMapLength() {
		return sMapName.length;
	}

	protected String getMapName(int iMapID) {
		return sMapName[iMapID];
	}

	/**
	 * The argument, not the current map, chooses the flag: maps 0 to 4 give region 0 and maps 5 to
	 * 9 give region 1.
	 */
	protected Bitmap getMapFlag(int iMapID) {
		return oCFG.getIM().getMapFlag(iMapID / 5);
	}

	/**
	 * Uses the current map: for example, map 6 gives fMapScale[1], which is 1.25.
	 */
	protected float getMapScale() {
		return fMapScale[iMapID % 5];
	}

	// Outlines of eight regions of the colour screen's preview map, in the map's coordinates.
	protected int[] getEU296X() { return new int[] {1118, 1134, 1126}; }
	protected int[] getEU296Y() { return new int[] {404, 404, 420}; }
	/**
	 * Each outline pairs its X and Y arrays by index. Three points make a triangle and four make a
	 * rectangle, and every call returns new arrays.
	 */
	protected int[] getEU297X() { return new int[] {1150, 1166, 1166, 1150}; }
	protected int[] getEU297Y() { return new int[] {424, 424, 440, 440}; }
	protected int[] getEU298X() { return new int[] {1138, 1160, 1149}; }
	protected int[] getEU298Y() { return new int[] {402, 402, 418}; }
	protected int[] getEU299X() { return new int[] {1172, 1190, 1181}; }
	protected int[] getEU299Y() { return new int[] {406, 406, 424}; }
	protected int[] getEU300X() { return new int[] {1196, 1214, 1214, 1196}; }
	protected int[] getEU300Y() { return new int[] {424, 424, 442, 442}; }
	protected int[] getEU301X() { return new int[] {1206, 1230, 1218}; }
	protected int[] getEU301Y() { return new int[] {402, 402, 420}; }
	protected int[] getEU302X() { return new int[] {1234, 1252, 1243}; }
	protected int[] getEU302Y() { return new int[] {424, 424, 444}; }
	protected int[] getEU303X() { return new int[] {1240, 1258, 1258, 1240}; }
	protected int[] getEU303Y() { return new int[] {400, 400, 416, 416}; }
}
