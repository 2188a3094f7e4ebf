/*
 * Robolectric tests that walk the custom game setup (view 3) from the start screen (view 2)
 * through the shared Game helper and assert the view ID, button labels and CFG state after each
 * step. Every test begins with Game.start(). The same press index leads to different places
 * depending on the view reached just before, so the steps must keep their order.
 */
package age.of.civilizations.asia.jakowski.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewCustomGameTest {
	@Test
	public void aPickOnMapDifficultyAndFogSetsTheLabelAndReturns() {
		Game.start();
		Game.press(0);
		Game.press(2);
		// Index 2 on the setup screen opens the map picker, view 9; picking from it returns to
		// view 3, and label 2 then shows the map and its size.
		assertEquals(9, Game.oCFG.getViewID());
		Game.press(1);
		assertEquals(3, Game.oCFG.getViewID());
		assertEquals("Map: [Asia: Normal]", Game.text(2));
		// Each option opens a chooser, and index 2 in it is the value that label 5 or 6 then
		// shows.
		Game.press(5);
		Game.press(2);
		assertEquals("Difficulty: Hard", Game.text(5));
		Game.press(6);
		Game.press(2);
		assertEquals("Fog of war: Full", Game.text(6));
		// Picking from the list behind index 4 stays on view 3 but changes the player's empire,
		// here to Jin Dynasty.
		Game.press(4);
		Game.press(3);
		assertEquals(3, Game.oCFG.getViewID());
		assertEquals("Jin Dynasty", Game.oCFG.getEmpire(Game.oCFG.getPlayer().getEmpireID()).getEmpireName());
		// Index 0 in that same list switches the setup to random empire mode instead of a named
		// empire.
		Game.press(4);
		Game.press(0);
		assertTrue(Game.oCFG.getMM().getNewCustomGame().getRandomEmpireMode());
		Game.back();
		assertEquals(2, Game.oCFG.getViewID());
	}

	@Test
	public void ticksStayInStepWithTheRandomGame() {
		Game.start();
		Game.press(2);
		Game.back();
		Game.press(0);
		// Toggles 8 and 10 here must show up as checked boxes 5 and 7 in the random game menu,
		// because both menus read the same CFG flags.
		Game.press(8);
		Game.press(10);
		RandomGameMenu oRGM = Game.oCFG.getMM().getRGM();
		assertTrue(Game.oCFG.getRandomFill() && oRGM.getButton(5).getCheckboxState());
		assertTrue(Game.oCFG.getSandboxMode() && oRGM.getButton(7).getCheckboxState());
		Game.back();
		Game.press(2);
		Game.press(5);
		// Unticking in the random game (index 5) must clear box 8 of the custom setup as well.
		assertEquals(false, Game.oCFG.getMM().getNewCustomGame().getButton(8).getCheckboxState());
	}

	@Test
	public void civilizationTogglesChangeTheCountAndTheLastStays() {
		Game.start();
		Game.press(0);
		Game.press(3);
		// View 7 is the civilization list; toggling entries 0 and 1 turns two of the 22 off,
		// giving 20/22.
		assertEquals(7, Game.oCFG.getViewID());
		Game.press(0);
		Game.press(1);
		Game.back();
		assertEquals(3, Game.oCFG.getViewID());
		assertEquals("Asia 1200: [20/22 Civilizations]", Game.text(3));
		Scenario oScenario = Game.oCFG.getScenario();
		// Only empire 0 stays active, so pressing it again must not drop the count to zero, and
		// the label switches to the singular form.
		for (int i = 0; i < 22; i++)
			oScenario.setActiveEmpire(i, i == 0);
		Game.press(3);
		Game.press(0);
		Game.back();
		assertEquals("Asia 1200: [1/22 Civilization]", Game.text(3));
	}

	@Test
	public void resetGivesTheSlidersTheCivilizationsColourBack() {
		Game.start();
		Game.press(0);
		Game.press(9);
		assertEquals(32, Game.oCFG.getViewID());
		Slider oSlider = Game.view().getSlider()[0];
		// A touch at x 0, one pixel inside the slider, drags it to its minimum of 0.
		Game.touch(MotionEvent.ACTION_DOWN, 0, oSlider.getYPos() + 1);
		Game.touch(MotionEvent.ACTION_UP, 0, oSlider.getYPos() + 1);
		assertEquals(0, oSlider.getCurrent(), 0);
		Game.press(1);
		// Reset (index 1) sets the slider back to the red component of the player's civilization
		// colour.
		assertEquals(Game.oCFG.getEmpire(Game.oCFG.getPlayer().getEmpireID()).getR(), oSlider.getCurrent(), 0);
	}

	@Test
	public void labelsFollowTheMapSizeAndTheRandomGame() {
		Game.start();
		Game.press(0);
		Game.back();
		Game.press(2);
		Game.back();
		Game.press(3);
		Game.press(3);
		// The tick lets the change to a huge map take effect before leaving, and label 2 must
		// reflect it on return.
		Game.tick();
		Game.back();
		Game.press(2);
		assertEquals("Map: [Asia: Huge]", Game.text(2));
		Game.press(1);
		Game.tick();
		Game.back();
		Game.press(0);
		assertEquals("Map: [Asia: Huge]", Game.text(2));
		// After the random game ran, label 3 counts its active empires out of the 177 in the
		// random list.
		assertEquals("Random: [" + Game.oCFG.getScenario().getNumOfActiveEmpires() + "/177 Civilizations]", Game.text(3));
	}
}
