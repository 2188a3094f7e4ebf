package age.of.civilizations.asia.jakowski.lite;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Rows in an area under an optional title bar. A row's y is counted from the top of the list, and
 * the list's top is drawn at -getYMenuPos(), which is minus the area's top until the rows scroll.
 */
class SliderMenu extends Menu {
	private int iXPos, iYPos, iWidth, iHeight;
	private int iYMenuPos;
	// how far the rows reach below the top of the list
	private int iRowsHeight = 0;
	private String sTitle;
	private int iTitleWidth = -1;

	SliderMenu(int iXPos, int iYPos, int iWidth, int iHeight, Button[] oButton, String sTitle, int iTitleID, boolean bFlag) {
		super(oButton);
		this.iXPos = iXPos;
		this.iYPos = iYPos;
		this.iWidth = iWidth;
		this.iHeight = iHeight;
		this.sTitle = sTitle;
		// Unscrolled, the top of the list lands at the top of the area.
		iYMenuPos = -iYPos;
		// The rows' height is the lowest row's bottom plus one padding.
		for (int i = 0; i < oButton.length; i++)
			iRowsHeight = Math.max(iRowsHeight, oButton[i].getYPos() + oButton[i].getButtonHeight() + CFG.iPadding);
	}

	protected void draw(Canvas canvas, Paint paint, int iXTranslate) {
		canvas.save();
		// Clipped to the area, so scrolled rows stay out of the title bar.
		canvas.clipRect(iXPos + iXTranslate, iYPos, iXPos + iWidth + iXTranslate, iYPos + iHeight);
		drawButtons(canvas, paint, iXTranslate, -iYMenuPos);
		canvas.restore();
		if (sTitle != null) {
			paint.setARGB(255, 20, 20, 20);
			canvas.drawRect(iXTranslate, 0, oCFG.getWidth() + iXTranslate, oCFG.getButtonHeight() - 1, paint);
			oCFG.setPaintTextSize(20, paint);
			paint.setTypeface(oCFG.getCustomFont());
			// Measured once per title. setTitle clears the width so the new title is measured.
			if (iTitleWidth < 0)
				iTitleWidth = (int)paint.measureText(sTitle);
			paint.setARGB(255, 170, 180, 170);
			canvas.drawText(sTitle, (oCFG.getWidth() - iTitleWidth) / 2 + iXTranslate, oCFG.getButtonHeight() / 2 + oCFG.getCustomHeight(20) / 2 - 1, paint);
			// Leaves the paint set to the bold font for the text drawn after.
			paint.setTypeface(oCFG.getBoldFont());
		}
	}

	/**
	 * A bar at the right edge that shows which part of the rows is in the area.
	 */
	protected void drawPos(Canvas canvas, Paint paint, int iXTranslate) {
		if (getMoveable()) {
			paint.setARGB(160, 200, 200, 200);
			// The bar's height is area height squared over rows height. For example, an area of
			// 420 with rows of 630 gives a bar of 280.
			canvas.drawRect(iXPos + iWidth - CFG.iPadding + iXTranslate, iYPos + (iYMenuPos + iYPos) * iHeight / iRowsHeight, iXPos + iWidth + iXTranslate, iYPos + (iYMenuPos + iYPos + iHeight) * iHeight / iRowsHeight, paint);
		}
	}

	protected boolean getMoveable() {
		// Only rows taller than the area scroll or show a bar.
		return iRowsHeight > iHeight;
	}

	protected boolean getInArea(int iY) {
		return iY >= iYPos && iY < iYPos + iHeight;
	}

	protected int getYMenuPos() {
		return iYMenuPos;
	}

	/**
	 * Kept between the first row at the area's top and the last row at its bottom.
	 */
	protected void setYMenuPos(int iYMenuPos) {
		// For example, with the top at 50, a height of 420 and rows of 610, the range is -50 to
		// 140. When the rows fit, the upper bound falls below -iYPos and the list stays
		// unscrolled.
		this.iYMenuPos = Math.max(-iYPos, Math.min(iYMenuPos, iRowsHeight - iHeight - iYPos));
	}

	protected void setTitle(String sTitle) {
		this.sTitle = sTitle;
		iTitleWidth = -1;
	}
}
