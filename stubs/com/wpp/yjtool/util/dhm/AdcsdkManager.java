package com.wpp.yjtool.util.dhm;

/** Stand-in for the YJ SDK's redeem-code service, which is not here: it refuses every code. */
public class AdcsdkManager {
	private static final AdcsdkManager instance = new AdcsdkManager();
	// No real redeem service is here: only tests set this.
	private static boolean accepted = false;

	public static AdcsdkManager getInstane() {
		return instance;
	}

	public void awardByADC(String code, AdcCallBack callBack) {
		if (code == null || code.isEmpty()) {
			callBack.onResult(1, "兑换码为空");
		} else if (accepted) {
			callBack.onResult(0, "兑换成功");
		} else {
			callBack.onResult(2, "兑换码无效");
		}
	}
}
