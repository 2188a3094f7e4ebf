/*
 * Draws an array of buttons in index order, telling each one whether its index equals the active
 * button ID read from oCFG. Subclasses reach the buttons only by index, through getButton and
 * getButtonLength.
 */
package age.of.civilizations.asia.jakowski.lite;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Buttons drawn at their own positions.
 */
class Menu {
	protected CFG oCFG = new CFG();
	private Button[] oButton;

	Menu(Button[] oButton) {
		this.oButton = oButton;
	}

	protected void draw(Canvas canvas, Paint paint, int iXTranslate) {
		drawButtons(canvas, paint, iXTranslate, 0);
	}

	/**
	 * Every button gets the same y shift. draw passes 0, and a scrolling subclass passes its own
	 * offset instead.
	 */
	protected void drawButtons(Canvas canvas, Paint paint, int iXTranslate, int iYTranslate) {
		for (int i = 0; i < oButton.length; i++)
			oButton[i].draw(canvas, paint, iXTranslate, iYTranslate, oCFG.getActiveButtonID() == i);
	}

	protected Button getButton(int iID) {
		return oButton[iID];
	}

	protected int getButtonLength() {
		return oButton.length;
	}
}
