/*
 * Checks that the start screen (view 2) opens view 1 at y 300 and view 3 at y 80, that button 1
 * can't be clicked, and that Back on the start screen finishes the activity.
 */
package age.of.civilizations.asia.jakowski.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startScreenRowsOpenTheirViewsAndBackLeaves() {
		MainActivity oActivity = Game.start();
		assertEquals(2, Game.oCFG.getViewID());
		assertFalse(Game.view().getButton(1).getClickable());
		Game.tap(160, 300);
		assertEquals(1, Game.oCFG.getViewID());
		Game.back();
		Game.tap(160, 80);
		assertEquals(3, Game.oCFG.getViewID());
		Game.back();
		Game.back();
		assertTrue(oActivity.isFinishing());
	}
}
