package com.wpp.yjtool.util.tool.interfac;

/** Stand-in for the YJ SDK's listener of the same name. */
public interface ExitGameInterface {
	void exit();

	void cancel();
}
