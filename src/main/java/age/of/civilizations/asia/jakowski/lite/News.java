/*
 * Shows diplomatic news as a scrolling ticker band drawn above the minimap. Two parallel lists
 * hold, at the same index, the empire an item came from and its type code. addNews appends a pair
 * and clearData empties both. On each draw call, while there is news and getFromView() is
 * negative, entries are laid out left to right from the screen centre minus iXPos. iXPos then
 * grows by one per call unless news mode is on, and wraps so the band enters again from the right.
 */
package age.of.civilizations.asia.jakowski.lite;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

/********************************************************************
News	

	kod do obslugi wiadomosci pojawiajacych sie na ekranie mapy.
*********************************************************************/
class News
{
	private CFG	oCFG = new CFG();
	private List<Integer> fromEmpireID = new ArrayList<Integer>();
	private	List<Integer> newsType = new ArrayList<Integer>();

	private int iXPos = 0;
	/**
	 * Total ticker width. -1 means it must be measured again on the next draw, which addNews
	 * forces by resetting it.
	 */
	private int iWidth = -1;
	private boolean readed = false;
	
	protected void draw(Canvas Canvas, Paint Brush)
	{
		if (fromEmpireID.size() > 0 && oCFG.getMM().getFromView() < 0)
		{
			Brush.setTypeface(oCFG.getCustomFont());
			oCFG.setPaintTextSize(18, Brush);
			
			Brush.setARGB(oCFG.getNewsMode() ? 128 : 178, 4, 4, 4);
			Brush.setAntiAlias(false);
			// The band is two 18-size text lines tall: its top is four line heights, and its
			// bottom two, above the point twice the minimap height up from the screen bottom. Text
			// is centred three line heights up.
			Canvas.drawRect(0, oCFG.getHeight() - oCFG.getMap().getMiniMapHeight()*2-oCFG.getCustomHeight(18)*4, oCFG.getWidth(),oCFG.getHeight()-oCFG.getMap().getMiniMapHeight()*2-oCFG.getCustomHeight(18)*2, Brush);
			Brush.setARGB(255, 25, 25, 25);
			Canvas.drawLine(0, oCFG.getHeight() - oCFG.getMap().getMiniMapHeight()*2-oCFG.getCustomHeight(18)*4, oCFG.getWidth(), oCFG.getHeight()-oCFG.getMap().getMiniMapHeight()*2-oCFG.getCustomHeight(18)*4, Brush);
			Brush.setAntiAlias(oCFG.getAnitAlias());
		
			Brush.setARGB(255, 252,255,203);
			oCFG.setPaintTextSize(18, Brush);

			if (iWidth < 0)
			{
				for(int i = 0; i<fromEmpireID.size(); i++)
				{
					// Sums, for each entry, the flag width, four paddings and the text width. The
					// sum is added onto the starting -1.
					iWidth += oCFG.getEmpireFlagWidth() + CFG.iPadding*4 + Brush.measureText(oCFG.getEmpire(fromEmpireID.get(i)).getEmpireName() + ": " + getNewsMessage(newsType.get(i)));	
				}
			}

			Brush.setAntiAlias(false);
			Brush.setARGB(255, 25, 25, 25);
			Canvas.drawLine(oCFG.getWidth() / 2 - CFG.iPadding - iXPos, oCFG.getHeight()-oCFG.getMap().getMiniMapHeight()*2-oCFG.getCustomHeight(18)*4, oCFG.getWidth() / 2 - CFG.iPadding - iXPos, oCFG.getHeight()-oCFG.getMap().getMiniMapHeight()*2-oCFG.getCustomHeight(18)*2, Brush);
			Brush.setAntiAlias(oCFG.getAnitAlias());

			// Each entry takes a flag, padding, text, padding, a divider line and padding, and
			// every x is shifted left by iXPos.
			int	nX = oCFG.getWidth() / 2;

			for(int i = 0; i<fromEmpireID.size(); i++)
			{
				Canvas.drawBitmap(oCFG.getEmpire(fromEmpireID.get(i)).getEmpireFlag(), nX - iXPos,oCFG.getHeight()-oCFG.getMap().getMiniMapHeight()*2-oCFG.getCustomHeight(18)*3 - oCFG.getEmpireFlagHeight()/2, Brush);
				nX += CFG.iPadding + oCFG.getEmpireFlagWidth();
			
				// A type that setColor does not know keeps the previous brush colour: pale text
				// for the first entry, and the dark divider colour for later ones.
				setColor(newsType.get(i), Brush);
					
				Canvas.drawText(oCFG.getEmpire(fromEmpireID.get(i)).getEmpireName() + ": " + getNewsMessage(newsType.get(i)), nX - iXPos, oCFG.getHeight()-oCFG.getMap().getMiniMapHeight()*2-oCFG.getCustomHeight(18)*3 + oCFG.getCustomHeight(18) / 2, Brush);
				nX += CFG.iPadding + Brush.measureText(oCFG.getEmpire(fromEmpireID.get(i)).getEmpireName() + ": " + getNewsMessage(newsType.get(i)));

				Brush.setARGB(255, 25, 25, 25);
				Brush.setAntiAlias(false);
				Canvas.drawLine(nX - iXPos, oCFG.getHeight()-oCFG.getMap().getMiniMapHeight()*2-oCFG.getCustomHeight(18)*4, nX - iXPos, oCFG.getHeight()-oCFG.getMap().getMiniMapHeight()*2-oCFG.getCustomHeight(18)*2, Brush);
				nX += CFG.iPadding;
				Brush.setAntiAlias(oCFG.getAnitAlias());
			}

			if (oCFG.getNewsMode() == false)
			{
				iXPos ++;
				// Example: width 800 and iWidth 1200 scroll iXPos up to 1601, then reset it to
				// -400, which places the first flag at x 800, the right edge.
				if (iXPos > oCFG.getWidth()/2 + iWidth) iXPos = - oCFG.getWidth()/2;
			}

			oCFG.setRedraw(true);		
		}
	}

