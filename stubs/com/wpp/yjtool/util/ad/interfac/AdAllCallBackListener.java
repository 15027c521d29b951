package com.wpp.yjtool.util.ad.interfac;

/** Stand-in for the YJ SDK's listener of the same name. */
public interface AdAllCallBackListener {
	void onVideoPlayComplete();

	void onAdShow();

	void onAdReady();

	void onAdFailed(String msg);

	void onAdClose();

	void onAdClick();
}
