package age.of.civilizations.asia.jakowski.lite;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.robolectric.Robolectric;

/**
 * Starts the game anew and works it as a finger does. The render loop doesn't run under tests, so
 * tick() takes its place.
 */
class Game {
	static CFG oCFG = new CFG();

	static MainActivity start() {
		// Every CFG reads the same settings, so the ones the tests change are put back before each
		// new activity.
		oCFG.setGP(null);
		oCFG.setRandomPlacment(false);
		oCFG.setRandomFill(false);
		oCFG.setSandboxMode(false);
		oCFG.setFogOfWarType(0);
		oCFG.setDifficulty(1);
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	static Screen view() {
		return oCFG.getMM().getView(oCFG.getViewID());
	}

	static void touch(int iAction, int iX, int iY) {
		long lTime = SystemClock.uptimeMillis();
		MainActivity.activity.dispatchTouchEvent(MotionEvent.obtain(lTime, lTime, iAction, iX, iY, 0));
	}

	static void tap(int iX, int iY) {
		touch(MotionEvent.ACTION_DOWN, iX, iY);
		touch(MotionEvent.ACTION_UP, iX, iY);
	}

	/**
	 * Taps the middle of a button of the current view, its list scrolled to show it.
	 */
	static void press(int iID) {
		Button oButton = view().getButton(iID);
		int iY = oButton.getYPos() + oButton.getButtonHeight() / 2;
		if (view().getSliderMenu() != null) {
			// Scrolls so the button's middle sits mid-screen. The clamp may leave it elsewhere.
			view().getSliderMenu().setYMenuPos(iY - oCFG.getHeight() / 2);
			// Turns the list y into screen y for the tap.
			iY -= view().getSliderMenu().getYMenuPos();
		}
		oCFG.getGP().update();
		tap(oCFG.getWidth() / 2, iY);
	}

	static void back() {
		MainActivity.activity.onBackPressed();
	}

	static void tick() {
		// Runs at least one frame, then keeps going until any slide has ended.
		do
			oCFG.getGP().update();
		while (oCFG.getMM().getFromView() >= 0);
	}

	static String text(int iID) {
		return view().getButton(iID).getText();
	}
}
