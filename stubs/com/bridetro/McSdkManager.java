package com.bridetro;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.bridetro.udncw.ExitListener;
import com.bridetro.udncw.PayListener;
import com.bridetro.udncw.wyrfs;

/**
 * Stand-in for the bridetro ad and billing SDK, which is not here. Ads are a choice dialog whose
 * items give the ad's outcomes; billing answers unpaid; there is never an outstanding order.
 */
public class McSdkManager {
	static final String TAG = "McSdk";
	private static final McSdkManager instance = new McSdkManager();
	// No real billing is here: only tests set this.
	private static boolean paid = false;
	private Activity activity;

	public static McSdkManager getInstance() {
		return instance;
	}

	public void activityInit(Activity activity) {
		this.activity = activity;
	}

	public int getGGValue() {
		try {
			Bundle metaData = activity.getPackageManager()
					.getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData;
			return metaData == null ? 0 : metaData.getInt("GG");
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	/** Interstitial. */
	public void iug(wyrfs listener) {
		ad("插屏广告", listener);
	}

	/** Banner. */
	public void s(wyrfs listener) {
		ad("横幅广告", listener);
	}

	/** Rewarded video. */
	public void ghxestl(wyrfs listener) {
		ad("视频广告", listener);
	}

	private void ad(String kind, final wyrfs listener) {
		String[] items = { "看完", "点击", "关闭", "加载失败" };
		new AlertDialog.Builder(activity).setTitle(kind).setItems(items, (dialog, which) -> {
			if (listener == null) {
				return;
			}
			if (which == 0) {
				listener.onCompleteAward();
				listener.onClose(true);
			} else if (which == 1) {
				listener.onClick();
			} else if (which == 2) {
				listener.onClose(false);
			} else {
				listener.onFailed("加载失败");
			}
		}).show();
		if (listener != null) {
			listener.onGgShow();
		}
	}

	public void mcpay(final int gems, float price, String book, final PayListener listener) {
		new AlertDialog.Builder(activity).setTitle(book).setMessage("￥" + price)
				.setPositiveButton("支付", (dialog, which) -> {
					if (paid) {
						listener.onSuccess(gems);
					} else {
						listener.onFalse(gems);
					}
				}).setNegativeButton("取消", (dialog, which) -> listener.onCancel(gems)).show();
	}

	public void doQuery(PayListener listener) {
		Log.i(TAG, "doQuery: no outstanding order");
	}

	public void exit(final ExitListener listener) {
		new AlertDialog.Builder(activity).setTitle("退出游戏？")
				.setPositiveButton("退出", (dialog, which) -> {
					listener.onExit();
					activity.finish();
				}).setNegativeButton("取消", (dialog, which) -> listener.onCancel()).show();
	}

	public void more() {
		Toast.makeText(activity, "更多游戏", Toast.LENGTH_SHORT).show();
	}

	public void ysxy(Activity activity) {
		new AlertDialog.Builder(activity).setTitle("隐私政策").setPositiveButton("确定", null).show();
	}

	public void onDestroy() {
		Log.i(TAG, "onDestroy");
	}

	public void onNewIntentInvoked(Intent intent) {
		Log.i(TAG, "onNewIntentInvoked");
	}

	public void onPause() {
		Log.i(TAG, "onPause");
	}

	public void onRestart() {
		Log.i(TAG, "onRestart");
	}

	public void onResume() {
		Log.i(TAG, "onResume");
	}

	public void onStart() {
		Log.i(TAG, "onStart");
	}

	public void onStop() {
		Log.i(TAG, "onStop");
	}
}
