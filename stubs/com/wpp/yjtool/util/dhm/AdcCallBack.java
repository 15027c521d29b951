package com.wpp.yjtool.util.dhm;

/** Stand-in for the YJ SDK's listener of the same name. */
public interface AdcCallBack {
	void onResult(int code, String msg);
}
