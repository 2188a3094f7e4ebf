package age.of.civilizations.asia.jakowski.lite;

import java.util.Arrays;

/**
 * A list of the choices of one setting, the current one ticked, with Back as its last row. A pick
 * sets the setting, updates the labels of the game menus and goes back to the view that opened the
 * list.
 */
abstract class NCGPicker extends Screen {
	private int iBackToViewID = 3;

	protected abstract String getTitle();

	protected abstract String[] getChoices();

	protected abstract int getCurrent();

	protected abstract void setCurrent(int iID);

	/**
	 * Builds the list, so it must run before the picker is shown. Until then the screen has no
	 * rows.
	 */
	protected void setBackToViewID(int iBackToViewID) {
		this.iBackToViewID = iBackToViewID;
		String[] sChoice = getChoices();
		String[] sRow = Arrays.copyOf(sChoice, sChoice.length + 1);
		sRow[sChoice.length] = oCFG.getLanguage().getBack();
		boolean[] bTick = new boolean[sRow.length];
		// getCurrent() must be below the number of choices, or this line throws.
		bTick[getCurrent()] = true;
		loadList(getTitle(), sRow, bTick);
		getButton(sChoice.length).setTypeOfButton(3);
	}

	protected void actionButton(int iID) {
		// Back sets nothing but goes back just as a pick does.
		if (iID < getButtonLength() - 1)
			setCurrent(iID);
		oCFG.setViewID(iBackToViewID);
	}
}
