package age.of.civilizations.asia.jakowski.lite;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A track whose knob the finger drags between the least and the greatest value.
 */
class Slider {
	private int iXPos, iYPos, iWidth, iHeight;
	private float fMin, fMax, fCurrent;
	private int iKnobX;

	Slider(int iXPos, int iYPos, int iWidth, int iHeight, int iMin, int iMax, int iCurrent) {
		this.iXPos = iXPos;
		this.iYPos = iYPos;
		this.iWidth = iWidth;
		this.iHeight = iHeight;
		fMin = iMin;
		fMax = iMax;
		fCurrent = iCurrent;
		// Places the knob for the starting value without reading a finger.
		updateSlider(-1);
	}

	/**
	 * A finger at iX sets the value, held to the track's ends; -1 only places the knob for the
	 * current value.
	 */
	protected void updateSlider(int iX) {
		// For example, with min 2, max 48, the track at x 0 and width 320, a finger at 160 gives
		// 25. A finger left of the track gives 2.
		if (iX >= 0)
			fCurrent = fMin + (fMax - fMin) * Math.max(0, Math.min(iX - iXPos, iWidth)) / iWidth;
		// The knob is placed from the value, so a value set by the finger or by -1 lands on the
		// same spot.
		iKnobX = iXPos + (int)((fCurrent - fMin) * iWidth / (fMax - fMin));
	}

	protected void drawSlider(Canvas canvas, Paint paint, int iXTranslate) {
		int iY = iYPos + iHeight / 2;
		paint.setARGB(255, 90, 90, 90);
		canvas.drawRect(iXPos + iXTranslate, iY - 2, iXPos + iWidth + iXTranslate, iY + 2, paint);
		paint.setARGB(255, 41, 105, 149);
		canvas.drawRect(iXPos + iXTranslate, iY - 2, iKnobX + iXTranslate, iY + 2, paint);
		paint.setARGB(255, 230, 230, 230);
		// The knob's radius is a fifth of the slider's height.
		canvas.drawCircle(iKnobX + iXTranslate, iY, iHeight / 5, paint);
	}

	protected float getCurrent() {
		return fCurrent;
	}

	/**
	 * Doesn't move the knob. updateSlider(-1) does.
	 */
	protected void setCurrent(int iCurrent) {
		fCurrent = iCurrent;
	}

	protected int getYPos() {
		return iYPos;
	}

	protected void setYPos(int iYPos) {
		this.iYPos = iYPos;
	}

	protected int getHeight() {
		return iHeight;
	}
}
