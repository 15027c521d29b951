package com.bridetro.ui;

/**
 * Called when a uv is tapped.
 */
public interface s {
	void onclick();
}
