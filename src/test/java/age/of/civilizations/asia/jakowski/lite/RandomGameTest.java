/*
 * Robolectric tests of the random game menu, opened with index 2 from the start screen. They check
 * the civilization list behind index 6, how a pick or the random entry changes label 6, and that
 * starting the game (index 1 and a tick) reaches view 0 with the player among the active empires.
 */
package age.of.civilizations.asia.jakowski.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RandomGameTest {
	@Test
	public void thePickedCivilizationIsPlayedAmongAsManyAsTheSliderSays() {
		Game.start();
		Game.press(2);
		Slider oSlider = Game.view().getSlider()[0];
		// Dragging the first slider to its minimum gives a game with two empires, as asserted
		// below.
		Game.touch(MotionEvent.ACTION_DOWN, 0, oSlider.getYPos() + 1);
		Game.touch(MotionEvent.ACTION_UP, 0, oSlider.getYPos() + 1);
		Game.press(6);
		assertEquals(31, Game.oCFG.getViewID());
		String sName = Game.text(40);
		// Picking entry 40 in list view 31 returns to the menu, view 27.
		Game.press(40);
		assertEquals(27, Game.oCFG.getViewID());
		assertEquals("Civilization: [" + sName + "]", Game.text(6));
		Game.press(1);
		Game.tick();
		assertEquals(0, Game.oCFG.getViewID());
		assertEquals(sName, Game.oCFG.getEmpire(Game.oCFG.getPlayer().getEmpireID()).getEmpireName());
		assertEquals(2, Game.oCFG.getScenario().getNumOfActiveEmpires());
		Set<Integer> lOwner = new HashSet<Integer>();
		for (int i = 0; i < Game.oCFG.getMap().getProvinceLength(); i++)
			lOwner.add(Game.oCFG.getMap().getOwner(i));
		// Owner 0 is dropped, so only two empire owners remain, and one of them must be the
		// player.
		lOwner.remove(0);
		assertEquals(2, lOwner.size());
		assertTrue(lOwner.contains((int)Game.oCFG.getPlayer().getEmpireID()));
	}

	@Test
	public void theListIsSortedAndRandomClearsThePick() {
		Game.start();
		Game.press(2);
		Game.press(6);
		// Button 0 is the random entry, and buttons 1 to 177 hold the names; the strict comparison
		// also rules out duplicate names.
		assertEquals(178, Game.view().getButtonLength());
		for (int i = 2; i < 178; i++)
			assertTrue(Game.text(i - 1) + " < " + Game.text(i), Game.text(i - 1).compareTo(Game.text(i)) < 0);
		Game.press(5);
		Game.press(6);
		Game.press(0);
		// An ID of -1 means no civilization is picked, so the game chooses one.
		assertEquals(-1, Game.oCFG.getMM().getRGM().getPlayerCivilizationID());
		assertEquals("Civilization: [Random civilization]", Game.text(6));
	}

	@Test
	public void aRandomCivilizationIsAlwaysOneOfTheGame() {
		Game.start();
		// The pick is random, so ten rounds are run to catch a player outside the game.
		for (int i = 0; i < 10; i++) {
			Game.press(2);
			Game.press(1);
			Game.tick();
			assertEquals(0, Game.oCFG.getViewID());
			// The active flags are indexed from 0 and empire IDs from 1, which is why one is
			// subtracted.
			assertTrue(Game.oCFG.getScenario().getActiveEmpire(Game.oCFG.getPlayer().getEmpireID() - 1));
			Game.back();
		}
	}
}
