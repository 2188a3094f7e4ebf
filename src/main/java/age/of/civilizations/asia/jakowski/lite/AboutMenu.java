/*
 * Shows an about screen whose block of credit text scrolls slowly upward over a three-band
 * backdrop, with a top button that goes back and a bottom button that opens the store. update()
 * moves the shared iYPos up one pixel per tick. draw() paints the bands, the text offset by iYPos
 * and a second copy one visible area lower, then the menu. setYPos and setYStartPos keep iYPos in
 * range using the text block's height. The bands are built once in the constructor by buildPath.
 */
package age.of.civilizations.asia.jakowski.lite;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.net.Uri;

import java.util.Random;

class AboutMenu extends Screen
{

private CFG oCFG = new CFG();
private Random oRandom = new Random();
/**
 * Filled top, middle and bottom bands; all three are rebuilt together by buildPath.
 */
private Path[] oPath = new Path[3];
private Menu oMenu = null;
/**
 * Vertical offset added to every text baseline in draw; it drops by one per scroll step and is
 * wrapped by setYPos.
 */
private short iYPos;
/**
 * Time of the last scroll step; 0 means update has not run yet, so the first tick places the text
 * instead of scrolling it.
 */
private long lUpdateTime = 0;
protected AboutMenu ()
{
// Each offset is in 1 to 20% of the height, since nextInt(n) gives 0..n-1; with height 800 that is
// 1..160 pixels, so the band seams tilt differently each time.
buildPath( oRandom.nextInt( (int) ( oCFG.getHeight() * 0.2f ) ) + 1, oRandom.nextInt( (int) ( oCFG.getHeight() * 0.2f ) ) + 1 );
// The bottom button's text is left empty here and filled in by updateLanguage just below.
oMenu = new Menu ( new Button[] { new Button ( 0, 0, 5, "", -1, true ), new Button ( 0, ( oCFG.getHeight() - oCFG.getButtonHeight() ), 3, null, -1, true) } );
updateLanguage();
}

protected void updateLanguage()
{
// Rebuilds the bottom button label from the current language strings.
oMenu.getButton(1).setText( oCFG.getLanguage().getRate() + " " + oCFG.getLanguage().getAgeofCivilizations() );
}

protected void update()
{

	// Scrolls by at most one pixel per 75 ms, so the speed stays near 13 pixels a second whatever
	// the frame rate.
	if ( ( System.currentTimeMillis() - lUpdateTime ) > 75 )
		{
		if ( lUpdateTime == 0 )
			{ lUpdateTime = System.currentTimeMillis(); setYStartPos(); }
		else
			{ lUpdateTime = System.currentTimeMillis(); setYPos ( iYPos -1 ); }
		oCFG.setRedraw(true);
		}

}

protected void draw( Canvas cCanvas, Paint oPaint, int iXTranslate )
{

cCanvas.save();
// Clips to the area above the bottom button so scrolling text never paints over it; the clip is
// removed before the menu is drawn.
cCanvas.clipRect( 0, 0, oCFG.getWidth(), oCFG.getHeight() - oCFG.getButtonHeight() );

if ( oCFG.getInvertColorsOfMenu() )
	oPaint.setARGB(75, 250, 250, 250);
else
	oPaint.setARGB(100, 0, 0, 0);

// Two thin vertical strips inset by the padding, shifted by iXTranslate so they slide with the
// screen.
cCanvas.drawRect( CFG.iPadding + iXTranslate, 0, CFG.iPadding * 2 + iXTranslate, oCFG.getHeight(), oPaint );
cCanvas.drawRect( oCFG.getWidth() - CFG.iPadding * 2 + iXTranslate, 0, oCFG.getWidth() - CFG.iPadding + iXTranslate, oCFG.getHeight(), oPaint );

// The paths hold untranslated coordinates, so the canvas is shifted for them; the extra save is
// skipped when there is no shift.
if ( iXTranslate != 0 )
	{
	cCanvas.save();
	cCanvas.translate( iXTranslate, 0 );
	}

if ( oCFG.getInvertColorsOfMenu() )
	oPaint.setARGB(50, 250, 250, 250);
else
	oPaint.setARGB(128, 0, 0, 0);

// The outer bands use a stronger alpha than the middle band.
cCanvas.drawPath ( oPath[0], oPaint );
cCanvas.drawPath ( oPath[2], oPaint );

if ( oCFG.getInvertColorsOfMenu() )
	oPaint.setARGB(35, 250, 250, 250);
else
	oPaint.setARGB(78, 0, 0, 0);

cCanvas.drawPath ( oPath[1], oPaint );

if ( iXTranslate != 0 )
	cCanvas.restore();

// Shadow and typeface apply only to the credit text and are reset after it.
oPaint.setShadowLayer( 1.0f, -1.0f, 1.0f, Color.BLACK );
oPaint.setTypeface( oCFG.getCustomFont() );
oCFG.setPaintTextSize( 30, oPaint );
oPaint.setARGB(255, 245, 245, 245);
cCanvas.drawText( "Programmer and Designer", CFG.iPadding * 4 + iXTranslate, iYPos + oCFG.getCustomHeight(26) * 2 + oCFG.getCustomHeight(30) * 5, oPaint );
cCanvas.drawText( "Age of Civilizations", CFG.iPadding * 4 + iXTranslate, iYPos + oCFG.getCustomHeight(26) * 5 + oCFG.getCustomHeight(30) * 7, oPaint );

// Second copy one screen lower, so the scrolling credits wrap around seamlessly
if ( (oCFG.getCustomHeight(26) * 13 + oCFG.getCustomHeight(30) * 9) < (oCFG.getHeight() - oCFG.getButtonHeight()) && iYPos < 0 )
	{
	// Offset by the visible area (height minus button height), so this copy enters from below as
	// the first one leaves.
	cCanvas.drawText( "Programmer and Designer", CFG.iPadding * 4 + iXTranslate, oCFG.getHeight() - oCFG.getButtonHeight() + iYPos + oCFG.getCustomHeight(26) * 2 + oCFG.getCustomHeight(30) * 5, oPaint );
	cCanvas.drawText( "Age of Civilizations", CFG.iPadding * 4 + iXTranslate, oCFG.getHeight() - oCFG.getButtonHeight() + iYPos + oCFG.getCustomHeight(26) * 5 + oCFG.getCustomHeight(30) * 7, oPaint );
	}

// Smaller, dimmer size for the detail lines.
oCFG.setPaintTextSize( 26, oPaint );
oPaint.setARGB(255, 205, 205, 205);
cCanvas.drawText( "Pat Sample", CFG.iPadding * 4 + iXTranslate, iYPos + oCFG.getCustomHeight(26) * 4 + oCFG.getCustomHeight(30) * 5, oPaint );
cCanvas.drawText( "www.PatSample.example", CFG.iPadding * 4 + iXTranslate, iYPos + oCFG.getCustomHeight(26) * 7 + oCFG.getCustomHeight(30) * 7, oPaint );
cCanvas.drawText( oCFG.getLanguage().getContact() + ": pat.sample@mail.example", CFG.iPadding * 4 + iXTranslate, iYPos + oCFG.getCustomHeight(26) * 9 + oCFG.getCustomHeight(30) * 7, oPaint );
cCanvas.drawText( "Twitter: @patsample", CFG.iPadding * 4 + iXTranslate, iYPos + oCFG.getCustomHeight(26) * 11 + oCFG.getCustomHeight(30) * 7, oPaint );
cCanvas.drawText( "© 2014", CFG.iPadding * 4 + iXTranslate, iYPos + oCFG.getCustomHeight(26) * 13 + oCFG.getCustomHeight(30) * 7, oPaint );

if ( (oCFG.getCustomHeight(26) * 13 + oCFG.getCustomHeight(30) * 9) < (oCFG.getHeight() - oCFG.getButtonHeight()) && iYPos < 0 )
	{
	cCanvas.drawText( "Pat Sample", CFG.iPadding * 4 + iXTranslate, oCFG.getHeight() - oCFG.getButtonHeight() + iYPos + oCFG.getCustomHeight(26) * 4 + oCFG.getCustomHeight(30) * 5, oPaint );
	cCanvas.drawText( "www.PatSample.example", CFG.iPadding * 4 + iXTranslate, oCFG.getHeight() - oCFG.getButtonHeight() + iYPos + oCFG.getCustomHeight(26) * 7 + oCFG.getCustomHeight(30) * 7, oPaint );
	cCanvas.drawText( oCFG.getLanguage().getContact() + ": pat.sample@mail.example", CFG.iPadding * 4 + iXTranslate, oCFG.getHeight() - oCFG.getButtonHeight() + iYPos + oCFG.getCustomHeight(26) * 9 + oCFG.getCustomHeight(30) * 7, oPaint );
	cCanvas.drawText( "Twitter: @patsample", CFG.iPadding * 4 + iXTranslate, oCFG.getHeight() - oCFG.getButtonHeight() + iYPos + oCFG.getCustomHeight(26) * 11 + oCFG.getCustomHeight(30) * 7, oPaint );
	cCanvas.drawText( "© 2014", CFG.iPadding * 4 + iXTranslate, oCFG.getHeight() - oCFG.getButtonHeight() + iYPos + oCFG.getCustomHeight(26) * 13 + oCFG.getCustomHeight(30) * 7, oPaint );
	}

oPaint.setShadowLayer( 0, 0, 0, Color.TRANSPARENT );
oPaint.setTypeface( oCFG.getBoldFont() );

// Pops the save made before clipping, so the menu below is drawn unclipped and untranslated.
cCanvas.restore();

oMenu.draw ( cCanvas, oPaint, iXTranslate );

}

protected void actionButton ( int iID )
{

switch ( iID )
	{
	case 0: oCFG.getMM().onBackPressed(); break;
	case 1:
		// Tries the store app first; if no activity handles that URI, the same listing is opened
		// in a browser.
		try
			{
            final Intent oShow = new Intent( Intent.ACTION_VIEW );
            oShow.setData(Uri.parse("market://details?id=age.of.civilizations.example"));
            MainActivity.activity.startActivity ( oShow );
			}
		catch ( final ActivityNotFoundException e )
			{ MainActivity.activity.startActivity ( new Intent( Intent.ACTION_VIEW, Uri.parse( "http://play.google.com/store/apps/details?id=age.of.civilizations.example" ) ) ); }
		break;
	}

}

/**
 * With example block height 30*13+35*7 = 635 and visible area 900, any position below -635 becomes
 * 900-635-1 = 264; a block taller than the area restarts half a line above its bottom.
 */
protected void setYPos ( int iYPos )
{

// Once the credits have scrolled fully out of view, restart them from the bottom
if ( iYPos < -( oCFG.getCustomHeight(26) * 13 + oCFG.getCustomHeight(30) * 7 ) )
	{
	if ( (oCFG.getCustomHeight(26) * 13 + oCFG.getCustomHeight(30) * 7) < (oCFG.getHeight() - oCFG.getButtonHeight()) )
		iYPos = oCFG.getHeight() - oCFG.getButtonHeight() - ( oCFG.getCustomHeight(26) * 13 + oCFG.getCustomHeight(30) * 7 ) - 1;
	else
		iYPos = oCFG.getHeight() - oCFG.getButtonHeight() - oCFG.getCustomHeight(30) / 2;
	}

// Stored as short, so values outside the short range would wrap.
this.iYPos = (short) iYPos;

}

/**
 * With the same 635-pixel block and screen height 1000, the start is 500-317 = 183, centred on the
 * full height; a taller block is aligned so it ends at the bottom of the visible area.
 */
protected void setYStartPos()
{

if ( (oCFG.getCustomHeight(26) * 13 + oCFG.getCustomHeight(30) * 7) < (oCFG.getHeight() - oCFG.getButtonHeight()) )
	setYPos ( oCFG.getHeight() / 2 - ( oCFG.getCustomHeight(26) * 13 + oCFG.getCustomHeight(30) * 7 ) / 2 );
else
	setYPos ( oCFG.getHeight() - oCFG.getButtonHeight() - ( oCFG.getCustomHeight(26) * 13 + oCFG.getCustomHeight(30) * 7 ) );

}

/**
 * Splits the screen between insets of 2*padding+1 into bands meeting near 30% and 70% of the
 * height, the left end raised by iYBG and the right lowered by iYBG2; with height 800, iYBG 50 and
 * iYBG2 30 the top seam runs from 190 to 270. The +2 leaves a two-pixel gap between bands.
 */
protected void buildPath( int iYBG, int iYBG2 )
{
oPath[0] = new Path();
oPath[1] = new Path();
oPath[2] = new Path();
oPath[0].lineTo( CFG.iPadding * 2 + 1, 0 );
oPath[0].lineTo( CFG.iPadding * 2 + 1, oCFG.getHeight() * 0.3f - iYBG );
oPath[0].lineTo( oCFG.getWidth() - ( CFG.iPadding * 2 + 1 ), oCFG.getHeight() * 0.3f + iYBG2 );
oPath[0].lineTo( oCFG.getWidth() - ( CFG.iPadding * 2 + 1 ), 0 );
oPath[0].lineTo( CFG.iPadding * 2 + 1, 0 );
oPath[0].close();

oPath[1].lineTo( CFG.iPadding * 2 + 1, oCFG.getHeight() * 0.3f - iYBG + 2 );
oPath[1].lineTo( CFG.iPadding * 2 + 1, oCFG.getHeight() * 0.7f - iYBG );
oPath[1].lineTo( oCFG.getWidth() - ( CFG.iPadding * 2 + 1 ), oCFG.getHeight() * 0.7f + iYBG2 );
oPath[1].lineTo( oCFG.getWidth() - ( CFG.iPadding * 2 + 1 ), oCFG.getHeight() * 0.3f + iYBG2 + 2 );
oPath[1].lineTo( CFG.iPadding * 2 + 1, oCFG.getHeight() * 0.3f - iYBG + 2 );
oPath[1].close();

oPath[2].lineTo( CFG.iPadding * 2 + 1, oCFG.getHeight() * 0.7f - iYBG + 2 );
oPath[2].lineTo( CFG.iPadding * 2 + 1, oCFG.getHeight() );
oPath[2].lineTo( oCFG.getWidth() - ( CFG.iPadding * 2 + 1 ), oCFG.getHeight() );
oPath[2].lineTo( oCFG.getWidth() - ( CFG.iPadding * 2 + 1 ), oCFG.getHeight() * 0.7f + iYBG2 + 2);
oPath[2].lineTo( CFG.iPadding * 2 + 1, oCFG.getHeight() * 0.7f - iYBG + 2 );
oPath[2].close();

}

/**
 * A negative index yields a new Button instead of reaching the menu.
 */
protected Button getButton ( int i ) { return ( i >= 0 ) ? oMenu.getButton( i ) : new Button(); }
protected int getButtonLength() { return oMenu.getButtonLength(); }
protected int getYPos() { return iYPos; }
/**
 * ID must be 0 to 2.
 */
protected Path getPath( int ID ) { return oPath[ID]; }

}
