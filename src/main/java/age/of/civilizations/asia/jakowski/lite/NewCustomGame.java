/*
 * A new custom game screen. It builds a scrolling menu of eleven buttons from CFG settings and
 * labels them from the current language, scenario and options. It draws flags, a color strip and a
 * color gradient over the menu, and turns button presses into view switches or setting toggles.
 * The constructor calls loadMenu, which calls updateLanguage, so every label is set before the
 * first draw. Other screens call the update methods after changing map, scenario, difficulty or
 * fog, or after a game is loaded.
 */
package age.of.civilizations.asia.jakowski.lite;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

class NewCustomGame extends Screen {
	
	/**
	 * Settings, language, scenario, images and the other menus are all reached through this
	 * object, which the constructor creates.
	 */
	private CFG oCFG;
	private SliderMenu oSliderMenu;
	/**
	 * loadMenu is true only while the constructor builds the menu. randomEmpireMode makes the
	 * empire row show the unknown flag, a fixed dark strip and the random-civilization label
	 * instead of the player's empire.
	 */
	private boolean loadMenu, randomEmpireMode;
	/**
	 * Cached pixel width of the title text. A value of 0 or less makes drawTitle measure it again,
	 * and updateLanguage sets -1 so a new language's title is re-measured.
	 */
	private short iTitleWidth;
	
	/**
	 * The flags are set before loadMenu runs, so getLoadMenu reports true during the build.
	 */
	protected NewCustomGame(){
		oCFG = new CFG();
		loadMenu = true;
		randomEmpireMode = false;
		iTitleWidth = -1;
		loadMenu();
	}
	
	protected void loadMenu(){
		// The menu starts below the title bar at y = button height. The array index is the ID that
		// actionButton receives. Row n sits at buttonHeight*(n-1) + padding*n, and Color (9) takes
		// row 7 above the checkboxes. Back goes at screen height minus two button heights, unless
		// that overlaps the ten rows; then it goes right below them. With height 480, button 50
		// and padding 5, 380 < 555, so Back lands at 555 and the menu must scroll.
		oSliderMenu = new SliderMenu(0, oCFG.getButtonHeight(), oCFG.getWidth(), oCFG.getHeight() - oCFG.getButtonHeight(), new Button[]{
		/* 0 */	new Button(0, oCFG.getHeight() - oCFG.getButtonHeight() * 2 > oCFG.getButtonHeight() * 10 + CFG.iPadding * 11 ? oCFG.getHeight() - oCFG.getButtonHeight() * 2 : oCFG.getButtonHeight() * 10 + CFG.iPadding * 11, 3, null, -1, true),
		/* 1 */	new Button(0, CFG.iPadding, 3, null, -1, true),
		/* 2 */	new Button(0, oCFG.getButtonHeight() + CFG.iPadding * 2, 3, null, 50, true),
		/* 3 */	new Button(0, oCFG.getButtonHeight() * 2 + CFG.iPadding * 3, 3, null, 50, true),
		/* 4 */	new Button(0, oCFG.getButtonHeight() * 3 + CFG.iPadding * 4, 3, null, 50, true),
		/* 5 */	new Button(0, oCFG.getButtonHeight() * 4 + CFG.iPadding * 5, 3, null, 50, true),
		/* 6 */	new Button(0, oCFG.getButtonHeight() * 5 + CFG.iPadding * 6, 3, null, 50, true),
		/* 7 */	new Button(0, oCFG.getButtonHeight() * 7 + CFG.iPadding * 8, 4, null, 50, true, oCFG.getRandomPlacment(), false),
		/* 8 */	new Button(0, oCFG.getButtonHeight() * 8 + CFG.iPadding * 9, 4, null, 50, true, oCFG.getRandomFill(), false),
		/* 9 */	new Button(0, oCFG.getButtonHeight() * 6 + CFG.iPadding * 7, 3, null, 50, true),
		/* 10 */	new Button(0, oCFG.getButtonHeight() * 9 + CFG.iPadding * 10, 4, null, 50, true, oCFG.getSandboxMode(), false)
		}, null, -1, false);
		// Labels are filled only after the menu exists, and loadMenu is cleared after that.
		updateLanguage();
		loadMenu = false;
	}
/**
 * Button 4 gets no text here because draw paints the empire label itself each frame.
 */
protected void updateLanguage(){
		updateMapButton();
		updateCivilizationsButton();
		updateDifficultyButton();
		updateFogOfWarButton();
		oSliderMenu.getButton(0).setText(oCFG.getLanguage().getBack());
		oSliderMenu.getButton(1).setText(oCFG.getLanguage().getPlay());
		oSliderMenu.getButton(7).setText(oCFG.getLanguage().getRandomPlacment());
		oSliderMenu.getButton(8).setText(oCFG.getLanguage().getRandomFill());
		oSliderMenu.getButton(9).setText(oCFG.getLanguage().getColor());
		oSliderMenu.getButton(10).setText(oCFG.getLanguage().getSandboxMode());
		iTitleWidth = -1;
	}
	
