/*
 * Holds the state that every part of the game reads and writes, from the objects GamePanel.InitGP
 * assigns to the protected fields to the current view, the pressed button, flags, settings and
 * screen-based sizes. Sizes and text measures call into oIM, so they work only once the
 * ImageManager is assigned. View changes call oMM, so they need the MenuManager first, and each
 * change asks the render loop for a redraw.
 */
package age.of.civilizations.asia.jakowski.lite;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

/**
 * The game's shared state. Every field is static, so new CFG() is only a handle to it.
 */
class CFG {
	/**
	 * Unscaled gap in pixels between the flag and the name in the game bar; a drag of more than
	 * twice it, 10 px, in a scrolling list drops the press.
	 */
	protected static final int iPadding = 5;

	private static Context oContext;
	private static GamePanel oGP = null;
	protected static ImageManager oIM;
	protected static Language oLanguage;
	protected static Scenario oScenario;
	protected static Empire[] oEmpire;
	protected static Map oMap;
	protected static Player oPlayer;
	protected static MenuManager oMM;

	protected static int iWidth, iHeight;
	/**
	 * Volatile because MainThread polls these while touches set them: its loop ends once it reads
	 * bMTRunning false, and it draws only while bRedraw is true.
	 */
	private static volatile boolean bMTRunning = false;
	private static volatile boolean bRedraw = true;
	/**
	 * The game starts on view 2, and -1 means no button is pressed.
	 */
	private static int iViewID = 2;
	private static int iActiveButtonID = -1;

	private static boolean randomPlacment = false, randomFill = false, sandboxMode = false;
	private static int iFogOfWarType = 0, iDifficulty = 1;

	// Settings that the screens read and nothing in the program changes.
	private static boolean invertColorsOfMenu = false, antiAlias = true, hoverProvince = false, chooseProvinceMode = false, activeProvinceBlur = false, newsMode = false;
	private static int iGameLanguageID = 0, iMapSize = 0;

	private static final Paint oMeasurePaint = new Paint();
	private static final Rect oMeasureRect = new Rect();

	protected Context getContext() {
		return oContext;
	}

	protected void setContext(Context oContext) {
		CFG.oContext = oContext;
	}

	protected GamePanel getGP() {
		return oGP;
	}

	protected void setGP(GamePanel oGP) {
		CFG.oGP = oGP;
	}

	protected boolean getMTRunning() {
		return bMTRunning;
	}

	protected void setMTRunning(boolean bMTRunning) {
		CFG.bMTRunning = bMTRunning;
	}

	protected boolean getRedraw() {
		return bRedraw;
	}

	protected void setRedraw(boolean bRedraw) {
		CFG.bRedraw = bRedraw;
	}

	protected int getViewID() {
		return iViewID;
	}

	/**
	 * Switches with a slide: the old view moves out while the new one moves in.
	 */
	protected void setViewID(int iViewID) {
		// The leaving view is recorded before loadView overwrites CFG.iViewID, or the slide would
		// start from the new view.
		oMM.setFromView(CFG.iViewID);
		loadView(iViewID);
	}

	protected void setViewIDWithoutAnimation(int iViewID) {
		oMM.setFromView(-1);
		loadView(iViewID);
	}

	private void loadView(int iViewID) {
		CFG.iViewID = iViewID;
		// A press on the old view must not survive, or its id would light or fire a button of the
		// new one.
		iActiveButtonID = -1;
		oMM.loadView(iViewID);
		bRedraw = true;
	}

	protected int getActiveButtonID() {
		return iActiveButtonID;
	}

	protected void setActiveButtonID(int iActiveButtonID) {
		CFG.iActiveButtonID = iActiveButtonID;
	}

	protected int getWidth() {
		return iWidth;
	}

	protected int getHeight() {
		return iHeight;
	}

	protected int getButtonHeight() {
		// Scaled by density and truncated: at 1.5 a row is 75 px high, at 2.0 it is 100.
		return (int)(50 * oIM.getGuiScale());
	}

