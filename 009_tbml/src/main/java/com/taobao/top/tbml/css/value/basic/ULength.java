/*
 * Length's initializer sets Number first, and this constructor then replaces it with UNumber, so
 * "-1px" is rejected.
 */
package com.taobao.top.tbml.css.value.basic;

public class ULength extends Length {
	private static ULength tag = new ULength();

	public ULength() {
		valueChecker = UNumber.getInstance();
	}

	public static ULength getInstance() {
		return tag;
	}
}