	/**
	 * Refreshes the four settings-driven labels and the random placement checkbox. The random fill
	 * and sandbox checkboxes are not touched here.
	 */
	protected void updateAfterLoadGame(){
		updateMapButton();
		updateCivilizationsButton();
		updateDifficultyButton();
		updateFogOfWarButton();
		updateRandomPlacment();
	}
	
	/**
	 * The menu is drawn first and the overlays after it. Every overlay y subtracts getYMenuPos so
	 * it scrolls with its button, and every x adds iXTranslate. Game language ID 12 takes the
	 * drawArab path.
	 */
	protected void draw(Canvas c, Paint oPaint, int iXTranslate ){
		oSliderMenu.draw(c, oPaint, iXTranslate );
		if( oCFG.getGameLanguageID() == 12){
			
			drawArab(c, oPaint, iXTranslate );
			
		}else{
			//flags
			if(randomEmpireMode){
				// The flag is centered in the gap left of the button text: x = (textX -
				// flagWidth)/2, so textX 60 and flag width 40 give x 10.
				c.drawBitmap(oCFG.getIM().getUnknownFlag(),(getButton(4).getXTextPos()-oCFG.getEmpireFlagWidth())/2+iXTranslate, getButton(4).getYPos()+(getButton(4).getButtonHeight()-oCFG.getEmpireFlagHeight())/2 - oSliderMenu.getYMenuPos(), oPaint);
				oPaint.setARGB(255, 10, 11, 12);
			}else{
				c.drawBitmap(oCFG.getEmpire(oCFG.getPlayer().getEmpireID()).getEmpireFlag(),(getButton(4).getXTextPos()-oCFG.getEmpireFlagWidth())/2+iXTranslate, getButton(4).getYPos()+(getButton(4).getButtonHeight()-oCFG.getEmpireFlagHeight())/2 - oSliderMenu.getYMenuPos(), oPaint);
				// While the ECM menu is not loading, its three slider values color the strip, so
				// unsaved edits show here. Otherwise the empire's stored RGB is used.
				oPaint.setARGB(255, !oCFG.getMM().getECM().getLoadMenu() ? (int)oCFG.getMM().getECM().getSlider()[0].getCurrent() : oCFG.getEmpire(oCFG.getPlayer().getEmpireID()).getR(), !oCFG.getMM().getECM().getLoadMenu() ? (int)oCFG.getMM().getECM().getSlider()[1].getCurrent() : oCFG.getEmpire(oCFG.getPlayer().getEmpireID()).getG(), !oCFG.getMM().getECM().getLoadMenu() ? (int)oCFG.getMM().getECM().getSlider()[2].getCurrent() : oCFG.getEmpire(oCFG.getPlayer().getEmpireID()).getB());
			}
			// A strip 2 * GUI scale wide along the left edge of the empire row.
			c.drawRect(iXTranslate, getButton(4).getYPos() - oSliderMenu.getYMenuPos(),(int)(2 * oCFG.getIM().getGuiScale())+iXTranslate, getButton(4).getYPos() + getButton(4).getButtonHeight() - oSliderMenu.getYMenuPos(), oPaint);
			c.drawBitmap(oCFG.getScenario().getMapFlag(oCFG.getScenario().getMapID()),(getButton(2).getXTextPos()-oCFG.getEmpireFlagWidth())/2+iXTranslate, getButton(2).getYPos()+(getButton(2).getButtonHeight()-oCFG.getEmpireFlagHeight())/2 - oSliderMenu.getYMenuPos(), oPaint);
			c.drawBitmap(oCFG.getIM().getRandomIcon(),(getButton(7).getXTextPos()-oCFG.getEmpireFlagWidth())/2 + iXTranslate, getButton(7).getYPos()+(getButton(7).getButtonHeight()-oCFG.getEmpireFlagHeight())/2 - oSliderMenu.getYMenuPos(), oPaint);
			oCFG.setPaintTextSize(18, oPaint);
			getButton(4).setColor(oCFG.getActiveButtonID() == 4, oPaint);
			// The shadow is skipped only when inverted menu colors are on and the empire row is
			// active.
			if(!oCFG.getInvertColorsOfMenu() || (oCFG.getInvertColorsOfMenu() && oCFG.getActiveButtonID() != 4)){
				if( oCFG.getAnitAlias())
					oPaint.setShadowLayer(1, -1, 1, oCFG.getActiveButtonID() == 4 ? Color.WHITE : Color.BLACK);
			}
			c.drawText(oCFG.getLanguage().getCivilization() +": ["+(randomEmpireMode ? oCFG.getLanguage().getRandomCivilization() : oCFG.getEmpire(oCFG.getPlayer().getEmpireID()).getEmpireName())+"]", getButton(4).getXTextPos() + iXTranslate, getButton(4).getYPos()+getButton(4).getButtonHeight()/2+oCFG.getBoldHeight(18)/2 - oSliderMenu.getYMenuPos(), oPaint);
			// The shadow is cleared so later text on the same Paint has no shadow.
			oPaint.setShadowLayer(0, 0, 0, Color.TRANSPARENT);
			
			//gradient
			oPaint.setShader(new LinearGradient(oCFG.getWidth()/4+iXTranslate, getButton(9).getYPos()-oSliderMenu.getYMenuPos(), oCFG.getWidth()+iXTranslate, getButton(9).getYPos()-oSliderMenu.getYMenuPos(), new int[]{Color.argb(0,oCFG.getMM().getECM().getLoadMenu() ? oCFG.getEmpire(oCFG.getPlayer().getEmpireID()).getR():(int)oCFG.getMM().getECM().getSlider()[0].getCurrent(),oCFG.getMM().getECM().getLoadMenu() ? oCFG.getEmpire(oCFG.getPlayer().getEmpireID()).getG():(int)oCFG.getMM().getECM().getSlider()[1].getCurrent(),oCFG.getMM().getECM().getLoadMenu() ? oCFG.getEmpire(oCFG.getPlayer().getEmpireID()).getB():(int)oCFG.getMM().getECM().getSlider()[2].getCurrent()),Color.argb(oCFG.getAlpha(), oCFG.getMM().getECM().getLoadMenu() ? oCFG.getEmpire(oCFG.getPlayer().getEmpireID()).getR() : (int)oCFG.getMM().getECM().getSlider()[0].getCurrent(), oCFG.getMM().getECM().getLoadMenu() ? oCFG.getEmpire(oCFG.getPlayer().getEmpireID()).getG() : (int)oCFG.getMM().getECM().getSlider()[1].getCurrent(), oCFG.getMM().getECM().getLoadMenu() ? oCFG.getEmpire(oCFG.getPlayer().getEmpireID()).getB() : (int)oCFG.getMM().getECM().getSlider()[2].getCurrent())}, new float[]{0,1}, Shader.TileMode.CLAMP));
			// The gradient set just above runs horizontally from a quarter of the screen width to
			// the right edge. It fades from alpha 0 to CFG alpha in the same color as the strip,
			// so the Color row previews the chosen color.
			c.drawRect(oCFG.getWidth()/4+iXTranslate, getButton(9).getYPos()-oSliderMenu.getYMenuPos(), oCFG.getWidth()+iXTranslate, getButton(9).getYPos()+getButton(9).getButtonHeight()-oSliderMenu.getYMenuPos(), oPaint);
			// The shader must be removed, or every later fill on this Paint would use the
			// gradient.
			oPaint.setShader(null);
			//end
			
			drawTitle(c, oPaint, iXTranslate);
			oSliderMenu.drawPos(c, oPaint, iXTranslate);
		}
	}
	
/**
 * Mirrors draw from the right edge of each button. The flag x is width - textX/2 - flagWidth/2
 * (400, 60, 40 gives 350), the strip sits at the right edge, and the text is right-aligned. This
 * path always uses the stored empire color and draws no gradient and no drawPos.
 */
private void drawArab(Canvas c, Paint oPaint, int iXTranslate ){
		
		//flags
		if(randomEmpireMode){
			c.drawBitmap(oCFG.getIM().getUnknownFlag(),getButton(4).getButtonWidth() - getButton(4).getXTextPos()/2 - oCFG.getEmpireFlagWidth()/2 +iXTranslate, getButton(4).getYPos()+(getButton(4).getButtonHeight()-oCFG.getEmpireFlagHeight())/2 - oSliderMenu.getYMenuPos(), oPaint);
			oPaint.setARGB(255, 10, 11, 12);
		}else{
			c.drawBitmap(oCFG.getEmpire(oCFG.getPlayer().getEmpireID()).getEmpireFlag(),getButton(4).getButtonWidth() - getButton(4).getXTextPos()/2 - oCFG.getEmpireFlagWidth()/2 +iXTranslate, getButton(4).getYPos()+(getButton(4).getButtonHeight()-oCFG.getEmpireFlagHeight())/2 - oSliderMenu.getYMenuPos(), oPaint);
			oPaint.setARGB(255, oCFG.getEmpire(oCFG.getPlayer().getEmpireID()).getR(), oCFG.getEmpire(oCFG.getPlayer().getEmpireID()).getG(), oCFG.getEmpire(oCFG.getPlayer().getEmpireID()).getB());
		}
		c.drawRect(getButton(4).getButtonWidth() - (int)(2 * oCFG.getIM().getGuiScale())+iXTranslate, getButton(4).getYPos() - oSliderMenu.getYMenuPos(), getButton(4).getButtonWidth()+iXTranslate, getButton(4).getYPos() + getButton(4).getButtonHeight() - oSliderMenu.getYMenuPos(), oPaint);
		c.drawBitmap(oCFG.getScenario().getMapFlag(oCFG.getScenario().getMapID()),getButton(2).getButtonWidth() - getButton(2).getXTextPos()/2 - oCFG.getEmpireFlagWidth()/2 +iXTranslate, getButton(2).getYPos()+(getButton(2).getButtonHeight()-oCFG.getEmpireFlagHeight())/2 - oSliderMenu.getYMenuPos(), oPaint);
		c.drawBitmap(oCFG.getIM().getRandomIcon(),getButton(7).getButtonWidth() - getButton(7).getXTextPos()/2 - oCFG.getEmpireFlagWidth()/2 +iXTranslate, getButton(7).getYPos()+(getButton(7).getButtonHeight()-oCFG.getEmpireFlagHeight())/2 - oSliderMenu.getYMenuPos(), oPaint);
		oCFG.setPaintTextSize(18, oPaint);
		getButton(4).setColor(oCFG.getActiveButtonID() == 4, oPaint);
		if(!oCFG.getInvertColorsOfMenu() || (oCFG.getInvertColorsOfMenu() && oCFG.getActiveButtonID() != 4)){
			if( oCFG.getAnitAlias())
				oPaint.setShadowLayer(1, -1, 1, oCFG.getActiveButtonID() == 4 ? Color.WHITE : Color.BLACK);
		}
		// The measured text width is subtracted so the label ends textX pixels before the button's
		// right edge.
		c.drawText(oCFG.getLanguage().getCivilization() +": ["+(randomEmpireMode ? oCFG.getLanguage().getRandomCivilization() : oCFG.getEmpire(oCFG.getPlayer().getEmpireID()).getEmpireName())+"]", getButton(4).getButtonWidth() - getButton(4).getXTextPos() - oPaint.measureText(oCFG.getLanguage().getCivilization() +": ["+(randomEmpireMode ? oCFG.getLanguage().getRandomCivilization() : oCFG.getEmpire(oCFG.getPlayer().getEmpireID()).getEmpireName())+"]") + iXTranslate, getButton(4).getYPos()+getButton(4).getButtonHeight()/2+oCFG.getBoldHeight(18)/2 - oSliderMenu.getYMenuPos(), oPaint);
		oPaint.setShadowLayer(0, 0, 0, Color.TRANSPARENT);
			
		drawTitle(c, oPaint, iXTranslate);
	}
	
