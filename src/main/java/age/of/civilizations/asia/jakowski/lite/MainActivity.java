package age.of.civilizations.asia.jakowski.lite;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

/**
 * The launcher activity: it shows the game's surface and hands it the touches and Back.
 */
public class MainActivity extends Activity {
	protected static MainActivity activity;
	private CFG oCFG = new CFG();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Kept static so other classes can reach the running activity.
		activity = this;
		setContentView(new GameEngineView(this));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return oCFG.getGP().onTouch(event);
	}

	@Override
	public void onBackPressed() {
		// Back takes the panel's lock, like the render loop and the touches, so the view can't
		// change mid-frame.
		synchronized (oCFG.getGP()) {
			oCFG.getMM().onBackPressed();
		}
	}
}
