/*
 * Color-picker screen for the player's empire: three 0–255 sliders set red, green and blue, and a
 * sample map above them fills eight outline paths with the chosen color as a live preview.
 * loadMenu must run before update, draw or actionButton, because it builds the slider menu, the
 * sliders and the paths that those methods index into. The example bitmap is kept in the shared
 * image manager and is decoded only if it is absent. update re-anchors the sliders to the menu's
 * scroll offset each frame, draw reads their current values, and the reset button copies the
 * empire's stored color back into them.
 */
package age.of.civilizations.asia.jakowski.lite;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

class EmpireColorMenu extends Screen {
	private CFG oCFG = new CFG();
	private SliderMenu oSliderMenu = null;
	/**
	 * Starts true and is cleared at the end of loadMenu; setLoadMenu can raise it again, but
	 * loadMenu rebuilds nothing while oSliderMenu exists.
	 */
	private boolean loadMenu = true;
	private int iTitleWidth = -1;	//szerokosc napisu tytulu
	/**
	 * Order matters: draw paints entry 1 again with a red-tinted shader and uses entry 6 as the
	 * highlight overlay, so the add calls in loadMenu fix these indices.
	 */
	private List<Path> lPath = new ArrayList<Path>();
	private Slider[] oSlider = null;
	
	protected void loadMenu() {
		// Built only once; later calls only clear the loadMenu flag.
		if (oSliderMenu == null) {
			if (oCFG.getIM().getExampleMap() == null) {
				// Decoded without density scaling so that pixel sizes match the coordinates used
				// by buildPath, and in a 16-bit format.
				BitmapFactory.Options oBitmapOptions = new BitmapFactory.Options(); //ustawienia dla bitmapy aby bez skalowania
				oBitmapOptions.inScaled = false;
				oBitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565;			//bez kanalu alpha dla bitmapy
				oCFG.getIM().setExampleMap(BitmapFactory.decodeResource(oCFG.getContext().getResources(), R.drawable.map_earth_lww, oBitmapOptions));
			}
			lPath.add(buildPath(oCFG.getScenario().getEU296X(), oCFG.getScenario().getEU296Y()));	//atlantyk
			lPath.add(buildPath(oCFG.getScenario().getEU298X(), oCFG.getScenario().getEU298Y()));	//morze polnocne
			lPath.add(buildPath(oCFG.getScenario().getEU297X(), oCFG.getScenario().getEU297Y()));	//bałtyk - ściema
			lPath.add(buildPath(oCFG.getScenario().getEU303X(), oCFG.getScenario().getEU303Y()));	//Krym
			lPath.add(buildPath(oCFG.getScenario().getEU299X(), oCFG.getScenario().getEU299Y()));	//Gilbraltar
			lPath.add(buildPath(oCFG.getScenario().getEU300X(), oCFG.getScenario().getEU300Y()));	//Dardanele
			lPath.add(buildPath(oCFG.getScenario().getEU301X(), oCFG.getScenario().getEU301Y()));
			lPath.add(buildPath(oCFG.getScenario().getEU302X(), oCFG.getScenario().getEU302Y()));	//polwysep jutladzki
			// The menu starts just below the header and map band and fills the rest of the screen.
			// Button 0 (back) goes near the bottom when the height minus two button heights
			// exceeds the map plus six button heights and eight paddings; otherwise it sits at six
			// button heights plus eight paddings. Button 1 resets the sliders.
			oSliderMenu = new SliderMenu(0, oCFG.getButtonHeight() + oCFG.getIM().getExampleMapHeight() + CFG.iPadding, oCFG.getWidth(), oCFG.getHeight() - oCFG.getButtonHeight() - oCFG.getIM().getExampleMapHeight() - CFG.iPadding, new Button[] {
					new Button(0, ((oCFG.getHeight() - oCFG.getButtonHeight() * 2) > (oCFG.getIM().getExampleMapHeight() + oCFG.getButtonHeight() * 6 + CFG.iPadding * 8) ? oCFG.getHeight() - oCFG.getButtonHeight() * 2 - oCFG.getIM().getExampleMapHeight() - CFG.iPadding : oCFG.getButtonHeight() * 6 + CFG.iPadding * 8), 3, null, -1, true),
					new Button(0, oCFG.getButtonHeight() * 3 + CFG.iPadding * 4, 3, null, -1, true)
			}, null, -1, false);
			// Red, green and blue sliders, each ranging from 0 to 255 and starting from the player
			// empire's stored channel; the rows are spaced one button height plus one padding
			// apart.
			oSlider = new Slider[] {
					new Slider(oCFG.getButtonWidth() / 4, oCFG.getButtonHeight() + oCFG.getIM().getExampleMapHeight() + CFG.iPadding + oCFG.getButtonHeight() + CFG.iPadding * 2, oCFG.getWidth() - oCFG.getButtonWidth() / 2, oCFG.getButtonHeight(), 0, 255, oCFG.getEmpire(oCFG.getPlayer().getEmpireID()).getR()),
					new Slider(oCFG.getButtonWidth() / 4, oCFG.getButtonHeight() + oCFG.getIM().getExampleMapHeight() + CFG.iPadding * 2 + oCFG.getButtonHeight() * 2 + CFG.iPadding * 2, oCFG.getWidth() - oCFG.getButtonWidth() / 2, oCFG.getButtonHeight(), 0, 255, oCFG.getEmpire(oCFG.getPlayer().getEmpireID()).getG()),
					new Slider(oCFG.getButtonWidth() / 4, oCFG.getButtonHeight() + oCFG.getIM().getExampleMapHeight() + CFG.iPadding * 3 + oCFG.getButtonHeight() * 3 + CFG.iPadding * 2, oCFG.getWidth() - oCFG.getButtonWidth() / 2, oCFG.getButtonHeight(), 0, 255, oCFG.getEmpire(oCFG.getPlayer().getEmpireID()).getB())
			};
			updateLanguage();
		}
		loadMenu = false;
	}
	//budowanie Path dla mapki przykładowej
	private Path buildPath(int[] tempTabX, int[] tempTabY) {
		Path nPath = new Path();
		// Scenario coordinates are doubled and shifted by fixed offsets, then centered
		// horizontally with the bitmap and moved below the header. For example, x = 1200 on a
		// 480-wide screen with a 400-wide map gives 2400 − 2227 + 40 = 213.
		nPath.rMoveTo(tempTabX[0] * 2 - 2227 + (oCFG.getWidth() - oCFG.getIM().getExampleMapWidth()) / 2, tempTabY[0] * 2 - 795 + CFG.iPadding + oCFG.getButtonHeight());
		int iSize = tempTabX.length;
		for (int i = 0; i < iSize; i++)
			nPath.lineTo(tempTabX[i] * 2 - 2227 + (oCFG.getWidth() - oCFG.getIM().getExampleMapWidth()) / 2, tempTabY[i] * 2 - 795 + CFG.iPadding + oCFG.getButtonHeight());
		return nPath;
	}
	protected void updateLanguage() {
		oSliderMenu.setTitle(oCFG.getLanguage().getColor());
		oSliderMenu.getButton(0).setText(oCFG.getLanguage().getBack());
		oSliderMenu.getButton(1).setText(oCFG.getLanguage().getResetSettings());
		// Forces draw to measure the header text again in the new language.
		iTitleWidth = -1;
	}
	protected void update() {
		oCFG.getMap().updateActiveProvince();
		// Slider rows follow the menu's scroll. Each row sits one button height plus one padding
		// below the previous one, minus the current scroll offset, so the labels and backgrounds
		// drawn at getYPos move with the menu.
		oSlider[0].setYPos(CFG.iPadding - oSliderMenu.getYMenuPos());
		oSlider[1].setYPos(oCFG.getButtonHeight() + CFG.iPadding * 2 - oSliderMenu.getYMenuPos());
		oSlider[2].setYPos(oCFG.getButtonHeight() * 2 + CFG.iPadding * 3 - oSliderMenu.getYMenuPos());
	}
	protected void draw(Canvas canvas, Paint paint, int iXTranslate) {		//malowanie mapki Europy
		// Background band behind the map: white at half alpha in inverted mode, dark grey
		// otherwise.
		if (oCFG.getInvertColorsOfMenu())
			paint.setARGB(oCFG.getAlpha() / 2, 255, 255, 255);
		else
			paint.setARGB(oCFG.getAlpha(), 25, 25, 25);
		canvas.drawRect(iXTranslate, oCFG.getButtonHeight() + CFG.iPadding, oCFG.getWidth() + iXTranslate, oCFG.getButtonHeight() + CFG.iPadding + oCFG.getIM().getExampleMapHeight() - 1, paint);
		if (oCFG.getInvertColorsOfMenu())
			paint.setARGB(155, 255, 255, 255);
		else
			paint.setARGB(255, 26, 26, 26);
		paint.setAntiAlias(false);
		canvas.drawLine(iXTranslate, oCFG.getButtonHeight() + CFG.iPadding, oCFG.getWidth() + iXTranslate, oCFG.getButtonHeight() + CFG.iPadding, paint);
		canvas.drawLine(iXTranslate, oCFG.getButtonHeight() + CFG.iPadding + oCFG.getIM().getExampleMapHeight() - 1, oCFG.getWidth() + iXTranslate, oCFG.getButtonHeight() + CFG.iPadding + oCFG.getIM().getExampleMapHeight() - 1, paint);
		paint.setAntiAlias(oCFG.getAnitAlias());
		paint.setAlpha(255);
		canvas.drawBitmap(oCFG.getIM().getExampleMap(), oCFG.getWidth() / 2 - oCFG.getIM().getExampleMapWidth() / 2 + iXTranslate, oCFG.getButtonHeight() + CFG.iPadding, paint);	//rysowanie bitmapy
		canvas.save();
		// The paths were built without the horizontal slide offset, so the canvas is shifted here.
		// The clip rectangle below is shifted with it and stays one pixel inside the bitmap's
		// edges.
		if (iXTranslate != 0) //odwrocenie efektu po oddaleniu menu
			canvas.translate(iXTranslate, 0);
		canvas.clipRect(new Rect((oCFG.getWidth() - oCFG.getIM().getExampleMapWidth()) / 2 + 1, oCFG.getButtonHeight() + CFG.iPadding + 1, oCFG.getWidth() / 2 + oCFG.getIM().getExampleMapWidth() / 2 - 1, oCFG.getButtonHeight() + oCFG.getIM().getExampleMapHeight() + CFG.iPadding - 1));
		int i = 0;
		int iSize = lPath.size();
		// Every path is filled with the live slider color at the global alpha, so the preview
		// changes as soon as a slider moves.
		for (; i < iSize; i++) {
			paint.setARGB(oCFG.getAlpha(), (int)oSlider[0].getCurrent(), (int)oSlider[1].getCurrent(), (int)oSlider[2].getCurrent());
			canvas.drawPath(lPath.get(i), paint);
		}
		// Path 1 is painted again with a pattern shader under a lighting filter that adds red. The
		// filter and shader are cleared right after, so later drawing is unaffected.
		paint.setShader(oCFG.getIM().getPathShader2());
		paint.setAlpha(255);
		paint.setColorFilter(new LightingColorFilter(1, Color.argb(255, 204, 0, 0)));
		canvas.drawPath(lPath.get(1), paint);
		paint.setColorFilter(null);
		paint.setShader(null);
		// Path 6 gets a translucent overlay: light while hovering over or choosing a province,
		// dark otherwise.
		if (oCFG.getHoverProvince() || oCFG.getChooseProvinceMode())
			paint.setARGB(60, 255, 255, 255);
		else
			paint.setARGB(40, 0, 0, 0);
		if (oCFG.getActiveProvinceBlur()) {
			// The blur radius scales with the map scale and is truncated to an int; a scale of 1.5
			// gives 10.
			paint.setMaskFilter(new BlurMaskFilter((int)(7 * oCFG.getScenario().getMapScale()), BlurMaskFilter.Blur.INNER));
			canvas.drawPath(lPath.get(6), paint);
			paint.setMaskFilter(null);
		}
		else
			canvas.drawPath(lPath.get(6), paint);
		// Undoes both the translation and the map clip before the menu is drawn.
		canvas.restore();
		// When the menu can scroll, its contents are clipped to the area below the map so that
		// rows scrolled upward do not cover it. The header is then painted again on top after the
		// restore.
		if (oSliderMenu.getMoveable()) {
			canvas.save();
			canvas.clipRect(new Rect(iXTranslate, oCFG.getButtonHeight() + CFG.iPadding * 2 + oCFG.getIM().getExampleMapHeight(), oCFG.getWidth() + iXTranslate, oCFG.getHeight()));
		}
		paint.setAlpha(255);
		canvas.drawBitmap(oCFG.getIM().getButtonMenu(), iXTranslate, oSlider[0].getYPos(), paint);
		canvas.drawBitmap(oCFG.getIM().getButtonMenu(), iXTranslate, oSlider[1].getYPos(), paint);
		canvas.drawBitmap(oCFG.getIM().getButtonMenu(), iXTranslate, oSlider[2].getYPos(), paint);
		oSliderMenu.draw(canvas, paint, iXTranslate);
		oSlider[0].drawSlider(canvas, paint, iXTranslate);
		oSlider[1].drawSlider(canvas, paint, iXTranslate);
		oSlider[2].drawSlider(canvas, paint, iXTranslate);
		oCFG.setPaintTextSize(18, paint);
		paint.setARGB(255, 241, 241, 241);
		paint.setShadowLayer(1, -1, 1, Color.BLACK);
		// Each label reads R, G or B followed by the slider's integer value. It is centered on its
		// slider row under a one-pixel shadow, which is removed afterwards.
		for (i = 0; i < 3; i++)
			canvas.drawText((i == 0 ? "R" : (i == 1 ? "G" : "B")) + ": " + (int)oSlider[i].getCurrent(), oCFG.getWidth() / 2 - paint.measureText("R: " + (int)oSlider[i].getCurrent()) / 2 + iXTranslate, oSlider[i].getYPos() + oSlider[i].getHeight() / 2 + oCFG.getBoldHeight(18) / 2, paint);
		paint.setShadowLayer(0, 0, 0, Color.TRANSPARENT);
		if (oSliderMenu.getMoveable()) {
			canvas.restore();
			paint.setARGB(255, 20, 20, 20);
			canvas.drawRect(iXTranslate, 0, oCFG.getWidth() + iXTranslate, oCFG.getButtonHeight() - 1, paint);
			oCFG.setPaintTextSize(20, paint);
			paint.setARGB(255, 170, 180, 170);
			paint.setTypeface(oCFG.getCustomFont());
			// Title width measured once per language and cached; the cast to short limits it to 32767.
			if (iTitleWidth <= 0)
				iTitleWidth = (short)paint.measureText(oCFG.getLanguage().getProvinceSettins());
			canvas.drawText(oCFG.getLanguage().getProvinceSettins(), (oCFG.getWidth() - iTitleWidth) / 2 + iXTranslate, oCFG.getButtonHeight() / 2 + oCFG.getCustomHeight(20) / 2 - 1, paint);
			paint.setTypeface(oCFG.getBoldFont());
			paint.setARGB(255, 40, 40, 40);
			canvas.drawLine(iXTranslate, oCFG.getButtonHeight() - 1, oCFG.getWidth() + iXTranslate, oCFG.getButtonHeight() - 1, paint);
		}
	}
	protected void actionButton(int iID) {
		switch (iID) {
		case 0:
			oCFG.getMM().onBackPressed();
			break;
		case 1:	//reset na domyslne wartosc
			// Copies the empire's stored color back into all three sliders.
			updateSliderCurrent();
			break;
		}
	}
	/**
	 * Sets each slider's current value from the player's empire, then calls updateSlider(-1) on
	 * that slider.
	 */
	protected void updateSliderCurrent() {
		oSlider[0].setCurrent(oCFG.getEmpire(oCFG.getPlayer().getEmpireID()).getR());
		oSlider[0].updateSlider(-1);
		oSlider[1].setCurrent(oCFG.getEmpire(oCFG.getPlayer().getEmpireID()).getG());
		oSlider[1].updateSlider(-1);
		oSlider[2].setCurrent(oCFG.getEmpire(oCFG.getPlayer().getEmpireID()).getB());
		oSlider[2].updateSlider(-1);
	}
	/**
	 * Left empty: draw reads the slider values directly, so nothing has to react here.
	 */
	protected void updateSlider() {
		
	}
	protected void updateAfterSlider() {
		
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
	protected boolean getLoadMenu() {
		return loadMenu;
	}
	protected void setLoadMenu(boolean value) {
		loadMenu = value;
	}
	protected Slider[] getSlider() {
		return oSlider;
	}
}
