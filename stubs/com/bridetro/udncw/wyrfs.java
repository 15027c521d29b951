package com.bridetro.udncw;

/** Stand-in for the bridetro SDK's listener of the same name. */
public interface wyrfs {
	void onClick();

	void onClose(boolean isVertain);

	void onCompleteAward();

	void onFailed(String msg);

	void onGgShow();
}
