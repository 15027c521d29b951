/*
 * A one-method, no-argument callback that ImageButton fires on clicks and hands on to
 * mb.actionMove.
 */
package com.bridetro.util;

public interface NormalCallBack {
	void doCallBack();
}
