package com.bridetro;

import android.app.Application;
import android.util.Log;

/** Stand-in for the bridetro SDK's application class: it only logs that it has started. */
public class McSdkApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		Log.i(McSdkManager.TAG, "McSdkApplication started");
	}
}
