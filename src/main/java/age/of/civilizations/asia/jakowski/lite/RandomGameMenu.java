/*
 * Drives the random game setup screen: a scrolling menu of eight buttons (back, play, map,
 * difficulty, fog of war, random fill, civilization, sandbox) plus one slider for how many
 * civilizations take part. Screens opened from here get 27 as their return view, and the
 * civilization picker writes its choice back through setPlayerCivilizationID and
 * updateCivilizationButton. Checkbox toggles change the shared CFG settings and mirror them onto
 * the custom game screen when it exists. startGame turns the slider value and the chosen
 * civilization into scenario state and sets the flag read by getGameStartedFromRGM.
 */
package age.of.civilizations.asia.jakowski.lite;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

class RandomGameMenu extends Screen {

	private CFG oCFG;
	private SliderMenu oSliderMenu;
	/**
	 * Holds an index into the random-game civilization list, or -1 for a random pick. It is stored
	 * as a short, so setPlayerCivilizationID truncates larger ints.
	 */
	private short playerCivilizationID;
	private Slider[] oSlider;
	/**
	 * Set true only by startGame with a chosen civilization, and stays set until
	 * resetGameStartedFromRGM or the next startGame.
	 */
	private boolean gameStartedFromRGM;
	
	protected RandomGameMenu() {
		oCFG = new CFG();
		playerCivilizationID = -1;
		gameStartedFromRGM = false;
		oSliderMenu = new SliderMenu(0, oCFG.getButtonHeight(), oCFG.getWidth(), oCFG.getHeight() - oCFG.getButtonHeight(),
				new Button[]{
					new Button(0, (oCFG.getHeight()-oCFG.getButtonHeight()*2) > (oCFG.getButtonHeight()*8 + CFG.iPadding*9) ?
							(oCFG.getHeight()-oCFG.getButtonHeight()*2) : (oCFG.getButtonHeight()*8 + CFG.iPadding*9), 3, null, -1, true),
					new Button(0, CFG.iPadding, 3, null, -1, true),
					new Button(0, oCFG.getButtonHeight() + CFG.iPadding*2, 3, null, 50, true),
					new Button(0, oCFG.getButtonHeight()*4 + CFG.iPadding*5, 3, null, 50, true),
					new Button(0, oCFG.getButtonHeight()*5 + CFG.iPadding*6, 3, null, 50, true),
					new Button(0, oCFG.getButtonHeight()*6 + CFG.iPadding*7, 4, null, 50, true, oCFG.getRandomFill(), false),
					new Button(0, oCFG.getButtonHeight()*2 + CFG.iPadding*3, 3, null, 50, true),
					new Button(0, oCFG.getButtonHeight()*7 + CFG.iPadding*8, 4, null, 50, true, oCFG.getSandboxMode(), false),
				}, null, -1, false);
		Random oRandom = new Random();
		// The count runs from 2 to 48, and nextInt(46)+2 starts it at a random value from 2 to 47.
		oSlider = new Slider[]{new Slider(oCFG.getButtonWidth()/4, oCFG.getButtonHeight()*4 + CFG.iPadding*4, oCFG.getWidth()-oCFG.getButtonWidth()/2, oCFG.getButtonHeight(),
				2, 48, oRandom.nextInt(46) + 2),};
		this.updateLanguage();
	}
	
	protected void updateLanguage() {
		oSliderMenu.setTitle(oCFG.getLanguage().getRandomGame());
		oSliderMenu.getButton(0).setText(oCFG.getLanguage().getBack());
		oSliderMenu.getButton(1).setText(oCFG.getLanguage().getPlay());
		oSliderMenu.getButton(5).setText(oCFG.getLanguage().getRandomFill());
		oSliderMenu.getButton(7).setText(oCFG.getLanguage().getSandboxMode());
		this.updateMapButton();
		this.updateDifficultyButton();
		this.updateFogOfWarButton();
		this.updateRandomFillButton();
		this.updateCivilizationButton();
	}
	
	protected void updateAfterLoadGame() {
		this.updateMapButton();
		this.updateDifficultyButton();
		this.updateFogOfWarButton();
	}

	protected void update() {
		// Subtracting yMenuPos makes the slider scroll with the buttons. Unscrolled, it sits at
		// three button heights plus four paddings.
		oSlider[0].setYPos(oCFG.getButtonHeight()*3 + CFG.iPadding*4 - oSliderMenu.getYMenuPos());
	}
	
