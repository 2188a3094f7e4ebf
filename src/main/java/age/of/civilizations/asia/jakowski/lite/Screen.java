package age.of.civilizations.asia.jakowski.lite;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * What the menu manager asks of every view. A screen that is only a list of rows makes the list
 * with loadList and keeps the rest.
 */
abstract class Screen {
	protected CFG oCFG = new CFG();
	/**
	 * Null until the screen builds its rows. draw and getButton need it, and getButtonLength gives
	 * 0 without it.
	 */
	protected SliderMenu oSliderMenu = null;

	protected void update() {}

	protected void draw(Canvas canvas, Paint paint, int iXTranslate) {
		oSliderMenu.draw(canvas, paint, iXTranslate);
	}

	protected void actionButton(int iID) {}

	protected Button getButton(int iID) {
		return oSliderMenu.getButton(iID);
	}

	protected int getButtonLength() {
		return oSliderMenu == null ? 0 : oSliderMenu.getButtonLength();
	}

	protected SliderMenu getSliderMenu() {
		return oSliderMenu;
	}

	protected Slider[] getSlider() {
		// A screen without sliders returns null.
		return null;
	}

	/**
	 * The last button under the point wins; the rows of a list count only inside its area.
	 */
	protected int getButtonID(int iX, int iY) {
		int iYMenuPos = 0;
		if (getSliderMenu() != null) {
			// A touch outside the list's area hits no row.
			if (!getSliderMenu().getInArea(iY))
				return -1;
			// This turns screen y into list y. Unscrolled with the area at 50, a touch at 80 is 30
			// down the list.
			iYMenuPos = getSliderMenu().getYMenuPos();
		}
		for (int i = getButtonLength() - 1; i >= 0; i--)
			if (getButton(i).contains(iX, iY + iYMenuPos))
				return i;
		return -1;
	}

	/**
	 * One screen-wide row for each text under the title; with bTick the rows have tick boxes.
	 */
	protected void loadList(String sTitle, String[] sRow, boolean[] bTick) {
		Button[] tempButton = new Button[sRow.length];
		// Row i is i button heights plus i + 1 paddings down the list. A tick box goes with type
		// 4, and without one the type is 3.
		for (int i = 0; i < sRow.length; i++)
			tempButton[i] = new Button(0, oCFG.getButtonHeight() * i + CFG.iPadding * (i + 1), bTick == null ? 3 : 4, sRow[i], bTick == null ? -1 : 50, true, bTick != null && bTick[i]);
		// The area starts under a title bar one button high and fills the rest of the screen.
		oSliderMenu = new SliderMenu(0, oCFG.getButtonHeight(), oCFG.getWidth(), oCFG.getHeight() - oCFG.getButtonHeight(), tempButton, sTitle, -1, false);
	}
}
