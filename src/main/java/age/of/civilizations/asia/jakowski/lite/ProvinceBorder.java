/*
 * Turns one border's point lists into an Android Path and records the other province sharing that
 * border, along with a draw flag.
 */
package age.of.civilizations.asia.jakowski.lite;

import android.graphics.Path;

/********************************************************************
ProvinceBorder	

	obrysowanie konkretnej prowincji (tutaj wspolrzedne rysowania)
*********************************************************************/
class ProvinceBorder
{
	private CFG oCFG = new CFG();

	//id prowincji, z ktora ta prowincja dzieli granice
	private short withProvinceID = 0;

	private Path oPath = null;

	private boolean draw = false;
	 
	ProvinceBorder(short[] BorderX, short[] BorderY, int second)
	{
		oPath = new Path();
		int iSize;

		// Scales the caller's arrays in place. The first point is truncated toward zero and the
		// rest are floored, so with scale 1.5 a -3 becomes -4 here but -5 in the loop.
		BorderX[0] = (short) (BorderX[0] * oCFG.getScenario().getMapScale());
		BorderY[0] = (short) (BorderY[0] * oCFG.getScenario().getMapScale());
		
		oPath.rMoveTo(BorderX[0], BorderY[0]);
		
		iSize = BorderX.length;
		
		for(int i = 1; i<iSize; i++)
		{
			BorderX[i] = (short) Math.floor(BorderX[i] * oCFG.getScenario().getMapScale());
			BorderY[i] = (short) Math.floor(BorderY[i] * oCFG.getScenario().getMapScale());
			oPath.lineTo(BorderX[i], BorderY[i]);
		}
		
		//powrot ta sama droga do punktu poczatkowego
		for(int i = BorderX.length-1; i >= 0; i--)
		{
			oPath.lineTo(BorderX[i], BorderY[i]);
		}

		oPath.setLastPoint(BorderX[0], BorderY[0]);

		// Going out and back along the same points makes the closed path enclose no area, so it
		// traces only the border line.
		oPath.close();
		
		withProvinceID = (short)second;
	}

	protected int getWithProvinceID()
	{
		return withProvinceID;
	}
	
	protected Path getPath()
	{
		return oPath;
	}
	
	protected boolean getDraw()
	{
		return draw;
	}
	
	protected void setDraw(boolean bDraw)
	{
		this.draw = bDraw;
	}
}
