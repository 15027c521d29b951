/*
 * Drives MainActivity under Robolectric against the yjtool SDK classes, whose dialogs, toasts and
 * logs show what each button led to. It uses helpers from UnityPlayerActivityTest to read the
 * latest dialog and its title, press its buttons and read logs by tag. setFlag turns on the SDK
 * classes' private paid and accepted flags where a test needs success. reset sets both back to
 * false after each test, so each test starts from failure.
 */
package com.example.amyyjtoolsdk;

import static com.minezo.fkhbsn3.UnityPlayerActivityTest.logs;
import static com.minezo.fkhbsn3.UnityPlayerActivityTest.press;
import static com.minezo.fkhbsn3.UnityPlayerActivityTest.setFlag;
import static com.minezo.fkhbsn3.UnityPlayerActivityTest.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.tyksdk.zmdemo.R;
import com.wpp.yjtool.util.dhm.AdcsdkManager;
import com.wpp.yjtool.util.tool.YJSDKManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	ActivityController<MainActivity> controller;
	MainActivity activity;

	@Before
	public void start() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	@After
	public void reset() throws Exception {
		setFlag(YJSDKManager.class, "paid", false);
		setFlag(AdcsdkManager.class, "accepted", false);
	}

	/**
	 * performClick runs the listener directly. Idling the looper afterwards lets anything it
	 * posted, such as a dialog or toast, appear before the assertion.
	 */
	void click(int id) {
		activity.findViewById(id).performClick();
		ShadowLooper.idleMainLooper();
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void startShowsCodeAndQueriesOrdersLater() {
		// The field with id button1 starts out holding MainActivity.dhm, and the counter with id
		// button4 starts at "0".
		assertEquals(MainActivity.dhm, ((EditText) activity.findViewById(R.id.button1)).getText().toString());
		assertEquals("0", ((TextView) activity.findViewById(R.id.button4)).getText().toString());
		// The order query is not logged right after setup. It is logged once two seconds of looper
		// time have run.
		assertFalse(logs("YJSDK").contains("orderQuery: no outstanding order"));
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		assertTrue(logs("YJSDK").contains("orderQuery: no outstanding order"));
	}

	@Test
	public void redeemSendsTheFieldsCode() throws Exception {
		// The starting code is refused with code 2 and an empty field with code 1. Once the
		// accepted flag is set, the code other succeeds.
		click(R.id.editText1);
		assertEquals("兑换失败code:2,msg:兑换码无效", toast());
		((EditText) activity.findViewById(R.id.button1)).setText("");
		click(R.id.editText1);
		assertEquals("兑换失败code:1,msg:兑换码为空", toast());
		setFlag(AdcsdkManager.class, "accepted", true);
		((EditText) activity.findViewById(R.id.button1)).setText("other");
		click(R.id.editText1);
		assertEquals("兑换成功发放道具", toast());
	}

	@Test
	public void buyCountsOnlyPaidItems() throws Exception {
		// Without paid, both the positive and the negative button leave the counter at 0. With
		// paid, two confirmed buys take it to 2, so only successful buys count.
		click(R.id.textView333);
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("支付失败", toast());
		click(R.id.textView333);
		press(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("支付取消", toast());
		TextView counter = activity.findViewById(R.id.button4);
		assertEquals("0", counter.getText().toString());
		setFlag(YJSDKManager.class, "paid", true);
		for (int i = 0; i < 2; i++) {
			click(R.id.textView333);
			press(AlertDialog.BUTTON_POSITIVE);
		}
		assertEquals("支付成功发放道具", toast());
		assertEquals("2", counter.getText().toString());
	}

	@Test
	public void adAndMoreGamesButtons() {
		// Each ad button opens a dialog titled by the ad kind. The button with id button2 shows a
		// toast instead.
		click(R.id.buttonyi);
		assertEquals("横幅广告", title());
		click(R.id.button3);
		assertEquals("插屏广告", title());
		click(R.id.button5);
		assertEquals("视频广告", title());
		click(R.id.button2);
		assertEquals("更多游戏", toast());
	}

	@Test
	public void backKeyAsksBeforeExit() {
		// A key other than back is not handled. Back opens the exit dialog: its negative button
		// keeps the activity, and its positive button finishes it.
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("退出游戏？", title());
		press(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		press(AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void orderAwardsToastItemsZeroToThree() {
		String[] items = { "发放道具A", "发放道具b", "发放道具c", "发放道具d" };
		for (int i = 0; i < items.length; i++) {
			// Award numbers 0 to 3 each show their own toast. 5 shows none, so the count stays at
			// four.
			activity.orderQueryAward(i);
			assertEquals(items[i], toast());
		}
		activity.orderQueryAward(5);
		assertEquals(4, ShadowToast.shownToastCount());
	}

	@Test
	public void resultsLifecycleAndLogReachSdk() {
		// Each call is passed on to the SDK, which logs it under YJSDK. The expected list shows
		// that setup already logged onStart and onResume, and that the new intent comes before
		// pause.
		activity.onActivityResult(1, 2, null);
		activity.printlog("hello");
		controller.newIntent(new Intent()).pause().stop().destroy();
		assertEquals(List.of("onStart", "onResume", "onActivityResult 1 2", "hello", "onNewIntentInvoked", "onPause",
				"onStop", "onDestroy"), logs("YJSDK"));
	}
}
