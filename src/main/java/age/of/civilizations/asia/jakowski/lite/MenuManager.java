package age.of.civilizations.asia.jakowski.lite;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Holds one screen for each view ID, draws and updates the current one, slides between two views
 * and takes Back.
 */
class MenuManager {
	private CFG oCFG = new CFG();
	/**
	 * Indexed by view ID, 0 to 32. Views 0, 3, 4, 7, 27 and 31 stay null until loadView makes
	 * them, so a view must be loaded before it becomes current, and their getters return null
	 * until then.
	 */
	private Screen[] oView = new Screen[33];
	// the view sliding out, -1 when none, and how far the slide has come
	private int iFromView = -1;
	private int iXSlide = 0;

	MenuManager() {
		oView[1] = new AboutMenu();
		oView[2] = new GamesMenu();
		oView[9] = new NCGMap();
		oView[10] = new Loading();
		oView[11] = new Error();
		oView[12] = new GOMMap();
		oView[17] = new LoadGameMenu();
		oView[18] = new NCGDifficulty();
		oView[21] = new NCGFog();
		oView[26] = new LoadingNewGameView();
		oView[32] = new EmpireColorMenu();
	}

	/**
	 * On entering a view: the screens made when first opened, the lists made anew from the current
	 * settings, and the colour screen loaded when it has no edits of its own.
	 */
	protected void loadView(int iViewID) {
		switch (iViewID) {
		case 0:
			if (oView[0] == null)
				oView[0] = new GameMenu();
			break;
		case 3:
			if (oView[3] == null)
				oView[3] = new NewCustomGame();
			// the map and the scenario may have changed on another screen
			getNewCustomGame().updateMapButton();
			getNewCustomGame().updateCivilizationsButton();
			break;
		case 4:
			// Made anew on every entry, so the rows follow the civilizations active now.
			oView[4] = new NCGEmpire();
			break;
		case 7:
			// Made anew, so there is one tick row per civilization of the current scenario.
			oView[7] = new NCGCivilizations();
			break;
		case 12:
			getGOMMap().loadMenu();
			break;
		case 27:
			if (oView[27] == null)
				oView[27] = new RandomGameMenu();
			getRGM().updateMapButton();
			break;
		case 31:
			if (oView[31] == null)
				oView[31] = new RandomGameCivilization();
			break;
		case 32:
			// Only after a civilization has been picked, which sets the flag. Otherwise the slider
			// edits already made stay.
			if (getECM().getLoadMenu()) {
				getECM().loadMenu();
				getECM().updateSliderCurrent();
			}
			break;
		}
	}

	protected void update() {
		if (iFromView >= 0) {
			// A slide takes six ticks.
			iXSlide += oCFG.getWidth() / 6;
			// The step is the width divided by 6, rounded down. At width 320 it is 53, six ticks
			// reach 318, and the slide ends on the seventh tick.
			if (iXSlide >= oCFG.getWidth())
				iFromView = -1;
			// Both views move on every tick of the slide, so the frame is drawn again each time.
			oCFG.setRedraw(true);
		}
		// The current view keeps updating while it slides in.
		oView[oCFG.getViewID()].update();
	}

	protected void draw(Canvas canvas, Paint paint) {
		// The old view moves left by iXSlide while the new one comes in from the right edge.
		// Halfway through, each fills half the screen.
		if (iFromView >= 0) {
			oView[iFromView].draw(canvas, paint, -iXSlide);
			oView[oCFG.getViewID()].draw(canvas, paint, oCFG.getWidth() - iXSlide);
		}
		else
			oView[oCFG.getViewID()].draw(canvas, paint, 0);
	}

	protected void onBackPressed() {
		switch (oCFG.getViewID()) {
		case 2:
			// Back on the games menu closes the app.
			MainActivity.activity.finish();
			break;
		case 4:
		case 32:
			// The empire and colour screens go back to the new game settings.
			oCFG.setViewID(3);
			break;
		// The last button of these is Back, which knows where to go.
		case 7:
		case 9:
		case 11:
		case 18:
		case 21:
			oView[oCFG.getViewID()].actionButton(oView[oCFG.getViewID()].getButtonLength() - 1);
			break;
		// Loading can't be left.
		case 10:
		case 26:
			break;
		case 31:
			oCFG.setViewID(27);
			break;
		default:
			// Every other view goes back to the games menu.
			oCFG.setViewID(2);
		}
	}

	protected Screen getView(int iViewID) {
		return oView[iViewID];
	}

	protected int getFromView() {
		return iFromView;
	}

	/**
	 * Starts a slide away from the given view, always from offset 0. -1 stops the slide.
	 */
	protected void setFromView(int iFromView) {
		this.iFromView = iFromView;
		iXSlide = 0;
	}

	protected GameMenu getGameMenu() {
		return (GameMenu)oView[0];
	}

	protected GamesMenu getGamesMenu() {
		return (GamesMenu)oView[2];
	}

	protected NewCustomGame getNewCustomGame() {
		return (NewCustomGame)oView[3];
	}

	protected NCGMap getNCGMap() {
		return (NCGMap)oView[9];
	}

	protected Loading getLoading() {
		return (Loading)oView[10];
	}

	protected Error getError() {
		return (Error)oView[11];
	}

	protected GOMMap getGOMMap() {
		return (GOMMap)oView[12];
	}

	protected LoadGameMenu getLoadGameMenu() {
		return (LoadGameMenu)oView[17];
	}

	protected NCGDifficulty getNCGDifficulty() {
		return (NCGDifficulty)oView[18];
	}

	protected NCGFog getNCGFog() {
		return (NCGFog)oView[21];
	}

	protected LoadingNewGameView getLNGV() {
		return (LoadingNewGameView)oView[26];
	}

	protected RandomGameMenu getRGM() {
		return (RandomGameMenu)oView[27];
	}

	protected EmpireColorMenu getECM() {
		return (EmpireColorMenu)oView[32];
	}
}
