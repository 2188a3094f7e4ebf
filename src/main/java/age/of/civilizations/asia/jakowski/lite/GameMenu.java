package age.of.civilizations.asia.jakowski.lite;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * The game (view 0): the map, the news ticker and the top bar with the player's flag and
 * civilization.
 */
class GameMenu extends Screen {
	private News oNews = new News();
	// the width of the player's flag and name together, so that the bar can centre them
	private int iEmpireWidth;

	GameMenu() {
		updateEmpireWidth();
	}

	/**
	 * This has to run again whenever the player's civilization changes, or the pair is centred by
	 * the old width. It measures with the same font and size that draw uses.
	 */
	protected void updateEmpireWidth() {
		Paint oPaint = new Paint();
		oPaint.setTypeface(oCFG.getBoldFont());
		oCFG.setPaintTextSize(20, oPaint);
		iEmpireWidth = oCFG.getEmpireFlagWidth() + CFG.iPadding + (int)oPaint.measureText(oCFG.getEmpire(oCFG.getPlayer().getEmpireID()).getEmpireName());
	}

	protected void update() {
		oCFG.getMap().updateActiveProvince();
	}

	protected void draw(Canvas canvas, Paint paint, int iXTranslate) {
		oCFG.getMap().draw(canvas, paint, iXTranslate);
		// The news and the bar are drawn after the map, so they cover it.
		oNews.draw(canvas, paint);
		paint.setARGB(255, 20, 20, 20);
		// The bar ends one pixel above the button height, where the map begins.
		canvas.drawRect(iXTranslate, 0, oCFG.getWidth() + iXTranslate, oCFG.getButtonHeight() - 1, paint);
		Empire oEmpire = oCFG.getEmpire(oCFG.getPlayer().getEmpireID());
		paint.setAlpha(255);
		// Flag and name are centred together. On a 400-pixel screen, a 100-pixel pair puts the
		// flag at 150.
		canvas.drawBitmap(oEmpire.getEmpireFlag(), (oCFG.getWidth() - iEmpireWidth) / 2 + iXTranslate, (oCFG.getButtonHeight() - oCFG.getEmpireFlagHeight()) / 2, paint);
		paint.setTypeface(oCFG.getBoldFont());
		oCFG.setPaintTextSize(20, paint);
		paint.setARGB(255, 241, 241, 241);
		canvas.drawText(oEmpire.getEmpireName(), (oCFG.getWidth() - iEmpireWidth) / 2 + oCFG.getEmpireFlagWidth() + CFG.iPadding + iXTranslate, oCFG.getButtonHeight() / 2 + oCFG.getBoldHeight(20) / 2, paint);
	}

	protected News getNews() {
		return oNews;
	}
}
