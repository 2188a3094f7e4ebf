package age.of.civilizations.asia.jakowski.lite;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A screen-wide row: type 3 is a plain row, 4 a row with a tick box, 5 an invisible area as big
 * as the screen. A text position of -1 centres the text, any other is its left margin.
 */
class Button {
	private CFG oCFG = new CFG();
	private int iXPos, iYPos, iWidth, iHeight;
	private int iTypeOfButton;
	private String sText;
	private int iXTextPos;
	private boolean clickable, checkboxState;

	Button() {
		this(0, 0, 3, null, -1, false);
	}

	Button(int iXPos, int iYPos, int iTypeOfButton, String sText, int iTextPos, boolean clickable) {
		this(iXPos, iYPos, iTypeOfButton, sText, iTextPos, clickable, false);
	}

	/**
	 * Width is always the screen's, and type 5 takes the screen's height so the whole view is one
	 * area. A text position is scaled by the gui scale: 20 at scale 2 is a 40-pixel margin.
	 */
	Button(int iXPos, int iYPos, int iTypeOfButton, String sText, int iTextPos, boolean clickable, boolean checkboxState) {
		this.iXPos = iXPos;
		this.iYPos = iYPos;
		this.iTypeOfButton = iTypeOfButton;
		this.sText = sText;
		this.clickable = clickable;
		this.checkboxState = checkboxState;
		iWidth = oCFG.getButtonWidth();
		iHeight = iTypeOfButton == 5 ? oCFG.getHeight() : oCFG.getButtonHeight();
		iXTextPos = iTextPos < 0 ? -1 : (int)(iTextPos * oCFG.getIM().getGuiScale());
	}

	Button(int iXPos, int iYPos, int iTypeOfButton, String sText, int iTextPos, boolean clickable, boolean checkboxState, boolean bFlag) {
		this(iXPos, iYPos, iTypeOfButton, sText, iTextPos, clickable, checkboxState);
	}

	protected void draw(Canvas canvas, Paint paint, int iXTranslate, int iYTranslate, boolean active) {
		// Type 5 is never drawn; it only catches touches.
		if (iTypeOfButton == 5)
			return;
		int iX = iXPos + iXTranslate, iY = iYPos + iYTranslate;
		paint.setAlpha(255);
		canvas.drawBitmap(oCFG.getIM().getButtonMenu(), iX, iY, paint);
		// A pressed row is lit, a row that can't be pressed is dimmed.
		if (active || !clickable) {
			if (active)
				paint.setARGB(170, 255, 255, 255);
			else
				paint.setARGB(120, 0, 0, 0);
			canvas.drawRect(iX, iY, iX + iWidth, iY + iHeight, paint);
		}
		if (iTypeOfButton == 4) {
			// The box is half the row high and vertically centred: a 100-pixel row gives a
			// 50-pixel box from 25 pixels down, its left side 100 pixels in from the right edge.
			int iSize = iHeight / 2, iLeft = iX + iWidth - iSize * 2, iTop = iY + iSize / 2;
			paint.setARGB(255, 150, 150, 150);
			canvas.drawRect(iLeft, iTop, iLeft + iSize, iTop + iSize, paint);
			// A tick fills the box green, an empty box stays dark.
			if (checkboxState)
				paint.setARGB(255, 90, 200, 90);
			else
				paint.setARGB(255, 20, 20, 20);
			// A 3-pixel grey frame is left around the fill.
			canvas.drawRect(iLeft + 3, iTop + 3, iLeft + iSize - 3, iTop + iSize - 3, paint);
		}
		if (sText != null) {
			oCFG.setPaintTextSize(18, paint);
			setColor(active, paint);
			// The baseline sits half a bold capital's height below the row's middle, so the
			// letters are vertically centred.
			canvas.drawText(sText, iX + (iXTextPos < 0 ? (iWidth - paint.measureText(sText)) / 2 : iXTextPos), iY + iHeight / 2 + oCFG.getBoldHeight(18) / 2, paint);
		}
	}

	/**
	 * The text colour: dark on a pressed row, grey on one that can't be pressed.
	 */
	protected void setColor(boolean active, Paint paint) {
		if (!clickable)
			paint.setARGB(255, 140, 140, 140);
		else if (active)
			paint.setARGB(255, 20, 20, 20);
		else
			paint.setARGB(255, 241, 241, 241);
	}

	protected boolean contains(int iX, int iY) {
		// Bounds are untranslated. The left and top edges count as inside; the right and bottom
		// edges don't.
		return iX >= iXPos && iX < iXPos + iWidth && iY >= iYPos && iY < iYPos + iHeight;
	}

	protected void setText(String sText) {
		this.sText = sText;
	}

	protected String getText() {
		return sText;
	}

	protected boolean getClickable() {
		return clickable;
	}

	protected void setClickable(boolean clickable) {
		this.clickable = clickable;
	}

	protected boolean getCheckboxState() {
		return checkboxState;
	}

	protected void setCheckboxState(boolean checkboxState) {
		this.checkboxState = checkboxState;
	}

	protected void setTypeOfButton(int iTypeOfButton) {
		this.iTypeOfButton = iTypeOfButton;
	}

	protected int getXTextPos() {
		return iXTextPos;
	}

	protected int getYPos() {
		return iYPos;
	}

	protected int getButtonWidth() {
		return iWidth;
	}

	protected int getButtonHeight() {
		return iHeight;
	}
}
