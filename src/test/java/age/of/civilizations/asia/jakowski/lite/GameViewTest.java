/*
 * Robolectric tests that drive a game through taps, Back presses and ticks, then inspect province
 * owners, the redraw flag, the news ticker and the player's colour.
 */
package age.of.civilizations.asia.jakowski.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameViewTest {
	/**
	 * Scans every province and counts those owned by iEmpireID; passing 0 counts the neutral
	 * provinces.
	 */
	private int countOwners(int iEmpireID) {
		int iNum = 0;
		for (int i = 0; i < Game.oCFG.getMap().getProvinceLength(); i++)
			if (Game.oCFG.getMap().getOwner(i) == iEmpireID)
				iNum++;
		return iNum;
	}

	@Test
	public void playPlacesEachCivilizationAndRandomFillLeavesNoNeutralProvince() {
		Game.start();
		// Two presses start a custom game, and tick runs updates until the slide has ended with
		// view 0 shown.
		Game.press(0);
		Game.press(1);
		Game.tick();
		assertEquals(0, Game.oCFG.getViewID());
		for (int i = 1; i <= 22; i++)
			assertEquals(1, countOwners(i));
		// With random placement and random fill turned off by Game.start, each of the 22
		// civilizations holds one province and the other 58 of 80 stay neutral.
		assertEquals(80 - 22, countOwners(0));
		assertTrue(Game.oCFG.getMM().getGamesMenu().getButton(1).getClickable());
		Game.back();
		Game.press(1);
		assertEquals(0, Game.oCFG.getViewID());
		Game.back();
		Game.press(0);
		// Button 8 turns random fill on, so the second game leaves no province neutral.
		Game.press(8);
		Game.press(1);
		Game.tick();
		assertEquals(0, countOwners(0));
	}

	@Test
	public void aTappedProvinceStaysLitUntilATapOffTheMap() {
		Game.start();
		Game.press(0);
		Game.press(1);
		Game.tick();
		// A tap at (40, 80) lands on a province, which keeps the frame redrawing. A tap at (300,
		// 400) is off the map and lets redrawing stop.
		Game.tap(40, 80);
		Game.oCFG.setRedraw(false);
		Game.oCFG.getGP().update();
		assertTrue(Game.oCFG.getRedraw());
		Game.tap(300, 400);
		Game.oCFG.setRedraw(false);
		Game.oCFG.getGP().update();
		assertFalse(Game.oCFG.getRedraw());
	}

	@Test
	public void theNewsTickerDrawsTwoItemsAndScrollsUntilCleared() {
		Game.start();
		Game.press(0);
		Game.press(1);
		Game.tick();
		News oNews = Game.oCFG.getMM().getGameMenu().getNews();
		oNews.addNews(1, 3);
		oNews.addNews(2, 0);
		assertEquals(2, oNews.getNumOfNews());
		Bitmap oFrame = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);
		Game.oCFG.getGP().draw(new Canvas(oFrame));
		Bitmap oFirst = oFrame.copy(Bitmap.Config.ARGB_8888, false);
		for (int i = 0; i < 20; i++)
			Game.oCFG.getGP().draw(new Canvas(oFrame));
		// Twenty draws after the first, 21 in total, move the ticker to 21, one step per draw.
		assertEquals(21, oNews.getXPos());
		assertTrue(Game.oCFG.getRedraw());
		assertTrue(!oFirst.sameAs(oFrame));
		oNews.clearData();
		assertEquals(0, oNews.getNumOfNews());
		Game.oCFG.getGP().draw(new Canvas(oFrame));
		// Clearing the news resets the ticker position on the next draw.
		assertEquals(0, oNews.getXPos());
	}

	@Test
	public void theColourSetOnTheColourScreenIsThePlayersInTheGame() {
		Game.start();
		Game.press(0);
		Game.press(9);
		// Button 9 opens the colour screen. Dragging the first slider to x 320 sets red to 255,
		// but that value reaches the empire only once the game starts.
		Slider oSlider = Game.view().getSlider()[0];
		Game.touch(MotionEvent.ACTION_DOWN, 320, oSlider.getYPos() + 1);
		Game.touch(MotionEvent.ACTION_UP, 320, oSlider.getYPos() + 1);
		Game.back();
		assertNotEquals(255, Game.oCFG.getEmpire(Game.oCFG.getPlayer().getEmpireID()).getR());
		Game.press(1);
		Game.tick();
		assertEquals(255, Game.oCFG.getEmpire(Game.oCFG.getPlayer().getEmpireID()).getR());
	}
}
