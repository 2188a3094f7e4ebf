/*
 * The device stand-in, not a test and not part of the game: it plays the phone under Robolectric.
 * It starts MainActivity, gives the game's SurfaceView a surface whose canvas is a Bitmap so that
 * the game's own MainThread draws the frames, and feeds it the commands of -Dinput, separated by
 * ';': "tap X Y" (a touch down and up at X,Y), "back" and "wait" (nothing). After the start and
 * after each command it waits for the frames, prints the view ID and writes the screen to
 * target/screen-N.png.
 * Run: mvn -q test -Dtest=Device -Dsurefire.failIfNoSpecifiedTests=false -Dinput="tap 160 80;back"
 */
package age.of.civilizations.asia.jakowski.lite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Device.BitmapSurfaceView.class)
public class Device {
	static Bitmap oScreen;

	/**
	 * A SurfaceView whose holder draws into the screen Bitmap.
	 */
	@Implements(SurfaceView.class)
	public static class BitmapSurfaceView extends ShadowSurfaceView {
		private final FakeSurfaceHolder oHolder = new FakeSurfaceHolder() {
			@Override
			public Canvas lockCanvas() {
				// Robolectric's own FakeSurfaceHolder gives null here; this gives a new Canvas
				// over oScreen, so the game thread really draws.
				return new Canvas(oScreen);
			}
		};

		@Implementation
		protected SurfaceHolder getHolder() {
			return oHolder;
		}
	}

	@Test
	public void run() throws Exception {
		CFG oCFG = new CFG();
		oCFG.setGP(null);
		MainActivity oActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
		oScreen = Bitmap.createBitmap(oCFG.getWidth(), oCFG.getHeight(), Bitmap.Config.ARGB_8888);
		SurfaceHolder oHolder = ((SurfaceView)((ViewGroup)oActivity.findViewById(android.R.id.content)).getChildAt(0)).getHolder();
		for (SurfaceHolder.Callback oCallback : ((ShadowSurfaceView.FakeSurfaceHolder)oHolder).getCallbacks())
			oCallback.surfaceCreated(oHolder);
		show(oCFG, 0);
		String[] sCommand = System.getProperty("input", "").split(";");
		for (int i = 0; i < sCommand.length; i++) {
			String[] sWord = sCommand[i].trim().split("\\s+");
			if (sWord[0].equals("tap")) {
				long lTime = SystemClock.uptimeMillis();
				oActivity.dispatchTouchEvent(MotionEvent.obtain(lTime, lTime, MotionEvent.ACTION_DOWN, Float.parseFloat(sWord[1]), Float.parseFloat(sWord[2]), 0));
				oActivity.dispatchTouchEvent(MotionEvent.obtain(lTime, lTime + 50, MotionEvent.ACTION_UP, Float.parseFloat(sWord[1]), Float.parseFloat(sWord[2]), 0));
			}
			else if (sWord[0].equals("back"))
				oActivity.onBackPressed();
			show(oCFG, i + 1);
		}
		for (SurfaceHolder.Callback oCallback : ((ShadowSurfaceView.FakeSurfaceHolder)oHolder).getCallbacks())
			oCallback.surfaceDestroyed(oHolder);
	}

	private void show(CFG oCFG, int iScreen) throws Exception {
		Thread.sleep(600);
		synchronized (oCFG.getGP()) {
			System.out.println("view " + oCFG.getViewID());
			try (FileOutputStream oFile = new FileOutputStream("target/screen-" + iScreen + ".png")) {
				oScreen.compress(Bitmap.CompressFormat.PNG, 100, oFile);
			}
		}
	}
}
