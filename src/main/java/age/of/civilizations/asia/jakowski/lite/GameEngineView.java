/*
 * Android surface that hosts the game loop. The constructor stores the context in CFG, creates the
 * shared GamePanel if none exists and registers for surface callbacks. A new MainThread is started
 * each time the surface is created, because a Java thread can be started only once.
 * surfaceDestroyed clears the running flag and waits for that thread before it marks the surface
 * as gone.
 */
package age.of.civilizations.asia.jakowski.lite;

import android.content.Context;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class GameEngineView extends SurfaceView implements SurfaceHolder.Callback {
	private CFG oCFG = new CFG();
	private MainThread oMT = null;
	
	private boolean surfaceDestroyed = false;
	
	protected GameEngineView(Context oContext) {
		super(oContext);
		oCFG.setContext(oContext);
		InitView();
	}
	protected void InitView() {
		SurfaceHolder surfaceHolder = getHolder();
		surfaceHolder.addCallback(this);
		if (oCFG.getGP() == null) {
			oCFG.setGP(new GamePanel(oCFG.getContext()));
			oCFG.getGP().InitGP();
		}
		oMT = new MainThread(surfaceHolder, oCFG.getContext(), new Handler());
		
		setFocusable(true);
	}
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		oMT = new MainThread(getHolder(), oCFG.getContext(), new Handler());
		oMT.start();
		surfaceDestroyed = false;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	    // join is retried after each interruption, so this method does not return while the loop
	    // thread is still alive.
	    while (true) {
	      try {
	    	  oCFG.setMTRunning(false);
	    	  oMT.join();
	      }
	      catch (InterruptedException e) {
	    	  continue;
	      }
	      break;
	    }
	    surfaceDestroyed = true;
	}
	protected boolean getSurfaceDestroyed() {
		return surfaceDestroyed;
	}
}