	protected void draw(Canvas c, Paint paint, int iXTranslate) {
		c.drawBitmap(oCFG.getIM().getButtonMenu(), iXTranslate, oSlider[0].getYPos(), paint);
		oSlider[0].drawSlider(c, paint, iXTranslate);
		oCFG.setPaintTextSize(18, paint);
		paint.setARGB(255, 241, 241, 241);
		paint.setShadowLayer(1.0f, -1.0f, 1.0f, Color.BLACK);
		// The label joins the whole-number slider value with its localized plural form. It is
		// centred by measuring that same string.
		c.drawText(
				(int)oSlider[0].getCurrent() + " " + oCFG.getLanguage().getCivilizations((int)oSlider[0].getCurrent()),
				oCFG.getWidth()/2 - paint.measureText((int)oSlider[0].getCurrent() + " " + oCFG.getLanguage().getCivilizations((int)oSlider[0].getCurrent()))/2f + iXTranslate,
				oSlider[0].getYPos() + oSlider[0].getHeight()/2 + oCFG.getBoldHeight(18)/2,
				paint
				);
		paint.setShadowLayer(0.0f, 0.0f, 0.0f, Color.TRANSPARENT);
		oSliderMenu.draw(c, paint, iXTranslate);
		// Language 12 gets a mirrored layout: the map flag, the civilization marker and the dark
		// top block anchor to the right end of the buttons instead of the left.
		if(oCFG.getGameLanguageID() == 12) {
			c.drawBitmap(oCFG.getScenario().getMapFlag(oCFG.getScenario().getMapID()),
					getButton(2).getButtonWidth() - getButton(2).getXTextPos()/2 - oCFG.getEmpireFlagWidth()/2 + iXTranslate,
					getButton(2).getYPos() + (getButton(2).getButtonHeight() - oCFG.getEmpireFlagHeight())/2 - oSliderMenu.getYMenuPos(), paint);
			// The strip beside the civilization button is grey while the choice is random (-1) and
			// blue once a civilization is picked.
			if(playerCivilizationID == -1) paint.setARGB(255, 52, 52, 52);
			else paint.setARGB(255, 41, 105, 149);
			c.drawRect(getButton(6).getButtonWidth() - (int)(2.0f * oCFG.getIM().getGuiScale()) + iXTranslate, getButton(6).getYPos() - oSliderMenu.getYMenuPos(),
					getButton(6).getButtonWidth() + iXTranslate, getButton(6).getYPos() + getButton(6).getButtonHeight() - oSliderMenu.getYMenuPos(), paint);
			paint.setARGB(255, 20, 20, 20);
			c.drawRect(getButton(2).getButtonWidth() - getButton(2).getXTextPos() + iXTranslate,
					0, getButton(2).getButtonWidth() + iXTranslate, oCFG.getButtonHeight() - 1, paint);
		} else {
			c.drawBitmap(oCFG.getScenario().getMapFlag(oCFG.getScenario().getMapID()),
					(getButton(2).getXTextPos() - oCFG.getEmpireFlagWidth())/2 + iXTranslate,
					getButton(2).getYPos() + (getButton(2).getButtonHeight() - oCFG.getEmpireFlagHeight())/2 - oSliderMenu.getYMenuPos(), paint);
			if(playerCivilizationID == -1) paint.setARGB(255, 52, 52, 52);
			else paint.setARGB(255, 41, 105, 149);
			c.drawRect(iXTranslate, getButton(6).getYPos() - oSliderMenu.getYMenuPos(),
					(int)(2.0f * oCFG.getIM().getGuiScale()) + iXTranslate, getButton(6).getYPos() + getButton(6).getButtonHeight() - oSliderMenu.getYMenuPos(), paint);
			paint.setARGB(255, 20, 20, 20);
			c.drawRect(iXTranslate, 0, getButton(2).getXTextPos() + iXTranslate, oCFG.getButtonHeight() - 1, paint);
		}
	}

