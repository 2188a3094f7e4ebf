package age.of.civilizations.asia.jakowski.lite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

/**
 * Makes the shared objects of the game, updates and draws the current view each frame, and turns
 * touches into presses, drags and scrolls. The render loop and the touches come from two threads,
 * so each of them holds the panel's lock.
 */
class GamePanel {
	private CFG oCFG = new CFG();
	private Paint oPaint = new Paint();
	private int iActiveSlider = -1;
	private int iTouchY, iLastY;

	GamePanel(Context oContext) {}

	/**
	 * Order matters. The image manager comes before anything reading the gui scale, and the
	 * empires before the player picks one. The menus come before a view is loaded.
	 */
	protected void InitGP() {
		DisplayMetrics oMetrics = oCFG.getContext().getResources().getDisplayMetrics();
		CFG.iWidth = oMetrics.widthPixels;
		CFG.iHeight = oMetrics.heightPixels;
		CFG.oIM = new ImageManager(oMetrics.density);
		CFG.oLanguage = new Language();
		CFG.oScenario = new Scenario();
		CFG.oScenario.loadEmpires();
		CFG.oMap = new Map();
		CFG.oMM = new MenuManager();
		CFG.oPlayer = new Player();
		// The game menu doesn't exist yet, so the random empire measures nothing; the game menu
		// made next measures it.
		CFG.oPlayer.setRandomEmpire();
		CFG.oMM.loadView(0);
		// loadMap calls the player's buildCanSeeArmy, so the player has to exist first.
		CFG.oMap.loadMap();
		oPaint.setTypeface(oCFG.getBoldFont());
		oPaint.setAntiAlias(oCFG.getAnitAlias());
		// Starts on the start screen with no slide.
		oCFG.setViewIDWithoutAnimation(2);
	}

	protected synchronized void update() {
		oCFG.getMM().update();
	}

	protected synchronized void draw(Canvas oCanvas) {
		// The flag is cleared first, so a redraw asked for after this point gets the next frame.
		oCFG.setRedraw(false);
		oCanvas.drawColor(Color.rgb(30, 32, 36));
		oCFG.getMM().draw(oCanvas, oPaint);
	}

	protected synchronized boolean onTouch(MotionEvent event) {
		int iX = (int)event.getX(), iY = (int)event.getY();
		Screen oView = oCFG.getMM().getView(oCFG.getViewID());
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Scroll distances are measured from the touch point.
			iTouchY = iLastY = iY;
			iActiveSlider = -1;
			// The last slider whose rows contain the touch wins. A button is pressed only when no
			// slider is hit.
			for (int i = 0; oView.getSlider() != null && i < oView.getSlider().length; i++)
				if (iY >= oView.getSlider()[i].getYPos() && iY < oView.getSlider()[i].getYPos() + oView.getSlider()[i].getHeight())
					iActiveSlider = i;
			if (iActiveSlider >= 0)
				oView.getSlider()[iActiveSlider].updateSlider(iX);
			else {
				int iID = oView.getButtonID(iX, iY);
				// A button that can't be pressed is never marked active.
				oCFG.setActiveButtonID(iID >= 0 && oView.getButton(iID).getClickable() ? iID : -1);
			}
			if (oCFG.getViewID() == 0)
				oCFG.getMap().setActiveProvince(oCFG.getMap().getProvinceID(iX, iY));
			break;
		case MotionEvent.ACTION_MOVE:
			if (iActiveSlider >= 0)
				oView.getSlider()[iActiveSlider].updateSlider(iX);
			else if (oView.getSliderMenu() != null && oView.getSliderMenu().getMoveable()) {
				// A move past a few pixels scrolls the list instead of pressing its button.
				if (Math.abs(iY - iTouchY) > CFG.iPadding * 2)
					oCFG.setActiveButtonID(-1);
				// Dragging up raises the menu position by the same pixels: a finger from 300 to
				// 280 adds 20.
				oView.getSliderMenu().setYMenuPos(oView.getSliderMenu().getYMenuPos() + iLastY - iY);
				iLastY = iY;
			}
			break;
		case MotionEvent.ACTION_UP:
			int iID = oCFG.getActiveButtonID();
			oCFG.setActiveButtonID(-1);
			iActiveSlider = -1;
			// A press fires only if the finger lifts on the same button it went down on.
			if (iID >= 0 && oView.getButtonID(iX, iY) == iID)
				oView.actionButton(iID);
			break;
		}
		oCFG.setRedraw(true);
		return true;
	}
}
