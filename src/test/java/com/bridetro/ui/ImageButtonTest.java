/*
 * Checks ImageButton under Robolectric at 1280 x 720: placement by percentages, taps reaching the
 * callback, pausing and resuming a move, and a one-shot frame animation. Looper time moves only
 * through wait, so moves and frames advance only when the test allows.
 */
package com.bridetro.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ImageButtonTest {
	int calls;
	ImageButton button;

	@Before
	public void make() {
		// button.png is 200 x 80.
		button = new ImageButton(RuntimeEnvironment.getApplication(), "button.png", () -> calls++, 25, 50, 1280, 720);
	}

	void tap(float x, float y) {
		button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}

	static void wait(int ms) {
		ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
	}

	@Test
	public void sitsAtPercentagesAndCallsBackOnTapInside() {
		// 25% of 1280 is 320, and 50% of 720 is 360.
		assertEquals(320, button.getX(), 0);
		assertEquals(360, button.getY(), 0);
		tap(330, 370);
		assertEquals(1, calls);
		// x 300 is left of the button, which starts at 320, so no call is made. After hide, a tap
		// inside is ignored too.
		tap(300, 370);
		button.hide();
		tap(330, 370);
		assertEquals(1, calls);
	}

	@Test
	public void moveGoesOneWidthAndHoldsWhileStopped() {
		button.runActionMove(qgaw.RIGHT, 1000, () -> calls++);
		wait(500);
		button.stopMoveAction();
		float held = button.getX();
		// Half of 1000 ms on a 200-wide image gives about 320 + 100. The tolerance covers the 16
		// ms steps.
		assertEquals(420, held, 20);
		wait(1000);
		assertEquals(held, button.getX(), 0);
		button.resumeMoveAction();
		wait(600);
		// 500 ms done plus 600 more passes 1000, so the move ends exactly one width on, at 520,
		// and calls back once.
		assertEquals(520, button.getX(), 0);
		assertEquals(1, calls);
	}

	@Test
	public void oneShotAnimationEndsOnLastFrame() {
		Bitmap[] frames = new Bitmap[3];
		for (int i = 0; i < frames.length; i++) {
			frames[i] = Bitmap.createBitmap(10 + i, 10, Bitmap.Config.ARGB_8888);
		}
		button.runAcitonAnimation(frames, false);
		// Three 100 ms frames are over well before 1000 ms, and the last one stays.
		wait(1000);
		assertSame(frames[2], button.mb.bitmap);
	}
}