	/**
	 * Paints an opaque bar over y 0 to buttonHeight-1, exactly where the menu begins. It is called
	 * after the rows, so rows scrolled upward pass under it. The title is centered from the cached
	 * width.
	 */
	private void drawTitle(Canvas c, Paint oPaint, int iXTranslate ){
		//Title bar background
		oPaint.setARGB(255, 20, 20, 20);
		c.drawRect(iXTranslate, 0, oCFG.getWidth() + iXTranslate, oCFG.getButtonHeight() -1, oPaint);
		
		//Title
		oCFG.setPaintTextSize(20, oPaint);
		oPaint.setARGB(255, 170, 180, 170);
		oPaint.setTypeface(oCFG.getCustomFont());
		if(iTitleWidth <= 0)
			iTitleWidth = (short)oPaint.measureText(oCFG.getLanguage().getNewGame());
		c.drawText(oCFG.getLanguage().getNewGame(), (oCFG.getWidth() - iTitleWidth)/2 + iXTranslate, oCFG.getButtonHeight()/2 + oCFG.getCustomHeight(20)/2 -1, oPaint);
		// The bold typeface is restored because the other text drawing uses this same Paint.
		oPaint.setTypeface(oCFG.getBoldFont());
		
		//Horizontal shadow line
		oPaint.setARGB(255, 40, 40, 40);
		// Anti-aliasing is turned off for the one-pixel line and then set back to the user's
		// setting.
		oPaint.setAntiAlias(false);
		c.drawLine(iXTranslate, oCFG.getButtonHeight()-1, oCFG.getWidth()+iXTranslate, oCFG.getButtonHeight()-1, oPaint);
		oPaint.setAntiAlias(oCFG.getAnitAlias());
	}
	
