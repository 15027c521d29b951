/*
 * Drives UnityPlayerActivity under Robolectric, where UnityPlayer and the bridetro SDK log each
 * call under the tags Unity and McSdk; the tests check those logs, dialogs and toasts. Its static
 * helpers are shared with the other test classes. dialog idles the main looper and returns the
 * latest alert dialog, press clicks one of its buttons and idles again, pick clicks a list item,
 * title reads the title, logs collects messages by tag, and setFlag writes a private static
 * boolean. unpay clears the SDK's paid flag after each test.
 */
package com.minezo.fkhbsn3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.InputEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;

import com.bridetro.McSdkManager;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
	ActivityController<UnityPlayerActivity> controller;
	UnityPlayerActivity activity;

	@Before
	public void start() {
		controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
		activity = controller.get();
	}

	@After
	public void unpay() throws Exception {
		setFlag(McSdkManager.class, "paid", false);
	}

	/** Sets a stand-in's private static flag, which only tests set. */
	public static void setFlag(Class<?> type, String name, boolean value) throws Exception {
		// null as the target works only for a static field. The boolean is boxed, so the field
		// must be boolean or Boolean.
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}

	public static List<String> logs(String tag) {
		List<String> messages = new ArrayList<>();
		// Messages keep the order in which they were logged.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/** Runs what was posted to the main looper, then returns the latest dialog. */
	public static AlertDialog dialog() {
		// Idling first lets a dialog built by posted work appear. When no dialog has been shown,
		// this returns null, and the helpers that use it throw.
		ShadowLooper.idleMainLooper();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	public static void press(int button) {
		dialog().getButton(button).performClick();
		// Idling after the click runs what the button's listener posted.
		ShadowLooper.idleMainLooper();
	}

	static void pick(int item) {
		shadowOf(dialog()).clickOnItem(item);
	}

	public static String title() {
		return shadowOf(dialog()).getTitle().toString();
	}

	@Test
	public void startShowsUnityWithoutTitle() {
		// The start message shows that McSdkApplication is the application in use. With no GG
		// meta-data, the ad value 0 is sent to Unity.
		assertTrue(logs("McSdk").contains("McSdkApplication started"));
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof UnityPlayer);
		activity.getGGType();
		assertTrue(logs("Unity").contains("AdsManager.setGGType(0)"));
	}

	@Test
	public void buyGemsReportsEachOutcome() throws Exception {
		activity.buyGemsOfMoney("5", "6.0", "gems");
		press(AlertDialog.BUTTON_POSITIVE);
		activity.buyGemsOfMoney("5", "6.0", "gems");
		press(AlertDialog.BUTTON_NEGATIVE);
		setFlag(McSdkManager.class, "paid", true);
		activity.buyGemsOfMoney("8", "6.0", "gems");
		press(AlertDialog.BUTTON_POSITIVE);
		// Entries 1 to 3 follow the resume logged at start. Confirming while unpaid and cancelling
		// both report failure for 5, and once paid, success is reported for 8.
		assertEquals(List.of("AdsManager.payHandlerFail(5)", "AdsManager.payHandlerFail(5)",
				"AdsManager.payHandlerSuccess(8)"), logs("Unity").subList(1, 4));
		// A gem count that is not a number throws NumberFormatException.
		assertThrows(NumberFormatException.class, () -> activity.buyGemsOfMoney("many", "6.0", "gems"));
	}

	@Test
	public void queryFindsNoOrder() {
		activity.Query();
		assertTrue(logs("McSdk").contains("doQuery: no outstanding order"));
		// The query is only logged on the SDK side, so Unity gets nothing beyond the start-up
		// resume.
		assertEquals(List.of("resume"), logs("Unity"));
	}

	@Test
	public void videoRewardsByAdType() {
		// With ggtp 3, a watched video sends ggHandler(3) and sets ggtp to 0. With ggtp 0, closing
		// early sends setToast(0) and setTimeOne(0). With ggtp 2, a failed load sends nonRewardGG
		// and setTimeOne(0) and shows a toast.
		UnityPlayerActivity.ggtp = 3;
		activity.showVideo();
		pick(0);
		assertEquals(0, UnityPlayerActivity.ggtp);
		activity.showVideo();
		pick(2);
		UnityPlayerActivity.ggtp = 2;
		activity.showVideo();
		pick(3);
		assertEquals(List.of("AdsManager.ggHandler(3)", "AdsManager.setToast(0)", "AdsManager.setTimeOne(0)",
				"AdsManager.nonRewardGG()", "AdsManager.setTimeOne(0)"), logs("Unity").subList(1, 6));
		assertEquals("视频还没有准备好，请稍后再试", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void skinVideoGivesSkinOnlyWhenWatched() {
		// A watched video sends skin id 7 to the shop panel. Closing early sends nothing and only
		// shows a toast.
		UnityPlayerActivity.skinID = 7;
		activity.showadOfSkin();
		pick(0);
		assertEquals(List.of("resume", "shopPanel.haveSkinByGGHandler(7)"), logs("Unity"));
		activity.showadOfSkin();
		pick(2);
		assertEquals("未成功完整看完视频广告无法领取奖励", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void interstitialAndBannerShowAds() {
		activity.showad();
		assertEquals("插屏广告", title());
		activity.showBanner1();
		assertEquals("横幅广告", title());
	}

	@Test
	public void moreGamesPrivacyToastAndExit() {
		// moreGame and setToast show toasts, and yszc opens a titled dialog. Only the positive
		// button of the exit dialog finishes the activity.
		activity.moreGame();
		assertEquals("更多游戏", ShadowToast.getTextOfLatestToast());
		activity.setToast("hello");
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
		activity.yszc();
		assertEquals("隐私政策", title());
		activity.exitGame();
		press(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());
		activity.exitGame();
		press(AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void lifecycleReachesUnityAndSdk() {
		// Unity is told only of pause, resume, configuration, focus and, on destroy, quit. The SDK
		// logs every step, including restart and the new intent. The two expected lists give the
		// order.
		controller.pause().resume().pause().stop().restart().resume().newIntent(new Intent());
		activity.onConfigurationChanged(new Configuration());
		activity.onWindowFocusChanged(true);
		controller.pause().stop().destroy();
		activity.isrun = false;
		assertEquals(List.of("resume", "pause", "resume", "pause", "resume", "configurationChanged",
				"windowFocusChanged", "pause", "quit"), logs("Unity"));
		assertEquals(List.of("McSdkApplication started", "onStart", "onResume", "onPause", "onResume", "onPause",
				"onStop", "onRestart", "onStart", "onResume", "onNewIntentInvoked", "onPause", "onStop",
				"onDestroy"), logs("McSdk"));
	}

	@Test
	public void inputReachesUnity() {
		KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A);
		KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A);
		// An ACTION_MULTIPLE key event is reported as handled, and all five events reach
		// injectEvent in order.
		KeyEvent multiple = new KeyEvent(0, 0, KeyEvent.ACTION_MULTIPLE, KeyEvent.KEYCODE_A, 3);
		MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
		MotionEvent hover = MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_MOVE, 1, 1, 0);
		activity.dispatchKeyEvent(down);
		activity.dispatchKeyEvent(up);
		assertTrue(activity.dispatchKeyEvent(multiple));
		activity.dispatchTouchEvent(touch);
		activity.dispatchGenericMotionEvent(hover);
		List<String> expected = new ArrayList<>(List.of("resume"));
		for (InputEvent event : List.of(down, up, multiple, touch, hover)) {
			expected.add("injectEvent " + event);
		}
		assertEquals(expected, logs("Unity"));
	}

	@Test
	public void onlyCriticalTrimMemoryReachesUnity() {
		// RUNNING_LOW is not passed on to Unity, but RUNNING_CRITICAL is.
		activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
		assertFalse(logs("Unity").contains("lowMemory"));
		activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
		assertTrue(logs("Unity").contains("lowMemory"));
	}

	@Test
	public void pausedAppCountsBackgroundSecondsUntilResumed() throws Exception {
		ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
				activity.getPackageName(), 1, null);
		// The process is reported as cached while the activity is paused. About 2.5 s of real time
		// yields at least 2 counted in qt, and after resume the count no longer rises.
		process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
		shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE))
				.setProcesses(Collections.singletonList(process));
		controller.pause();
		Thread.sleep(2500);
		controller.resume();
		int counted = activity.qt;
		assertTrue(counted >= 2);
		Thread.sleep(1200);
		assertEquals(counted, activity.qt);
	}
}
