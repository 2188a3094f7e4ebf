/*
 * Robolectric tests of menu behaviour: the about screen's store link, the error screen's return,
 * list dragging and which rows taps hit, and slider clamping.
 */
package age.of.civilizations.asia.jakowski.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	@Test
	public void aboutRateOpensTheStoreAndATapElsewhereGoesBack() {
		MainActivity oActivity = Game.start();
		Game.press(4);
		// A tap near the bottom of the about screen starts an ACTION_VIEW intent for the store
		// page and stays in view 1. A tap higher up returns to view 2.
		Game.tap(160, 460);
		Intent oIntent = shadowOf(oActivity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, oIntent.getAction());
		assertEquals("market://details?id=age.of.civilizations.example", oIntent.getDataString());
		assertEquals(1, Game.oCFG.getViewID());
		Game.tap(160, 200);
		assertEquals(2, Game.oCFG.getViewID());
	}

	@Test
	public void errorReturnsToItsViewAndRebuildsTheSavesList() throws Exception {
		MainActivity oActivity = Game.start();
		// showError switches to view 11 and remembers the view to return to; any tap or Back leads
		// there.
		Game.oCFG.getMM().getError().showError("No map", 3);
		assertEquals(11, Game.oCFG.getViewID());
		Game.tap(10, 10);
		assertEquals(3, Game.oCFG.getViewID());
		File oSaves = new File(oActivity.getFilesDir(), "saves");
		oSaves.mkdirs();
		new File(oSaves, "asia.save").createNewFile();
		Game.oCFG.getMM().getError().showError("No map", 17);
		Game.back();
		assertEquals(17, Game.oCFG.getViewID());
		// One save file gives its own row plus Back, and that save row is not clickable.
		assertEquals(2, Game.view().getButtonLength());
		assertEquals("asia.save", Game.text(0));
		assertFalse(Game.view().getButton(0).getClickable());
		Game.press(1);
		assertEquals(2, Game.oCFG.getViewID());
	}

	@Test
	public void aDragScrollsAListWithinItsRowsAndTapsHitTheScrolledRows() {
		Game.start();
		Game.press(0);
		SliderMenu oSliderMenu = Game.view().getSliderMenu();
		Game.touch(MotionEvent.ACTION_DOWN, 160, 80);
		Game.touch(MotionEvent.ACTION_MOVE, 160, 300);
		// Dragging down clamps the list at -iYPos, where iYPos is the button height of 50, so the
		// first row stays at the area's top.
		assertEquals(-50, oSliderMenu.getYMenuPos());
		Game.touch(MotionEvent.ACTION_MOVE, 160, -2000);
		Game.touch(MotionEvent.ACTION_UP, 160, -2000);
		// the Back row, 555 down the list, ends 5 above the bottom
		assertEquals(555 + 50 + 5 - 470, oSliderMenu.getYMenuPos());
		assertEquals(3, Game.oCFG.getViewID());
		// y = 20 lies in the title bar above the list area, so no row is hit.
		assertEquals(-1, Game.view().getButtonID(160, 20));
		// y = 440 lands on the scrolled Back row, which leads to view 2.
		Game.tap(160, 440);
		assertEquals(2, Game.oCFG.getViewID());
	}

	@Test
	public void aSliderTakesItsEndsFromAFingerPastThem() {
		Game.start();
		Game.press(2);
		Slider oSlider = Game.view().getSlider()[0];
		Game.touch(MotionEvent.ACTION_DOWN, 0, oSlider.getYPos() + 1);
		// A finger left of the track sets the least value, 2. At x = 320, past the right end, it
		// sets the greatest, 48.
		assertEquals(2, oSlider.getCurrent(), 0);
		Game.touch(MotionEvent.ACTION_MOVE, 320, oSlider.getYPos() + 1);
		Game.touch(MotionEvent.ACTION_UP, 320, oSlider.getYPos() + 1);
		assertEquals(48, oSlider.getCurrent(), 0);
		assertEquals(27, Game.oCFG.getViewID());
	}
}
