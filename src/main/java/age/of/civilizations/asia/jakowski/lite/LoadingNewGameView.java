package age.of.civilizations.asia.jakowski.lite;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Starting a new game from the chosen settings (view 26); reset() makes the game, and the next tick
 * goes on to its view.
 */
class LoadingNewGameView extends Loading {
	private Random oRandom = new Random();

	protected void reset() {
		Scenario oScenario = oCFG.getScenario();
		if (oCFG.getMM().getRGM() != null && oCFG.getMM().getRGM().getGameStartedFromRGM()) {
			// The civilization chosen for the random game is empire 1, and active, with as many
			// active as before.
			int iEmpireID = oCFG.getMM().getRGM().getPlayerCivilizationID() + 1;
			Empire oEmpire = CFG.oEmpire[1];
			CFG.oEmpire[1] = CFG.oEmpire[iEmpireID];
			CFG.oEmpire[iEmpireID] = oEmpire;
			// Stops at the first active slot from 1 on, moving its place to slot 0.
			for (int i = 1; !oScenario.getActiveEmpire(0); i++) {
				if (oScenario.getActiveEmpire(i)) {
					oScenario.setActiveEmpire(i, false);
					oScenario.setActiveEmpire(0, true);
				}
			}
		}
		else if (oCFG.getMM().getNewCustomGame() != null && oCFG.getMM().getNewCustomGame().getRandomEmpireMode())
			oCFG.getPlayer().setRandomEmpire();
		// The colour set on the colour screen becomes the player's civilization's.
		if (!oCFG.getMM().getECM().getLoadMenu()) {
			Slider[] oSlider = oCFG.getMM().getECM().getSlider();
			// Sliders 0, 1 and 2 are red, green and blue.
			oCFG.getEmpire(oCFG.getPlayer().getEmpireID()).setColor((int)oSlider[0].getCurrent(), (int)oSlider[1].getCurrent(), (int)oSlider[2].getCurrent());
			oCFG.getMM().getECM().setLoadMenu(true);
		}
		Map oMap = oCFG.getMap();
		oMap.loadMap();
		// Each active empire gets a province: spread over the map, or a free one at random.
		List<Integer> lEmpireID = new ArrayList<Integer>();
		int iActive = oScenario.getNumOfActiveEmpires();
		// Stops once every province has an owner, so no more empires than provinces get one.
		for (int i = 0; i < oScenario.getNumOfEmpiresInScenario(oScenario.getScenarioID()) && lEmpireID.size() < oMap.getProvinceLength(); i++) {
			if (oScenario.getActiveEmpire(i)) {
				// Empires are spread evenly in order: 80 provinces and 4 active give 0, 20, 40 and
				// 60.
				int iProvinceID = lEmpireID.size() * oMap.getProvinceLength() / iActive;
				if (oCFG.getRandomPlacment())
					do
						iProvinceID = oRandom.nextInt(oMap.getProvinceLength());
					while (oMap.getOwner(iProvinceID) != 0);
				// Scenario slot i is owner i + 1, since owner 0 is neutral.
				oMap.setOwner(iProvinceID, i + 1);
				lEmpireID.add(i + 1);
			}
		}
		// The rest go to the empires at random, or stay neutral.
		for (int i = 0; oCFG.getRandomFill() && i < oMap.getProvinceLength(); i++)
			if (oMap.getOwner(i) == 0)
				oMap.setOwner(i, lEmpireID.get(oRandom.nextInt(lEmpireID.size())));
		// News, the bar's width and Continue are refreshed last, once the new game exists.
		oCFG.getMM().getGameMenu().getNews().clearData();
		oCFG.getMM().getGameMenu().updateEmpireWidth();
		oCFG.getMM().getGamesMenu().getButton(1).setClickable(true);
	}

	protected void update() {
		oCFG.setViewID(iToViewID);
	}
}
