/*
 * Hosts a UnityPlayer as the whole content view and passes it each lifecycle, focus, configuration
 * and input event, while mirroring most lifecycle calls to the McSdkManager singleton. Public
 * methods such as buyGemsOfMoney, Query and showVideo start SDK payment or ad flows. Their results
 * go back only as UnitySendMessage calls to the AdsManager or shopPanel objects, with values as
 * strings. The public static ggtp and skinID fields choose which reward message a finished video
 * sends. Two background threads poll the clock: one starts in onCreate when getGGValue() is 2, the
 * other on each onPause and stops after onResume.
 */
package com.minezo.fkhbsn3;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.Toast;

import com.bridetro.McSdkManager;
import com.bridetro.McUIManager;
import com.bridetro.udncw.ExitListener;
import com.bridetro.udncw.PayListener;
import com.bridetro.udncw.RunUICallback;
import com.bridetro.udncw.wyrfs;
import com.unity3d.player.UnityPlayer;

import java.util.List;

public class UnityPlayerActivity extends Activity {
	/**
	 * Created in onCreate. Every lifecycle and input method below dereferences it.
	 */
	protected UnityPlayer mUnityPlayer;
	/**
	 * Read by the showVideo callbacks: 0 sends nonRewardGG and 1 through 6 send ggHandler. This
	 * class only ever sets it back to 0.
	 */
	public static int ggtp = 0;
	/**
	 * Sent as a string to shopPanel when a skin video is fully watched.
	 */
	public static int skinID = 0;

	protected void onCreate(Bundle bundle) {
		// Window features must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(bundle);
		getWindow().setFormat(PixelFormat.RGBX_8888);
		mUnityPlayer = new UnityPlayer(this);
		setContentView(mUnityPlayer);
		mUnityPlayer.requestFocus();
		// The SDK is initialised only after the Unity view is set and focused.
		McSdkManager.getInstance().activityInit(this);
		// With value 2, interstitials come from the timer thread. showad checks the same value and
		// then does nothing.
		if (McSdkManager.getInstance().getGGValue() == 2) {
			startInterstitialTimer();
		}
	}

	/**
	 * Counts one-second ticks. Only the timer thread increments it; the UI-thread callback reads
	 * it for logging.
	 */
	int timeindex;