	/**
	 * Any press except Back makes button 1 of the games menu unclickable before the action runs.
	 * Sub-screens for map, difficulty and fog are given view 3 as their return target.
	 */
	protected void actionButton( int iID ){
		if( iID != 0 )
			oCFG.getMM().getGamesMenu().getButton(1).setClickable(false);
		switch(iID){
		case 0: //BACK
			oCFG.getMM().onBackPressed();
		break;
		case 1: //PLAY
			newGame();
		break;
		case 2: //MAP
			oCFG.setViewID(9);
			oCFG.getMM().getNCGMap().setBackToViewID(3);
		break;
		case 3: //CIVILIZATIONS
			oCFG.setViewID(7);
		break;
		case 4: //EMPIRE
			oCFG.setViewID(4);
		break;
		case 5: //DIFFICULTY
			oCFG.setViewID(18);
			oCFG.getMM().getNCGDifficulty().setBackToViewID(3);
		break;
		case 6: //FOG OF WAR
			oCFG.setViewID(21);
			oCFG.getMM().getNCGFog().setBackToViewID(3);
		break;
		case 7: //RANDOM PLACEMENT
			{
				// The ternary is a plain negation. The checkbox is then set from CFG so the two
				// cannot disagree.
				oCFG.setRandomPlacment(!oCFG.getRandomPlacment() ? true : false);
				oSliderMenu.getButton(iID).setCheckboxState(oCFG.getRandomPlacment());
			}
		break;
		case 8: //RANDOM FILL
			{
				oCFG.setRandomFill(!oCFG.getRandomFill() ? true : false);
				// This screen and, if it exists, the RGM menu both re-read the new value through
				// their own update methods.
				updateRandomFillButton();
				if(oCFG.getMM().getRGM() != null){
					oCFG.getMM().getRGM().updateRandomFillButton();
				}
			}
		break;
		case 9: //Color
			oCFG.setViewID(32);
		break;
		case 10: //SANDBOX MODE
			{
				oCFG.setSandboxMode(!oCFG.getSandboxMode() ? true : false);
				oSliderMenu.getButton(iID).setCheckboxState(oCFG.getSandboxMode());
				if(oCFG.getMM().getRGM() != null){
					// The sandbox state is mirrored onto RGM button 7 so both menus show the same
					// value.
					oCFG.getMM().getRGM().getButton(7).setCheckboxState(oCFG.getSandboxMode());
				}
			}
		}
	}
	
