/*
 * Robolectric tests that start a fresh game and then check data held by the configuration: the
 * random player civilization, the size of the random active set, how borders scale with map size,
 * and the range of army visibility flags.
 */
package age.of.civilizations.asia.jakowski.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameDataTest {
	@Test
	public void aRandomEmpireIsAnActiveOne() {
		Game.start();
		Scenario oScenario = Game.oCFG.getScenario();
		// Leaves only slot 5 active, which is empire 6, so every random pick must return 6.
		for (int i = 0; i < oScenario.getNumOfEmpiresInScenario(0); i++)
			oScenario.setActiveEmpire(i, i == 5);
		for (int i = 0; i < 50; i++) {
			Game.oCFG.getPlayer().setRandomEmpire();
			assertEquals(6, Game.oCFG.getPlayer().getEmpireID());
		}
	}

	@Test
	public void randomActiveEmpiresAreExactlyAsMany() {
		Game.start();
		Scenario oScenario = Game.oCFG.getScenario();
		// Loading the random scenario, the last ID, makes all 177 of its civilizations active.
		oScenario.setScenarioID(oScenario.getScenarioLength());
		oScenario.loadEmpires();
		assertEquals(177, oScenario.getNumOfActiveEmpires());
		oScenario.buildRandomActiveEmpires(9);
		assertEquals(9, oScenario.getNumOfActiveEmpires());
	}

	@Test
	public void bordersScaleWithTheMapAndTheArmyFlagsFitItsProvinces() {
		Game.start();
		Map oMap = Game.oCFG.getMap();
		RectF oBounds = new RectF();
		oMap.getProvinceBorder(0).get(0).getPath().computeBounds(oBounds, true);
		// At map 0 (scale 1.0) the first border of province 0 is the vertical segment x = 16, from
		// y 0 to 16. Map 4 doubles it.
		assertEquals(new RectF(16, 0, 16, 16), oBounds);
		Game.oCFG.getScenario().setMapID(4);
		oMap.loadMap();
		oMap.getProvinceBorder(0).get(0).getPath().computeBounds(oBounds, true);
		assertEquals(new RectF(32, 0, 32, 32), oBounds);
		assertFalse(new Player().getCanSeeArmy(0));
		Player oPlayer = Game.oCFG.getPlayer();
		// Index 79 is stored but index 80 is not, so the flags stop at 79.
		oPlayer.setCanSeeArmy(79, true);
		oPlayer.setCanSeeArmy(80, true);
		assertTrue(oPlayer.getCanSeeArmy(79));
		assertFalse(oPlayer.getCanSeeArmy(80));
	}
}
