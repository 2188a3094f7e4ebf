/*
 * Keeps one civilization's name and RGB colour, which Map reads to paint the provinces it owns.
 */
package age.of.civilizations.asia.jakowski.lite;

import android.graphics.Bitmap;

/**
 * A civilization in the game: its name, its colour and its flag.
 */
class Empire {
	private CFG oCFG = new CFG();
	private String sEmpireName;
	private int iR, iG, iB;

	Empire(String sEmpireName, int iR, int iG, int iB) {
		this.sEmpireName = sEmpireName;
		setColor(iR, iG, iB);
	}

	protected String getEmpireName() {
		return sEmpireName;
	}

	/**
	 * Every empire returns the one flag the ImageManager holds.
	 */
	protected Bitmap getEmpireFlag() {
		return oCFG.getIM().getEmpireFlag();
	}

	protected int getR() {
		return iR;
	}

	protected int getG() {
		return iG;
	}

	protected int getB() {
		return iB;
	}

	/**
	 * Called at creation and again when a new game applies the colour sliders.
	 */
	protected void setColor(int iR, int iG, int iB) {
		this.iR = iR;
		this.iG = iG;
		this.iB = iB;
	}
}
