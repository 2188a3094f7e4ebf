/*
 * Checks that picking map 2 from the map list passes through the loading view and returns to the
 * list with map 2 ticked. It also checks that borders are rebuilt at scale 1.5, so the first
 * border runs at x = 24 from y 0 to 24.
 */
package age.of.civilizations.asia.jakowski.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapSizeTest {
	@Test
	public void anotherMapLoadsAndComesBackTicked() {
		Game.start();
		Game.press(3);
		assertEquals(12, Game.oCFG.getViewID());
		Game.press(2);
		assertEquals(10, Game.oCFG.getViewID());
		Game.tick();
		assertEquals(12, Game.oCFG.getViewID());
		assertEquals(2, Game.oCFG.getScenario().getMapID());
		assertEquals(1.5f, Game.oCFG.getScenario().getMapScale(), 0);
		assertTrue(Game.view().getButton(2).getCheckboxState());
		RectF oBounds = new RectF();
		Game.oCFG.getMap().getProvinceBorder(0).get(0).getPath().computeBounds(oBounds, true);
		assertEquals(new RectF(24, 0, 24, 24), oBounds);
		// Back from the map list takes the default case of onBackPressed, which is view 2.
		Game.back();
		assertEquals(2, Game.oCFG.getViewID());
	}
}
