package age.of.civilizations.asia.jakowski.lite;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Shader;

/**
 * The game's images, decoded once. Resources are scaled to the screen's density, which is also the
 * gui scale.
 */
class ImageManager {
	private CFG oCFG = new CFG();
	private float fGuiScale;
	private Bitmap oExampleMap = null;
	private Bitmap oButtonMenu = null;
	private Bitmap oUnknownFlag, oRandomIcon, oEmpireFlag;
	// one flag for each region of maps: 0 Asia, 1 East Asia
	private Bitmap[] oMapFlag;
	private BitmapShader oPathShader2;

	/**
	 * The context must already be set, since the resources are read from it here.
	 */
	ImageManager(float fGuiScale) {
		this.fGuiScale = fGuiScale;
		Resources oResources = oCFG.getContext().getResources();
		oUnknownFlag = BitmapFactory.decodeResource(oResources, R.drawable.flag_unknown);
		oRandomIcon = BitmapFactory.decodeResource(oResources, R.drawable.random_icon);
		oEmpireFlag = BitmapFactory.decodeResource(oResources, R.drawable.flag_empire);
		// Indexed by the region number Map uses, a map id divided by 5.
		oMapFlag = new Bitmap[] {BitmapFactory.decodeResource(oResources, R.drawable.region_asia), BitmapFactory.decodeResource(oResources, R.drawable.region_east)};
		// The shader tiles the pattern both ways over whatever it fills.
		oPathShader2 = new BitmapShader(BitmapFactory.decodeResource(oResources, R.drawable.pattern), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
	}

	protected float getGuiScale() {
		return fGuiScale;
	}

	/**
	 * The background of a row, as wide as the screen and as high as a button; made on first use,
	 * once the button height can be read.
	 */
	protected Bitmap getButtonMenu() {
		// Scaled without filtering to the sizes at first use. A later size change doesn't remake
		// it.
		if (oButtonMenu == null)
			oButtonMenu = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(oCFG.getContext().getResources(), R.drawable.button_menu), oCFG.getButtonWidth(), oCFG.getButtonHeight(), false);
		return oButtonMenu;
	}

	protected Bitmap getExampleMap() {
		return oExampleMap;
	}

	protected void setExampleMap(Bitmap oExampleMap) {
		this.oExampleMap = oExampleMap;
	}

	protected int getExampleMapWidth() {
		// Both sizes throw while no example map has been set.
		return oExampleMap.getWidth();
	}

	protected int getExampleMapHeight() {
		return oExampleMap.getHeight();
	}

	protected Bitmap getUnknownFlag() {
		return oUnknownFlag;
	}

	protected Bitmap getRandomIcon() {
		return oRandomIcon;
	}

	protected Bitmap getEmpireFlag() {
		return oEmpireFlag;
	}

	protected Bitmap getMapFlag(int iRegion) {
		return oMapFlag[iRegion];
	}

	protected BitmapShader getPathShader2() {
		return oPathShader2;
	}
}
