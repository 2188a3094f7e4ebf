/*
 * Holds one player's state: the controlled empire ID, turn flags, the province whose army is
 * shown, and a per-province army-visibility table. buildCanSeeArmy sizes that table from the map's
 * province count, so it must run once the map is loaded. Before that, and for any index outside
 * the table, reads give false and writes are dropped.
 */
package age.of.civilizations.asia.jakowski.lite;

import java.util.Random;

/********************************************************************
Player	

	klasa gracza
*********************************************************************/
class Player
{
	private CFG oCFG = new CFG();

	private Random oRandom = new Random();
	
	private short empireID = 1;
	private boolean noOrders = true;
	private boolean confirmedEndTurn = false;
	private short	iCanSeeArmyInProvinceID = -1;
	private boolean[] canSeeArmy = new boolean[0];
	
	private byte empirePos = 1; //pozycja imperium

	protected short getEmpireID()
	{
		return empireID;
	}
	
	protected void setEmpireID(int nEmpireID)
	{
		empireID = (short) nEmpireID;
		oCFG.getMM().getGameMenu().updateEmpireWidth();
	}
		
	protected void setRandomEmpire()
	{
		if (oCFG.getMap().getEmpireLength() > 0)
		{
			do
			{
				// Picks a value from 1 to length-1, so at least two empires are needed. The
				// scenario's active flags are zero-based, so empire 1 is checked at index 0. Draws
				// repeat until an active empire comes up.
				empireID = (short) (oRandom.nextInt(oCFG.getMap().getEmpireLength()-1) + 1);
			}
			while (oCFG.getScenario().getActiveEmpire(empireID - 1) == false);
		}
		
		if (oCFG.getMM().getGameMenu() != null)	{oCFG.getMM().getGameMenu().updateEmpireWidth();}
	}	
	
	protected boolean getNoOrders()
	{
		return noOrders;
	}

	protected void	setNoOrders(boolean bNoOrders)
	{
		noOrders = bNoOrders;
	}	

	protected boolean getConfirmedEndTurn()
	{
		return confirmedEndTurn;
	}
	
	protected void	setConfirmedEndTurn(boolean bConfirmed)
	{
		confirmedEndTurn = bConfirmed;
	}
	
	protected int getCanSeeArmyInProvinceID()
	{
		return iCanSeeArmyInProvinceID;
	}
	
	protected void setCanSeeArmyInProvinceID(int nProvinceID)
	{
		iCanSeeArmyInProvinceID = (short)nProvinceID;
	}

	protected int getEmpirePos()
	{
		return empirePos;
	}

	protected void	setEmpirePos(int nEmpirePos)
	{
		// Stored as a byte, so values above 127 wrap to negatives.
		empirePos = (byte) nEmpirePos;
	}

	protected boolean getCanSeeArmy(int iID)
	{
		boolean bTmp = false;
		
		try
		{
			bTmp = canSeeArmy[iID];
		}
		catch (IndexOutOfBoundsException exception)
		{}

		return bTmp;
	}
	
	protected void setCanSeeArmy(int iID, boolean bTmp)
	{
		try
		{
			canSeeArmy[iID] = bTmp;
		}
		catch (IndexOutOfBoundsException exception)
		{}
	}
	
	protected void buildCanSeeArmy()
	{
		canSeeArmy = new boolean[oCFG.getMap().getProvinceLength()];
	}
}