	/**
	 * Clears RGM's game-started state if that menu exists, then resets LNGV and sets its target
	 * view to 0. It then switches to view 26 without animation.
	 */
	protected void newGame(){
		if(oCFG.getMM().getRGM() != null){
			oCFG.getMM().getRGM().resetGameStartedFromRGM();
		}
		oCFG.getMM().getLNGV().reset();
		oCFG.getMM().getLNGV().setToViewID(0);
		oCFG.setViewIDWithoutAnimation(26);
		
	}
	
	protected void updateCivilizationsButton(){
		// Example label: "Scenario: [5/20 civilizations]". The plural word comes from the language
		// for the active empire count.
		oSliderMenu.getButton(3).setText(oCFG.getScenario().getScenarioName(oCFG.getScenario().getScenarioID(), false)+": ["+oCFG.getScenario().getNumOfActiveEmpires() +"/"+ oCFG.getScenario().getNumOfEmpiresInScenario(oCFG.getScenario().getScenarioID()) +" "+oCFG.getLanguage().getCivilizations(oCFG.getScenario().getNumOfActiveEmpires())+"]");
	}
	
	protected void updateMapButton(){
		oSliderMenu.getButton(2).setText(oCFG.getLanguage().getMap()+": ["+ oCFG.getScenario().getMapName(oCFG.getScenario().getMapID())+"]");
	}
	
