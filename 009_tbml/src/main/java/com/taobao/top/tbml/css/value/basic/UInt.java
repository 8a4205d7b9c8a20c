/*
 * Accepts only integers that the Int checker allows and whose normalized form has no leading minus
 * sign.
 */
package com.taobao.top.tbml.css.value.basic;

import com.taobao.top.tbml.css.filter.CssFilter;
import com.taobao.top.tbml.css.value.BasicCssValue;

public class UInt extends BasicCssValue {
	private static UInt tag = new UInt();
	protected Int valueChecker;
	{
		valueChecker = Int.getInstance();
	}
	public static UInt getInstance() {
		return tag;
	}
	public String filterValue(CssFilter filter, String value) {
		String szInt = valueChecker.filterValue(filter, value);
		// The sign is tested on Int's output, so "-0" normalizes to "0" and is accepted.
		if (szInt != null
				&& !(szInt.charAt(0) == '-')) {
			return szInt;
		}
		return null;
	}
}
