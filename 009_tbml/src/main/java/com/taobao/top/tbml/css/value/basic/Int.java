/*
 * Validates a CSS integer and returns Java's canonical decimal form, or null when the text is not
 * a valid int.
 */
package com.taobao.top.tbml.css.value.basic;

import com.taobao.top.tbml.css.filter.CssFilter;
import com.taobao.top.tbml.css.value.BasicCssValue;

public class Int extends BasicCssValue {
	private static Int tag = new Int();

	public static Int getInstance() {
		return tag;
	}

	public String filterValue(CssFilter filter, String value) {
		if (value == null || value.length() == 0) {
			return null;
		} else {
			// A single leading '+' is removed, but "+" alone, "++1" and "+-1" are rejected; "+007"
			// becomes "7", and values outside the int range fail parsing and give null.
			if (value.charAt(0) == '+') {
				if (value.length() <= 1) {
					return null;
				} else {
					char ch = value.charAt(1);
					if (ch == '+' || ch == '-') {
						return null;
					}
				}
				value = value.substring(1);
			}
			try {
				return String.valueOf(Integer.parseInt(value));
			} catch (NumberFormatException ex) {
				return null;
			}
		}
	}
}
