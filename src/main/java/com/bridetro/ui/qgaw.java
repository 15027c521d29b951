package com.bridetro.ui;

/**
 * The directions of uv.actionMove.
 */
public enum qgaw {
	LEFT, RIGHT, UP, DOWN
}
