package age.of.civilizations.asia.jakowski.lite;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

/**
 * The provinces of the current map: the square cells of its region's grid, numbered row by row,
 * each with an owner. A province keeps the borders it shares with its right and lower neighbours.
 */
class Map {
	private CFG oCFG = new CFG();
	// rows and columns of the grid of each region: 0 Asia, 1 East Asia
	private int[] iRegionRows = {8, 7};
	private int[] iRegionColumns = {10, 8};
	// the side of a cell before the map's scale
	private static final int CELL = 16;
	private int iRows, iColumns;
	private float fMapScale;
	private int[] iOwner = new int[0];
	private List<List<ProvinceBorder>> lProvinceBorder = new ArrayList<List<ProvinceBorder>>();
	private int iActiveProvince = -1;
	private int iActiveAlpha = 0, iActiveStep = 10;

	protected void loadMap() {
		// Map ids come five to a region: ids 0 to 4 use region 0, and 5 to 9 use region 1.
		int iRegion = oCFG.getScenario().getMapID() / 5;
		iRows = iRegionRows[iRegion];
		iColumns = iRegionColumns[iRegion];
		fMapScale = oCFG.getScenario().getMapScale();
		// All owners start at 0, neutral. Region 0's 8 by 10 grid gives 80 provinces.
		iOwner = new int[iRows * iColumns];
		lProvinceBorder.clear();
		for (int i = 0; i < iOwner.length; i++) {
			// Corners are in unscaled units. With 10 columns, province 13 is at 48, 16.
			short iX = (short)(i % iColumns * CELL), iY = (short)(i / iColumns * CELL);
			List<ProvinceBorder> lBorder = new ArrayList<ProvinceBorder>();
			// The last column has no right neighbour and the last row no lower one, so each shared
			// border is kept exactly once.
			if (i % iColumns < iColumns - 1)
				lBorder.add(new ProvinceBorder(new short[] {(short)(iX + CELL), (short)(iX + CELL)}, new short[] {iY, (short)(iY + CELL)}, i + 1));
			if (i / iColumns < iRows - 1)
				lBorder.add(new ProvinceBorder(new short[] {iX, (short)(iX + CELL)}, new short[] {(short)(iY + CELL), (short)(iY + CELL)}, i + iColumns));
			lProvinceBorder.add(lBorder);
		}
		iActiveProvince = -1;
		oCFG.getPlayer().buildCanSeeArmy();
	}

	/**
	 * The map under the top bar, the active province lit, and the whole map small in the
	 * bottom-left corner.
	 */
	protected void draw(Canvas canvas, Paint paint, int iXTranslate) {
		canvas.save();
		// Provinces start below the top bar.
		canvas.translate(iXTranslate, oCFG.getButtonHeight());
		for (int i = 0; i < iOwner.length; i++) {
			setColor(i, 255, paint);
			drawProvince(canvas, i, paint);
		}
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(2 * oCFG.getIM().getGuiScale());
		paint.setARGB(255, 20, 20, 20);
		for (int i = 0; i < iOwner.length; i++)
			for (ProvinceBorder oBorder : getProvinceBorder(i))
				if (oBorder.getDraw())
					canvas.drawPath(oBorder.getPath(), paint);
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(0);
		if (iActiveProvince >= 0) {
			paint.setARGB(iActiveAlpha, 255, 255, 255);
			drawProvince(canvas, iActiveProvince, paint);
		}
		canvas.restore();
		// A minimap cell is 3 scaled pixels rounded down, e.g. 4 at scale 1.5.
		int iMiniCell = getMiniMapHeight() / iRows;
		for (int i = 0; i < iOwner.length; i++) {
			setColor(i, oCFG.getAlpha(), paint);
			canvas.drawRect(iXTranslate + i % iColumns * iMiniCell, oCFG.getHeight() - getMiniMapHeight() + i / iColumns * iMiniCell, iXTranslate + (i % iColumns + 1) * iMiniCell, oCFG.getHeight() - getMiniMapHeight() + (i / iColumns + 1) * iMiniCell, paint);
		}
	}

	private void setColor(int iProvinceID, int iAlpha, Paint paint) {
		Empire oEmpire = oCFG.getEmpire(iOwner[iProvinceID]);
		paint.setARGB(iAlpha, oEmpire.getR(), oEmpire.getG(), oEmpire.getB());
	}

	private void drawProvince(Canvas canvas, int iProvinceID, Paint paint) {
		canvas.drawRect(getCellPos(iProvinceID % iColumns), getCellPos(iProvinceID / iColumns), getCellPos(iProvinceID % iColumns + 1), getCellPos(iProvinceID / iColumns + 1), paint);
	}

	// cell corners are scaled as ProvinceBorder scales them
	private float getCellPos(int iCell) {
		// Floored so neighbouring cells meet on whole pixels: at scale 2.3, cell 3 starts at 110.
		return (float)Math.floor(iCell * CELL * fMapScale);
	}

	protected int getProvinceID(int iX, int iY) {
		// Screen y is shifted up by the top bar before dividing by the scaled cell side.
		int iColumn = (int)(iX / (CELL * fMapScale)), iRow = (int)((iY - oCFG.getButtonHeight()) / (CELL * fMapScale));
		return iY >= oCFG.getButtonHeight() && iColumn < iColumns && iRow < iRows ? iRow * iColumns + iColumn : -1;
	}

	/**
	 * The active province's light pulses, so a redraw is asked for while one is active.
	 */
	protected void updateActiveProvince() {
		if (iActiveProvince >= 0) {
			iActiveAlpha += iActiveStep;
			// The alpha bounces between 0 and 120 in steps of 10.
			if (iActiveAlpha <= 0 || iActiveAlpha >= 120)
				iActiveStep = -iActiveStep;
			oCFG.setRedraw(true);
		}
	}

	protected void setActiveProvince(int iActiveProvince) {
		this.iActiveProvince = iActiveProvince;
	}

	protected int getOwner(int iProvinceID) {
		return iOwner[iProvinceID];
	}

	/**
	 * A border is drawn where the owners of its two provinces differ.
	 */
	protected void setOwner(int iProvinceID, int iEmpireID) {
		// Every border is recomputed, not only this province's.
		iOwner[iProvinceID] = iEmpireID;
		for (int i = 0; i < iOwner.length; i++)
			for (ProvinceBorder oBorder : getProvinceBorder(i))
				oBorder.setDraw(iOwner[i] != iOwner[oBorder.getWithProvinceID()]);
	}

	protected List<ProvinceBorder> getProvinceBorder(int iProvinceID) {
		return lProvinceBorder.get(iProvinceID);
	}

	protected int getProvinceLength() {
		return iOwner.length;
	}

	protected int getEmpireLength() {
		return CFG.oEmpire.length;
	}

	protected int getMiniMapHeight() {
		// Rows times a whole-pixel cell: 8 rows at scale 2 is 48.
		return iRows * (int)(3 * oCFG.getIM().getGuiScale());
	}
}