	protected int getButtonWidth() {
		return iWidth;
	}

	protected void setPaintTextSize(int iSize, Paint oPaint) {
		oPaint.setTextSize(iSize * oIM.getGuiScale());
	}

	protected int getBoldHeight(int iSize) {
		return getTextHeight(getBoldFont(), iSize);
	}

	protected int getCustomHeight(int iSize) {
		return getTextHeight(getCustomFont(), iSize);
	}

	/**
	 * Text sits centred on a row when its baseline is at the middle plus half this height, the
	 * bounds of a capital A; size 18 at scale 2.0 measures it at text size 36.
	 */
	private int getTextHeight(Typeface oTypeface, int iSize) {
		oMeasurePaint.setTypeface(oTypeface);
		setPaintTextSize(iSize, oMeasurePaint);
		oMeasurePaint.getTextBounds("A", 0, 1, oMeasureRect);
		return oMeasureRect.height();
	}

	protected Typeface getBoldFont() {
		return Typeface.DEFAULT_BOLD;
	}

	protected Typeface getCustomFont() {
		return Typeface.DEFAULT;
	}

	protected int getAlpha() {
		return 200;
	}

	/**
	 * Every empire returns the one flag bitmap, so these sizes fit all of them.
	 */
	protected int getEmpireFlagWidth() {
		return oIM.getEmpireFlag().getWidth();
	}

	protected int getEmpireFlagHeight() {
		return oIM.getEmpireFlag().getHeight();
	}

	protected boolean getAnitAlias() {
		return antiAlias;
	}

	protected boolean getInvertColorsOfMenu() {
		return invertColorsOfMenu;
	}

	protected boolean getHoverProvince() {
		return hoverProvince;
	}

	protected boolean getChooseProvinceMode() {
		return chooseProvinceMode;
	}

	protected boolean getActiveProvinceBlur() {
		return activeProvinceBlur;
	}

	protected boolean getNewsMode() {
		return newsMode;
	}

	protected int getGameLanguageID() {
		return iGameLanguageID;
	}

	protected int getMapSize() {
		return iMapSize;
	}

	/**
	 * Read when a new game starts: random placement puts each empire on a free province at random
	 * instead of evenly spaced, and random fill gives every free province left to a placed empire.
	 */
	protected boolean getRandomPlacment() {
		return randomPlacment;
	}

	protected void setRandomPlacment(boolean randomPlacment) {
		CFG.randomPlacment = randomPlacment;
	}

	protected boolean getRandomFill() {
		return randomFill;
	}

	protected void setRandomFill(boolean randomFill) {
		CFG.randomFill = randomFill;
	}

	protected boolean getSandboxMode() {
		return sandboxMode;
	}

	protected void setSandboxMode(boolean sandboxMode) {
		CFG.sandboxMode = sandboxMode;
	}

	/**
	 * 0 off, 1 standard, 2 full.
	 */
	protected int getFogOfWarType() {
		return iFogOfWarType;
	}

	protected void setFogOfWarType(int iFogOfWarType) {
		CFG.iFogOfWarType = iFogOfWarType;
	}

	/**
	 * An index into Language's difficulty names, 0 to 3; the default 1 reads Normal.
	 */
	protected int getDifficulty() {
		return iDifficulty;
	}

	protected void setDifficulty(int iDifficulty) {
		CFG.iDifficulty = iDifficulty;
	}

	protected ImageManager getIM() {
		return oIM;
	}

	protected Language getLanguage() {
		return oLanguage;
	}

	protected Scenario getScenario() {
		return oScenario;
	}

	protected Empire getEmpire(int iEmpireID) {
		// Unchecked index. Map paints owner 0, a free province, with oEmpire[0], and the
		// scenario's empire i sits at i + 1.
		return oEmpire[iEmpireID];
	}

	protected Map getMap() {
		return oMap;
	}

	protected Player getPlayer() {
		return oPlayer;
	}

	protected MenuManager getMM() {
		return oMM;
	}
}
