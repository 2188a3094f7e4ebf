/*
 * Map-size picker. Five buttons list the maps of the current block of IDs (0–4, or 5 to 9), the
 * loaded map is drawn in a different style, and a sixth button goes back. Picking a different map
 * stores its ID and routes through the loading view. Every press ends with a back navigation.
 */
package age.of.civilizations.asia.jakowski.lite;

import android.graphics.Canvas;
import android.graphics.Paint;

class GOMMap extends Screen {
	private SliderMenu oSliderMenu;
	private CFG oCFG = new CFG();
	
	GOMMap() {
		loadMenu();
	}
	
	protected void loadMenu() {
		Button[] tempButton = new Button[6];
		for (int i = 0; i < 5; i++)
			tempButton[i] = new Button(0, oCFG.getButtonHeight() * i + CFG.iPadding * (i + 1), (getStartMap() + i == oCFG.getScenario().getMapID() ? 4 : 3), null, 50, true, true);
		// The back button goes two button heights above the bottom when that lies below the five
		// map rows; otherwise it sits right after them.
		tempButton[5] = new Button(0, ((oCFG.getHeight() - oCFG.getButtonHeight() * 2) > (oCFG.getButtonHeight() * 5 + CFG.iPadding * 6) ? oCFG.getHeight() - oCFG.getButtonHeight() * 2 : oCFG.getButtonHeight() * 5 + CFG.iPadding * 6), 3, null, -1, true, true);
		oSliderMenu = new SliderMenu(0, oCFG.getButtonHeight(), oCFG.getWidth(), oCFG.getHeight() - oCFG.getButtonHeight(), tempButton, "Wybierz rozmiar mapy", -1, false);
		updateLanguage();
	}
	protected void updateLanguage() {
		oSliderMenu.getButton(5).setText(oCFG.getLanguage().getBack());
		for (byte i = (byte)getStartMap(), j = 0; i < getStartMap() + 5; i++, j++)
			oSliderMenu.getButton(j).setText(oCFG.getScenario().getMapName(i));
	}
	protected void draw(Canvas canvas, Paint paint, int iXTranslate) {
		oSliderMenu.draw(canvas, paint, iXTranslate);
	}
	protected void actionButton(int iID) {
		// Example: current map 7 gives start 5. Button 2 is map 7 itself, so only the back
		// navigation runs. Button 0 instead sets map 5 and switches to loading (view 10) with view
		// 12 as its target.
		if (iID != getButtonLength() - 1 && getStartMap() + iID != oCFG.getScenario().getMapID()) {
			oCFG.getScenario().setMapID(getStartMap() + iID); //tutaj ustawiam ID aktualnej mapy z wyboru
			oCFG.getMM().getLoading().setToViewID(12);
			oCFG.setViewID(10);
		}
		oCFG.getMM().onBackPressed(); //powrot do poprzedniego widoku
	}
	//pobieranie rożnych zakresów dla kontynentów
	protected int getStartMap() {
		// IDs 0–4 form one range and every ID from 5 up forms another, so the list always shows
		// start to start + 4.
		return (oCFG.getScenario().getMapID() < 5 ? 0 : 5);
	}
	protected Button getButton(int iID) {
		return oSliderMenu.getButton(iID);
	}
	protected int getButtonLength() {
		return oSliderMenu.getButtonLength();
	}
	protected SliderMenu getSliderMenu() {
		return oSliderMenu;
	}
}
