package com.wpp.yjtool.util.tool;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.wpp.yjtool.util.ad.interfac.AdAllCallBackListener;
import com.wpp.yjtool.util.tool.interfac.ExitGameInterface;
import com.wpp.yjtool.util.tool.interfac.PaySuccessInterface;

/**
 * Stand-in for the YJ ad and billing SDK, which is not here. Ads are a choice dialog whose items
 * give the ad's outcomes; billing answers unpaid; there is never an outstanding order.
 */
public class YJSDKManager {
	static final String TAG = "YJSDK";
	private static final YJSDKManager instance = new YJSDKManager();
	// No real billing is here: only tests set this.
	private static boolean paid = false;
	private Activity activity;

	public static YJSDKManager getInstance() {
		return instance;
	}

	public void startWKP(Activity activity) {
		this.activity = activity;
	}

	public void init(Activity activity) {
		this.activity = activity;
	}

	public int getGGType() {
		try {
			Bundle metaData = activity.getPackageManager()
					.getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData;
			return metaData == null ? 0 : metaData.getInt("GG");
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	public void toastShow(String text) {
		Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
	}

	public void showBannerAd(AdAllCallBackListener listener) {
		ad("横幅广告", listener);
	}

	public void showInertAd(AdAllCallBackListener listener) {
		ad("插屏广告", listener);
	}

	public void showVideoAd(AdAllCallBackListener listener) {
		ad("视频广告", listener);
	}

	private void ad(String kind, final AdAllCallBackListener listener) {
		String[] items = { "看完", "点击", "关闭", "加载失败" };
		new AlertDialog.Builder(activity).setTitle(kind).setItems(items, (dialog, which) -> {
			if (which == 0) {
				listener.onVideoPlayComplete();
				listener.onAdClose();
			} else if (which == 1) {
				listener.onAdClick();
			} else if (which == 2) {
				listener.onAdClose();
			} else {
				listener.onAdFailed("加载失败");
			}
		}).show();
		listener.onAdReady();
		listener.onAdShow();
	}

	public void pay(final int item, float price, String name, final PaySuccessInterface listener) {
		new AlertDialog.Builder(activity).setTitle(name).setMessage("￥" + price)
				.setPositiveButton("支付", (dialog, which) -> {
					if (paid) {
						listener.doPaySuccess(item);
					} else {
						listener.doPayFalse(item);
					}
				}).setNegativeButton("取消", (dialog, which) -> listener.doPayCancel(item)).show();
	}

	public void orderQuery(PaySuccessInterface listener) {
		Log.i(TAG, "orderQuery: no outstanding order");
	}

	public void exitGame(final ExitGameInterface listener) {
		new AlertDialog.Builder(activity).setTitle("退出游戏？")
				.setPositiveButton("退出", (dialog, which) -> {
					listener.exit();
					activity.finish();
				}).setNegativeButton("取消", (dialog, which) -> listener.cancel()).show();
	}

	public void moreGame() {
		Toast.makeText(activity, "更多游戏", Toast.LENGTH_SHORT).show();
	}

	public void ipLog(String info) {
		Log.i(TAG, info);
	}

	public void onNewIntentInvoked(Intent intent) {
		Log.i(TAG, "onNewIntentInvoked");
	}

	public void onDestroy() {
		Log.i(TAG, "onDestroy");
	}

	public void onPause() {
		Log.i(TAG, "onPause");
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
