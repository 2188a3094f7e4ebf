package age.of.civilizations.asia.jakowski.lite;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Loading the map chosen on the map size screen (view 10), then on to its view. The old game's map
 * is gone, so Continue can't be pressed until a new game starts.
 */
class Loading extends Screen {
	protected int iToViewID = 12;

	protected void setToViewID(int iToViewID) {
		this.iToViewID = iToViewID;
	}

	/**
	 * The map is rebuilt for the chosen size, and the view moves on in the same tick.
	 */
	protected void update() {
		oCFG.getMap().loadMap();
		oCFG.getMM().getGamesMenu().getButton(1).setClickable(false);
		oCFG.setViewID(iToViewID);
	}

	protected void draw(Canvas canvas, Paint paint, int iXTranslate) {
		oCFG.setPaintTextSize(24, paint);
		paint.setARGB(255, 241, 241, 241);
		// The baseline sits on the screen's middle line.
		canvas.drawText(oCFG.getLanguage().getLoading(), (oCFG.getWidth() - paint.measureText(oCFG.getLanguage().getLoading())) / 2 + iXTranslate, oCFG.getHeight() / 2, paint);
	}
}
