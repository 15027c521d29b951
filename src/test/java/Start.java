/*
 * Builds the activity named by the system property activity, or UnityPlayerActivity by default,
 * through its whole start-up under Robolectric. It runs what was posted to the main looper, draws
 * the decor view into a bitmap and saves it as a PNG under target, named after the class. It
 * prints the latest toast if there is one, then takes the activity down.
 */
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

/**
 * Starts one activity under Robolectric, as Android would, and saves its window to
 * target/SimpleName.png: mvn -q test -Dtest=Start -Dactivity=class (default: the game shell).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		ShadowLog.stream = System.out;
		Class<? extends Activity> type = Class.forName(
				System.getProperty("activity", "com.minezo.fkhbsn3.UnityPlayerActivity")).asSubclass(Activity.class);
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(type).setup();
		// Work posted during start-up runs first, so the views it sets up are in the picture.
		ShadowLooper.idleMainLooper();
		View window = controller.get().getWindow().getDecorView();
		// NATIVE graphics mode gives real pixels. A window of zero width or height would make
		// createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(bitmap));
		String png = "target/" + type.getSimpleName() + ".png";
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("saved " + png);
		if (ShadowToast.getTextOfLatestToast() != null) {
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
		// Pause, stop and destroy run the activity's teardown code too.
		controller.pause().stop().destroy();
	}
}
