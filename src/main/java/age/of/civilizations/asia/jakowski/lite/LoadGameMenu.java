package age.of.civilizations.asia.jakowski.lite;

import java.io.File;
import java.util.Arrays;

/**
 * The saved games (view 17): a row for each file in the app's saves folder, and Back. The game
 * can't save, so the rows can't be pressed.
 */
class LoadGameMenu extends Screen {
	protected void initMenu() {
		// list() gives null when the folder is missing or can't be read, so that counts as no
		// saves.
		String[] sSave = new File(oCFG.getContext().getFilesDir(), "saves").list();
		if (sSave == null)
			sSave = new String[0];
		// Back is always the last row, after the saves.
		String[] sRow = Arrays.copyOf(sSave, sSave.length + 1);
		sRow[sSave.length] = oCFG.getLanguage().getBack();
		loadList(oCFG.getLanguage().getLoadGame(), sRow, null);
		for (int i = 0; i < sSave.length; i++)
			getButton(i).setClickable(false);
	}

	protected void actionButton(int iID) {
		// Only Back can be pressed, so every press goes back.
		oCFG.getMM().onBackPressed();
	}
}
