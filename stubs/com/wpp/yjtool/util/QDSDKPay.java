package com.wpp.yjtool.util;

import android.content.Intent;
import android.util.Log;

/** Stand-in for the YJ SDK's pay-screen helper: it logs the results handed to it. */
public class QDSDKPay {
	private static final QDSDKPay instance = new QDSDKPay();

	public static QDSDKPay getInstance() {
		return instance;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		Log.i("YJSDK", "onActivityResult " + requestCode + " " + resultCode);
	}
}
