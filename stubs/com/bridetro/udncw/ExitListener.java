package com.bridetro.udncw;

/** Stand-in for the bridetro SDK's listener of the same name. */
public interface ExitListener {
	void onExit();

	void onCancel();
}
