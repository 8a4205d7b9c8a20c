/*
 * Runs after Percentag's initializer and replaces Number with UNumber, so negative percentages are
 * rejected.
 */
package com.taobao.top.tbml.css.value.basic;

public class UPercentag extends Percentag {
	private static UPercentag tag = new UPercentag();
	{
		valueChecker = UNumber.getInstance();
	}
	public static UPercentag getInstance() {
		return tag;
	}
}
