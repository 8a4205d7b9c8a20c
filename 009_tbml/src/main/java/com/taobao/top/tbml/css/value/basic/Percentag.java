/*
 * Validates a CSS percentage such as "50%": the text before the trailing '%' goes through
 * valueChecker, so "+5%" gives "5%" and "50.0%" stays "50.0%". The checker is typed as CssValue so
 * UPercentag can replace it.
 */
package com.taobao.top.tbml.css.value.basic;

import com.taobao.top.tbml.css.filter.CssFilter;
import com.taobao.top.tbml.css.value.BasicCssValue;
import com.taobao.top.tbml.css.value.CssValue;

public class Percentag extends BasicCssValue {
	private static Percentag tag = new Percentag();
	protected CssValue valueChecker;
	{
		valueChecker = Number.getInstance();
	}
	public static Percentag getInstance() {
		return tag;
	}
	public String filterValue(CssFilter filter, String value) {
		if (value == null) {
			return null;
		}
		// At least one character must come before the '%'.
		if (value.length() < 2) {
			return null;
		}
		if (value.charAt(value.length() - 1) != '%') {
			return null;
		}
		String szNumber = valueChecker.filterValue(filter, value.substring(0,
				value.length() - 1));
		if (szNumber != null) {
			return szNumber + "%";
		}
		return null;
	}
}
