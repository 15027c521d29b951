package com.wpp.yjtool.util.tool.interfac;

/** Stand-in for the YJ SDK's listener of the same name. */
public interface PaySuccessInterface {
	void doPaySuccess(int item);

	void doPayFalse(int item);

	void doPayCancel(int item);
}
