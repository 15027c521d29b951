package com.bridetro.udncw;

/** Stand-in for the bridetro SDK's listener of the same name. */
public interface PayListener {
	void onSuccess(int gems);

	void onFalse(int gems);

	void onCancel(int gems);
}
