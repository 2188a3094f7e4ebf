/*
 * Builds a scrolling list for choosing the player's civilization in a random game. The constructor
 * sorts the 177 random-game civilization indices by their localized empire names and places one
 * button per civilization below a leading random-choice button. sortedEmpires maps list position
 * to civilization index, so button n shows sortedEmpires[n-1]. actionButton writes the chosen
 * index, or -1 for button 0, through getRGM(), moves the highlight and switches to view 27. getID
 * maps the other way, from civilization index to list position.
 */
package age.of.civilizations.asia.jakowski.lite;

import android.graphics.Canvas;
import android.graphics.Paint;

class RandomGameCivilization extends Screen {

	private CFG oCFG;
	private SliderMenu oSliderMenu;
	private int[] sortedEmpires;
	
	protected RandomGameCivilization()
	{
		oCFG = new CFG();
		Button[] tempButton = new Button[178];
		sortedEmpires = new int[177];
		int best,j,k;
		boolean[] was = new boolean[177];

		best = -1;
		// Selection sort by empire name. Each pass takes the smallest not-yet-placed entry among
		// indices 0..176 and marks it in was.
		for(int i=0; i<177; i++)
		{
			for(j=0; j<177; j++)
			{
				// pick the alphabetically first empire that has not been placed yet
				if(best == -1)
				{
					if(!was[j]) best = j;
				}
				else
				{
					// Names are compared by raw char values, so upper and lower case and accented
					// letters order by code point, not by locale rules.
					if(oCFG.getLanguage().getEmpireName(oCFG.getScenario().getRandomGameCivilization(j)).charAt(0)
							< oCFG.getLanguage().getEmpireName(oCFG.getScenario().getRandomGameCivilization(best)).charAt(0)
							&& !was[j])
					{
						best = j;
					}
					else if(oCFG.getLanguage().getEmpireName(oCFG.getScenario().getRandomGameCivilization(j)).charAt(0)
							== oCFG.getLanguage().getEmpireName(oCFG.getScenario().getRandomGameCivilization(best)).charAt(0)
							&& !was[j])
					{
						for(k=0; k<oCFG.getLanguage().getEmpireName(oCFG.getScenario().getRandomGameCivilization(best)).length(); k++)
						{
							if(oCFG.getLanguage().getEmpireName(oCFG.getScenario().getRandomGameCivilization(j)).charAt(k)
									< oCFG.getLanguage().getEmpireName(oCFG.getScenario().getRandomGameCivilization(best)).charAt(k))
							{
								best = j;
								break;
							}
							else if(oCFG.getLanguage().getEmpireName(oCFG.getScenario().getRandomGameCivilization(j)).charAt(k)
									> oCFG.getLanguage().getEmpireName(oCFG.getScenario().getRandomGameCivilization(best)).charAt(k))
							{
								break;
							}
							else
							{
								// This is reached only while every char of j has matched so far.
								// If j's name ends here, it is a prefix of best's name or equal to
								// it and sorts first. Since best becomes j, the loop bound shrinks
								// to j's length and the loop stops, so among equal names the later
								// index wins.
								if(k >= oCFG.getLanguage().getEmpireName(oCFG.getScenario().getRandomGameCivilization(j)).length()-1)
								{
									best = j;
								}
							}
						}
					}
				}
			}
			was[best] = true;
			sortedEmpires[i] = best;
			best = -1;
		}
		for(int i=0; i<177; i++)
		{
			// Button i+1 sits below button 0's slot; for i=0 its y is buttonHeight + 2*padding.
			// Type 4 marks the civilization already chosen through getRGM(), and type 3 marks the
			// rest.
			tempButton[i + 1] = new Button(0, (i+1)*oCFG.getButtonHeight() + CFG.iPadding*(i+2),
					(sortedEmpires[i] == oCFG.getMM().getRGM().getPlayerCivilizationID() ? 4 : 3), oCFG.getLanguage().getEmpireName(oCFG.getScenario().getRandomGameCivilization(sortedEmpires[i])), 50, true, true);
		}
		tempButton[0] = new Button(0, CFG.iPadding, 3, null, -1, true, true);

		oSliderMenu = new SliderMenu(0, oCFG.getButtonHeight(), oCFG.getWidth(), oCFG.getHeight() - oCFG.getButtonHeight(), tempButton, null, -1, false);
		this.updateLanguage();
	}
	
	protected void updateLanguage() {
		oSliderMenu.setTitle(oCFG.getLanguage().getSelectCivilization());
		oSliderMenu.getButton(0).setText(oCFG.getLanguage().getRandomCivilization());
	}

	protected void draw(Canvas c, Paint paint, int iXTranslate) {
		oSliderMenu.draw(c, paint, iXTranslate);
	}

	protected void actionButton(int iID) {
		if(oCFG.getMM().getRGM().getPlayerCivilizationID() >= 0)
			oSliderMenu.getButton(getID(oCFG.getMM().getRGM().getPlayerCivilizationID()) + 1).setTypeOfButton(3);
		if(iID != 0) oSliderMenu.getButton(iID).setTypeOfButton(4);
		oCFG.getMM().getRGM().setPlayerCivilizationID(iID > 0 ? sortedEmpires[iID - 1] : -1);
		oCFG.getMM().getRGM().updateCivilizationButton();
		oCFG.setViewID(27);
	}

	protected int getID(int ID) {
		for(int i=0; i<177; i++)
		{
			if(sortedEmpires[i] == ID)
			{
				return i;
			}
		}
		// Returns 0 when the index is not in the list.
		return 0;
	}

	protected Button getButton(int i) {
		return oSliderMenu.getButton(i);
	}

	protected int getButtonLength() {
		return oSliderMenu.getButtonLength();
	}

	protected SliderMenu getSliderMenu() {
		return oSliderMenu;
	}

}