	private void startInterstitialTimer() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The loop has no exit condition and checks the clock on every pass without
				// sleeping.
				while (true) {
					// lastTickTime starts at 0, so the first pass ticks at once and iug first runs
					// on the 30th tick.
					if (System.currentTimeMillis() - lastTickTime >= 1000) {
						lastTickTime = System.currentTimeMillis();
						timeindex++;
						// After the first call on tick 30, it fires again on ticks 60, 90 and so
						// on, about every 30 seconds.
						if (timeindex % 30 == 0) {
							// The SDK call is handed to runUiThead instead of being made on this
							// background thread.
							McUIManager.getInstance().runUiThead(
									new RunUICallback() {
										@Override
										public void uiCallBack() {
											Log.i("cc", timeindex + "");
											McSdkManager.getInstance().iug(null);
										}
									});
						}
					}
				}
			}
		}).start();
	}

	/**
	 * Only success is reported to Unity, as payHandlerSuccess with args. Failure and cancel send
	 * nothing.
	 */
	public void Query() {
		McSdkManager.getInstance().doQuery(new PayListener() {
			@Override
			public void onSuccess(int args) {
				UnityPlayer.UnitySendMessage("AdsManager",
						"payHandlerSuccess", args + "");
			}

			@Override
			public void onFalse(int args) {

			}

			@Override
			public void onCancel(int args) {

			}
		});
	}

	/**
	 * Logs ggtp, then asks for an interstitial on the UI thread unless getGGValue() is 2.
	 */
	public void showad() {
		Log.i("ggggggg", "广告--------------------" + ggtp);
		McUIManager.getInstance().runUiThead(new RunUICallback() {
			@Override
			public void uiCallBack() {
				if (McSdkManager.getInstance().getGGValue() != 2) {
					McSdkManager.getInstance().iug(null);
				}
			}
		});
	}

	public void buyGemsOfMoney(String gemsNum, String prices, String book) {
		// parseInt and parseFloat throw NumberFormatException on non-numeric text, before mcpay is
		// reached.
		int gems = Integer.parseInt(gemsNum);
		float price = Float.parseFloat(prices);
		McSdkManager.getInstance().mcpay(gems, price, book, new PayListener() {
			@Override
			public void onSuccess(int args) {
				UnityPlayer.UnitySendMessage("AdsManager",
						"payHandlerSuccess", args + "");
			}

			// Failure and cancel both send payHandlerFail, so the receiver cannot tell them apart.
			@Override
			public void onFalse(int args) {
				UnityPlayer.UnitySendMessage("AdsManager",
						"payHandlerFail", args + "");
			}

			@Override
			public void onCancel(int args) {
				UnityPlayer.UnitySendMessage("AdsManager",
						"payHandlerFail", args + "");
			}
		});
	}

	public void moreGame() {
		McSdkManager.getInstance().more();
	}

	/**
	 * Both exit callbacks are empty, so the activity itself is not finished here.
	 */
	public void exitGame() {
		McSdkManager.getInstance().exit(new ExitListener() {
			@Override
			public void onExit() {

			}
			@Override
			public void onCancel() {

			}
		});
	}

	public void getGGType() {
		Log.i("getGGType", "getGGType: " + McSdkManager.getInstance().getGGValue());
		UnityPlayer.UnitySendMessage("AdsManager", "setGGType", McSdkManager.getInstance().getGGValue() + "");
	}

	public void setToast(String str) {
		Toast.makeText(getApplicationContext(), str, Toast.LENGTH_SHORT).show();
	}

	public void showVideo() {
		McUIManager.getInstance().runUiThead(new RunUICallback() {
			@Override
			public void uiCallBack() {
				// Each outcome is handled from ggtp. onCompleteAward sends nonRewardGG for 0 and
				// ggHandler for 1 to 6, then resets ggtp. onClose(true) sends nothing.
				McSdkManager.getInstance().ghxestl(new wyrfs() {
					@Override
					public void onClick() {

					}

					@Override
					public void onClose(boolean isVertain) {
						// An unfinished close reports ggtp through setToast and setTimeOne before
						// resetting it. For example, ggtp 4 sends "4" twice and becomes 0.
						if (!isVertain) {
							Log.i("------", "onAdClose--------------" + ggtp);
							UnityPlayer.UnitySendMessage("AdsManager",
									"setToast", ggtp + "");
							UnityPlayer.UnitySendMessage("AdsManager",
									"setTimeOne", ggtp + "");
							if (ggtp == 0) {
								UnityPlayer.UnitySendMessage("AdsManager",
										"nonRewardGG", "");
							}
							ggtp = 0;
						}
					}

					@Override
					public void onCompleteAward() {
						if (ggtp == 0) {
							UnityPlayer.UnitySendMessage("AdsManager",
									"nonRewardGG", "");
						}
						if (ggtp == 1 || ggtp == 2 || ggtp == 3 || ggtp == 4
								|| ggtp == 5 || ggtp == 6) {
							UnityPlayer.UnitySendMessage("AdsManager",
									"ggHandler", ggtp + "");
						}
						ggtp = 0;
					}

					@Override
					public void onFailed(String msg) {
						if (ggtp == 0) {
							UnityPlayer.UnitySendMessage("AdsManager",
									"nonRewardGG", "");
						}
						// For ggtp 3, a toast shows, ggtp becomes 0 and setTimeOne gets "0". For
						// ggtp 7, no toast shows, setTimeOne gets "7" and ggtp stays 7.
						if (ggtp == 1 || ggtp == 2 || ggtp == 3 || ggtp == 4
								|| ggtp == 5 || ggtp == 6) {
							Toast.makeText(
									getApplicationContext(),
									"视频还没有准备好，请稍后再试",
									Toast.LENGTH_SHORT).show();
							ggtp = 0;
						}
						UnityPlayer.UnitySendMessage("AdsManager", "setTimeOne", ggtp
								+ "");
					}

					@Override
					public void onGgShow() {

					}
				});
			}
		});
	}

	public void showadOfSkin() {
		McUIManager.getInstance().runUiThead(new RunUICallback() {
			@Override
			public void uiCallBack() {
				// skinID is read when the award arrives, not when the video starts. onClose(false)
				// and onFailed show the same toast.
				McSdkManager.getInstance().ghxestl(new wyrfs() {
					@Override
					public void onClick() {

					}

					@Override
					public void onClose(boolean isVertain) {
						if (!isVertain) {
							Toast.makeText(getApplicationContext(),
									"未成功完整看完视频广告无法领取奖励",
									Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void onCompleteAward() {
						UnityPlayer.UnitySendMessage("shopPanel",
								"haveSkinByGGHandler", skinID + "");
					}

					@Override
					public void onFailed(String msg) {
						Toast.makeText(getApplicationContext(),
								"未成功完整看完视频广告无法领取奖励",
								Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onGgShow() {

					}
				});
			}
		});
	}

	public void yszc() {
		McSdkManager.getInstance().ysxy(this);
	}

	protected void onDestroy() {
		// Unity quits before the activity's own teardown, and the SDK is told last.
		mUnityPlayer.quit();
		super.onDestroy();
		McSdkManager.getInstance().onDestroy();
	}

	protected void onNewIntent(Intent intent) {
		// setIntent makes later getIntent calls return this new intent.
		setIntent(intent);
		McSdkManager.getInstance().onNewIntentInvoked(intent);
	}

	protected void onPause() {
		super.onPause();
		mUnityPlayer.pause();
		McSdkManager.getInstance().onPause();
		// isrun, lastCheckTime and qt are reset before the watcher thread starts. onResume clears
		// isrun, which ends its loop.
		isrun = true;
		lastCheckTime = System.currentTimeMillis();
		qt = 0;
		// Each pause starts a new watcher thread.
		abcd(getApplicationContext());
	}

	/**
	 * volatile so that the watcher thread sees onResume's write of false.
	 */
	volatile boolean isrun;
	/**
	 * Counts the one-second checks made while paused in which this process was neither foreground
	 * nor visible. It is reset to 0 on each pause.
	 */
	int qt;
	long lastCheckTime;
	long lastTickTime;

	/**
	 * Once a second while isrun holds, scans the running processes for the one named after the
	 * package, then stops at the first match. If none matches, qt is unchanged.
	 */
	public void abcd(final Context context) {
		new Thread(new Runnable() {
			@SuppressLint("NewApi")
			@Override
			public void run() {
				while (isrun) {
					// lastCheckTime was set in onPause, so the first check comes one second after
					// pausing.
					if (System.currentTimeMillis() - lastCheckTime >= 1000) {
						lastCheckTime = System.currentTimeMillis();
						ActivityManager am = (ActivityManager) context
								.getSystemService(Context.ACTIVITY_SERVICE);
						List<RunningAppProcessInfo> runningAppProcesses = am
								.getRunningAppProcesses();
						for (RunningAppProcessInfo processInfo : runningAppProcesses) {
							if (processInfo.processName.equals(context
									.getPackageName())) {
								// Foreground or visible importance leaves qt unchanged. Any other
								// importance counts as one second in the background.
								if (processInfo.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND || processInfo.importance == RunningAppProcessInfo.IMPORTANCE_VISIBLE) {

								} else {
									System.out.println("qt--" + qt);
									qt++;
								}
								break;
							}
						}
					}
				}
			}
		}).start();
	}

	protected void onRestart() {
		super.onRestart();
		McSdkManager.getInstance().onRestart();
	}

	protected void onResume() {
		super.onResume();
		mUnityPlayer.resume();
		// The watcher exits at its next loop check.
		isrun = false;
		McSdkManager.getInstance().onResume();
	}

	protected void onStart() {
		super.onStart();
		McSdkManager.getInstance().onStart();
	}

	protected void onStop() {
		super.onStop();
		McSdkManager.getInstance().onStop();
	}

	/**
	 * Levels other than TRIM_MEMORY_RUNNING_CRITICAL go only to the superclass.
	 */
	@SuppressLint("NewApi")
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		// Only at this level is Unity told to free memory.
		if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
			mUnityPlayer.lowMemory();
		}
	}

	public void onConfigurationChanged(Configuration configuration) {
		super.onConfigurationChanged(configuration);
		mUnityPlayer.configurationChanged(configuration);
	}

	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		mUnityPlayer.windowFocusChanged(hasFocus);
	}

	/**
	 * Each input handler returns Unity's injectEvent result as the handled flag.
	 */
	public boolean onGenericMotionEvent(MotionEvent motionevent) {
		return mUnityPlayer.injectEvent(motionevent);
	}

	public boolean onKeyDown(int keyCode, KeyEvent keyevent) {
		return mUnityPlayer.injectEvent(keyevent);
	}

	public boolean onKeyUp(int keyCode, KeyEvent keyevent) {
		return mUnityPlayer.injectEvent(keyevent);
	}

	public boolean onTouchEvent(MotionEvent motionevent) {
		return mUnityPlayer.injectEvent(motionevent);
	}

	public boolean dispatchKeyEvent(KeyEvent keyevent) {
		// Only ACTION_MULTIPLE key events go straight to Unity. Others take normal dispatch, which
		// reaches onKeyDown and onKeyUp and so Unity as well.
		if (keyevent.getAction() == KeyEvent.ACTION_MULTIPLE)
			return mUnityPlayer.injectEvent(keyevent);
		else
			return super.dispatchKeyEvent(keyevent);
	}

	public void showBanner1() {
		Log.i("------", "ShowBanner--------------");
		McSdkManager.getInstance().s(null);
	}
}
