/*
 * Full-screen message screen. showError stores the text and the view to return to, then switches
 * to view 11. draw shows the message above a "TAP TO CONTINUE" prompt, both with a drop shadow,
 * and a press on button 0 goes back to the stored view. Text widths are measured lazily in draw
 * and kept until setError changes the message.
 */
package age.of.civilizations.asia.jakowski.lite;

import android.graphics.Canvas;
import android.graphics.Paint;

class Error extends Screen {
	private CFG oCFG = new CFG();
	private Button[] oButton = new Button[] {new Button(0, 0, 5, "", -1, true)};
	private short iErrorLength = -1;
	private short iTapLength = -1;
	private String sError;	//lancuch informujacy o błędzie
	/**
	 * View to return to, 2 by default. It is stored as a byte, so IDs above 127 wrap to negative.
	 */
	private byte viewID = 2;
	
	protected void draw(Canvas canvas, Paint paint, int iXTranslate) {
		// Each width is measured at the size it is drawn with. The prompt never changes, so its
		// width is kept even after setError.
		if (iErrorLength < 0) {
			oCFG.setPaintTextSize(24, paint);
			iErrorLength = (short)paint.measureText(sError);
			oCFG.setPaintTextSize(34, paint);
			if (iTapLength < 0)
				iTapLength = (short)paint.measureText("TAP TO CONTINUE");
		}
		oCFG.setPaintTextSize(24, paint);
		// Shadow pass: both strings are drawn first in half-transparent black, one pixel left and
		// down, then again in white at their true positions.
		paint.setARGB(128, 0, 0, 0);
		canvas.drawText(sError, oCFG.getWidth() / 2 + iXTranslate - 1 - iErrorLength / 2, oCFG.getHeight() / 2 + oCFG.getBoldHeight(24) + 1, paint);
		oCFG.setPaintTextSize(34, paint);
		canvas.drawText("TAP TO CONTINUE", oCFG.getWidth() / 2 + iXTranslate - 1 - iTapLength / 2, (int)(oCFG.getHeight() * 0.85f) - oCFG.getBoldHeight(24) - oCFG.getBoldHeight(24) / 2 + 1, paint);
		paint.setARGB(255, 255, 255, 255);
		oCFG.setPaintTextSize(24, paint);
		canvas.drawText(sError, oCFG.getWidth() / 2 + iXTranslate - iErrorLength / 2, oCFG.getHeight() / 2 + oCFG.getBoldHeight(24), paint);
		oCFG.setPaintTextSize(34, paint);
		canvas.drawText("TAP TO CONTINUE", oCFG.getWidth() / 2 + iXTranslate - iTapLength / 2, (int)(oCFG.getHeight() * 0.85f) - oCFG.getBoldHeight(24) - oCFG.getBoldHeight(24) / 2, paint);
	}
	protected void actionButton(int iID) {
		switch (iID) {
		case 0:
			// Returning to view 17 re-initializes the load-game menu first.
			if (viewID == 17)	//wczytanie sejwa poprzez dostępną liste save
				oCFG.getMM().getLoadGameMenu().initMenu();
			oCFG.setViewID(viewID);
			break;
		}
	}
	protected void showError(String sError, int toViewID) {
		setError(sError);
		setViewID(toViewID);
		oCFG.setViewID(11);
	}
	protected Button getButton(int iID) {
		// A negative ID gets a fresh default Button instead of an index error.
		return (iID >= 0 ? oButton[iID] : new Button());
	}
	protected int getButtonLength() {
		return oButton.length;
	}
	protected void setError(String sError) {
		this.sError = sError;
		iErrorLength = -1;
	}
	protected void setViewID(int viewID) {
		this.viewID = (byte)viewID;
	}
}
