package com.bridetro;

import android.os.Handler;
import android.os.Looper;

import com.bridetro.udncw.RunUICallback;

/** Stand-in for the bridetro SDK's UI helper: runs callbacks on the main looper. */
public class McUIManager {
	private static final McUIManager instance = new McUIManager();

	public static McUIManager getInstance() {
		return instance;
	}

	public void runUiThead(final RunUICallback callback) {
		new Handler(Looper.getMainLooper()).post(callback::uiCallBack);
	}
}
