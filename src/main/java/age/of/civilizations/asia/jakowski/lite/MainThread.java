package age.of.civilizations.asia.jakowski.lite;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.view.SurfaceHolder;

/**
 * The render loop: each tick updates the game and, when something asked for a redraw, draws it on
 * the surface.
 */
class MainThread extends Thread {
	private CFG oCFG = new CFG();
	private SurfaceHolder oSurfaceHolder;

	MainThread(SurfaceHolder oSurfaceHolder, Context oContext, Handler oHandler) {
		this.oSurfaceHolder = oSurfaceHolder;
		// Set here so the loop runs as soon as the thread starts. Clearing it ends the loop after
		// the current tick.
		oCFG.setMTRunning(true);
	}

	@Override
	public void run() {
		while (oCFG.getMTRunning()) {
			oCFG.getGP().update();
			if (oCFG.getRedraw()) {
				Canvas oCanvas = oSurfaceHolder.lockCanvas();
				// A surface that can't be drawn on gives no canvas, and the frame is skipped.
				if (oCanvas != null) {
					oCFG.getGP().draw(oCanvas);
					oSurfaceHolder.unlockCanvasAndPost(oCanvas);
				}
			}
			try {
				// About 16 ms between ticks, near 60 a second, plus the time each tick takes.
				sleep(16);
			}
			catch (InterruptedException e) {}
		}
	}
}