	protected void updateDifficultyButton(){
		oSliderMenu.getButton(5).setText(oCFG.getLanguage().getDifficulty()+": "+oCFG.getLanguage().getDifficultyLevel());
	}
	
	protected void updateRandomPlacment(){
		oSliderMenu.getButton(7).setCheckboxState(oCFG.getRandomPlacment());
	}
	
	protected void updateFogOfWarButton(){
		// Fog type 0 shows Off, 1 shows Standard, and any other value shows Full.
		oSliderMenu.getButton(6).setText(oCFG.getLanguage().getFogOfWar()+": "+(oCFG.getFogOfWarType() == 0 ? oCFG.getLanguage().getOff() : (oCFG.getFogOfWarType() == 1 ? oCFG.getLanguage().getStandard() : oCFG.getLanguage().getFull())));
	}
	
	protected void updateRandomFillButton(){
		oSliderMenu.getButton(8).setCheckboxState(oCFG.getRandomFill());
	}
	
	/**
	 * Writes to button 3, the same button as updateCivilizationsButton, so whichever runs last
	 * sets the label. Map sizes other than 0 and 1 leave the label unchanged.
	 */
	protected void updateMapSizeButton(){
		switch(oCFG.getMapSize()){
		case 0: //normal
			oSliderMenu.getButton(3).setText(oCFG.getLanguage().getMapSize() +": "+ oCFG.getLanguage().getNormal());
		break;
		case 1: //large
			oSliderMenu.getButton(3).setText(oCFG.getLanguage().getMapSize() +": "+ oCFG.getLanguage().getLarge());
		break;
		}
	}

	protected Button getButton( int buttonID ){
		return oSliderMenu.getButton(buttonID);
	}
	
	protected int getButtonLength(){
		return oSliderMenu.getButtonLength();
	}
	
	protected SliderMenu getSliderMenu(){
		return oSliderMenu;
	}
	
	protected boolean getLoadMenu(){
		return loadMenu;
	}
	
	protected boolean getRandomEmpireMode(){
		return randomEmpireMode;
	}
	
	/**
	 * Only changes how draw paints the empire row, starting from the next frame.
	 */
	protected void setRandomEmpireMode( boolean randomEmpireMode ){
		this.randomEmpireMode = randomEmpireMode;
	}

}