	protected void actionButton(int iID) {
		switch(iID)
		{
		case 0: oCFG.getMM().onBackPressed(); break;
		case 1: startGame(); break;
		// The map, difficulty and fog screens get 27 as their return view before the view
		// switches.
		case 2: oCFG.setViewID(9); oCFG.getMM().getNCGMap().setBackToViewID(27); break;
		case 3: oCFG.setViewID(18); oCFG.getMM().getNCGDifficulty().setBackToViewID(27); break;
		case 4: oCFG.setViewID(21); oCFG.getMM().getNCGFog().setBackToViewID(27); break;
		// Toggles the shared setting and mirrors it to the custom game screen only when that
		// screen exists, so both checkboxes stay in step.
		case 5: oCFG.setRandomFill(!oCFG.getRandomFill() ? true : false);
		updateRandomFillButton();
		if(oCFG.getMM().getNewCustomGame() != null) oCFG.getMM().getNewCustomGame().updateRandomFillButton();
		break;
		case 6: oCFG.getMM().getGamesMenu().getButton(1).setClickable(false); oCFG.setViewID(31); break;
		case 7: oCFG.setSandboxMode(!oCFG.getSandboxMode() ? true : false);
		oSliderMenu.getButton(iID).setCheckboxState(oCFG.getSandboxMode());
		if(oCFG.getMM().getNewCustomGame() != null) oCFG.getMM().getNewCustomGame().getButton(10).setCheckboxState(oCFG.getSandboxMode());
		break;
		}
	}
	
	protected void startGame() {
        oCFG.setRandomPlacment(true);
        oCFG.getScenario().setScenarioID(oCFG.getScenario().getScenarioLength());
        // Empires are loaded and the active set reset before the random set is built from the
        // slider value cast to int.
        oCFG.getScenario().loadEmpires();
        oCFG.getScenario().resetActiveEmpires();
        oCFG.getScenario().buildRandomActiveEmpires((int)oSlider[0].getCurrent());
        if(oCFG.getMM().getNewCustomGame() != null) oCFG.getMM().getNewCustomGame().updateRandomPlacment();
        // A chosen civilization makes the player empire 1 and sets the started-here flag.
        // Otherwise the player gets a random empire and the flag is cleared.
        if(playerCivilizationID >= 0)
        {
    		oCFG.getPlayer().setEmpireID(1);
    		gameStartedFromRGM = true;
    	}
        else
        {
    		oCFG.getPlayer().setRandomEmpire();
    		gameStartedFromRGM = false;
    	}
		oCFG.getMM().getLNGV().reset();
		oCFG.getMM().getLNGV().setToViewID(0);
		oCFG.setViewIDWithoutAnimation(26);
	}
	
	protected void updateMapButton() {
		oSliderMenu.getButton(2).setText(oCFG.getLanguage().getMap() + ": [" + oCFG.getScenario().getMapName(oCFG.getScenario().getMapID()) + "]");
	}
	
	protected void updateDifficultyButton() {
		oSliderMenu.getButton(3).setText(oCFG.getLanguage().getDifficulty() + ": " + oCFG.getLanguage().getDifficultyLevel());
	}
	
	protected void updateFogOfWarButton() {
		// Fog type 0 reads off, 1 reads standard, and any other value reads full.
		oSliderMenu.getButton(4).setText(oCFG.getLanguage().getFogOfWar() + ": " + (oCFG.getFogOfWarType() == 0 ? oCFG.getLanguage().getOff() :
			oCFG.getFogOfWarType() == 1 ? oCFG.getLanguage().getStandard() : oCFG.getLanguage().getFull()));
	}
	
	protected void updateRandomFillButton() {
		oSliderMenu.getButton(5).setCheckboxState(oCFG.getRandomFill());
	}
	
	protected void updateCivilizationButton() {
		// -1 shows the random label; any other value is looked up in the same index space
		// RandomGameCivilization writes.
		oSliderMenu.getButton(6).setText(oCFG.getLanguage().getCivilization() + ": [" + (playerCivilizationID == -1 ? oCFG.getLanguage().getRandomCivilization() :
			oCFG.getLanguage().getEmpireName(oCFG.getScenario().getRandomGameCivilization(playerCivilizationID))) + "]");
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

	protected Slider[] getSlider() {
		return oSlider;
	}

	protected int getPlayerCivilizationID() {
		return playerCivilizationID;
	}

	protected void setPlayerCivilizationID(int playerCivilizationID) {
		this.playerCivilizationID = (short) playerCivilizationID;
	}

	protected boolean getGameStartedFromRGM() {
		return gameStartedFromRGM;
	}

	protected void resetGameStartedFromRGM() {
		this.gameStartedFromRGM = false;
	}

}