	/**
	 * Codes 0 to 7 map to language strings. Any other code gives an empty message, so only the
	 * empire name and colon appear.
	 */
	private String  getNewsMessage(int nNewsType) 
	{
		String sTmp = "";

		switch (nNewsType)
		{
			case 0	:
				sTmp = oCFG.getLanguage().getJoinedTheAlliance();
				break;
			case 1	:
				sTmp = oCFG.getLanguage().getSingsNonAgg();
				break;
			case 2	:
				sTmp = oCFG.getLanguage().getAcceptPeace();
				break;
			case 3	:
				sTmp = oCFG.getLanguage().getDeclaresWarOn();
				break;
			case 4	:
				sTmp = oCFG.getLanguage().getNonAggressionExpired();
				break;
			case 5	:
				sTmp = oCFG.getLanguage().getRefusedToJoinAlliance();
				break;
			case 6	:
				sTmp = oCFG.getLanguage().getRejectedOurPeaceOffer();
				break;
			case 7	:
				sTmp = oCFG.getLanguage().getDeclinedNonAggressionPact();
				break;
		}
		
		return sTmp;	
	}

	private void  setColor(int nNewsType, Paint Brush)
	{
		switch (nNewsType)
		{
			case 0	:
				Brush.setARGB(255, 167, 214, 122);
				break;
			case 1	:
				Brush.setARGB(255, 255, 255, 130);
				break;
			case 2	:
				Brush.setARGB(255, 255, 255, 255);
				break;
			case 3	:
				Brush.setARGB(255, 230,45,30);
				break;
			case 4	:
				Brush.setARGB(255, 255, 255, 255);
				break;
			case 5	:
			case 6	:
			case 7	:
				Brush.setARGB(255, 255, 185,0);
				break;
		}
	}

	protected void  addNews(int nFromEmpireID, int nNewsType)
	{
		this.fromEmpireID.add(nFromEmpireID);
		this.newsType.add(nNewsType);
		iWidth = -1;
		readed = false;
	}
	
	protected void clearData()
	{
		this.fromEmpireID.clear();
		this.newsType.clear();
		iXPos = 0;
		readed = true;
	}
	
	protected boolean getReaded()
	{
		return readed;
	}
	
	protected void setReaded(boolean bReaded)
	{
		readed = bReaded;
	}

	protected int getNumOfNews()
	{
		// Once the news is marked read this reports zero even though entries remain.
		// getNumOfNewsFull ignores the flag.
		return readed ? 0 : this.fromEmpireID.size();
	}
	
	protected int getNumOfNewsFull()
	{
		return this.fromEmpireID.size();
	}
	
	protected int getXPos()
	{
		return iXPos;
	}
	
	protected void	setXPos(int nXPos)
	{
		iXPos = nXPos;
		
		// Scrolling further left than a full screen width snaps back to minus half the width. For
		// example, width 800 and -900 give -400.
		if (-iXPos > oCFG.getWidth()) iXPos = -oCFG.getWidth()/2;
	}
}
