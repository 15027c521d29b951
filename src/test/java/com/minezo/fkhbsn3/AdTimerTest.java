package com.minezo.fkhbsn3;

import static com.minezo.fkhbsn3.UnityPlayerActivityTest.dialog;
import static com.minezo.fkhbsn3.UnityPlayerActivityTest.logs;
import static com.minezo.fkhbsn3.UnityPlayerActivityTest.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The ad value 2 starts a timer thread that never ends, so this is the only test that starts it,
 * in a class of its own (surefire gives each class its own JVM).
 */
@RunWith(RobolectricTestRunner.class)
public class AdTimerTest {
	@Test
	public void adValueTwoServesInterstitialsByTimerOnly() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
				.applicationInfo.metaData.putInt("GG", 2);
		UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
		activity.getGGType();
		assertTrue(logs("Unity").contains("AdsManager.setGGType(2)"));
		activity.showad();
		assertNull(dialog());
		// The timer ticks at once, then each second; jump to the 29th tick (or wait out the 30).
		while (activity.timeindex == 0) {
			Thread.sleep(10);
		}
		activity.timeindex = 29;
		for (int i = 0; i < 3500 && dialog() == null; i++) {
			Thread.sleep(10);
		}
		assertEquals("插屏广告", title());
	}
}
