/*
 * Accepts only numbers that the Number checker allows and whose normalized form has no leading
 * minus sign.
 */
package com.taobao.top.tbml.css.value.basic;

import com.taobao.top.tbml.css.filter.CssFilter;
import com.taobao.top.tbml.css.value.BasicCssValue;

public class UNumber extends BasicCssValue {
	private static UNumber tag = new UNumber();
	protected Number valueChecker;
	{
		valueChecker = Number.getInstance();
	}

	public static UNumber getInstance() {
		return tag;
	}

	public String filterValue(CssFilter filter, String value) {
		String szNumber = valueChecker.filterValue(filter, value);
		// The test runs on the normalized text, so "-0" becomes "0" and passes, while "-0.0" stays
		// "-0.0" and is rejected.
		if (szNumber != null
				&& !(szNumber.charAt(0) == '-')) {
			return szNumber;
		}
		return null;
	}
}
