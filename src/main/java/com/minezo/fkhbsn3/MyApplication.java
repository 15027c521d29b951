/*
 * An Application subclass whose onCreate only calls McSdkApplication's.
 */
package com.minezo.fkhbsn3;

import com.bridetro.McSdkApplication;

public class MyApplication extends McSdkApplication{
	@Override
	public void onCreate() {
		super.onCreate();
	}
}
