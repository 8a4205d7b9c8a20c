/*
 * Validates a CSS number and returns it in Java's canonical form, or null. An optional trailing s,
 * h or m and one leading '+' are removed first. Integer text is kept as a long, and any other text
 * is parsed as a double.
 */
package com.taobao.top.tbml.css.value.basic;

import com.taobao.top.tbml.css.filter.CssFilter;
import com.taobao.top.tbml.css.value.BasicCssValue;

public class Number extends BasicCssValue {
	private static Number tag = new Number();

	public static Number getInstance() {
		return tag;
	}

	public String filterValue(CssFilter filter, String value) {
		if (value == null || value.length() == 0) {
			return null;
		} else {
			try {
				int length = value.length();
				char unit = 0;
				// A single trailing s, h or m is split off and put back after the number.
				if (value.charAt(length - 1) == 's'
						|| value.charAt(length - 1) == 'h'
						|| value.charAt(length - 1) == 'm') {
					unit = value.charAt(length - 1);
					value = value.substring(0, length - 1);
					if (value.length() == 0)
						return null;
				}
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
				int value_len = value.length();
				// Leading or trailing whitespace rejects the value instead of being trimmed.
				if (value.trim().length() != value_len)
					return null;
				try {
					if (unit == 0) {
						// Whole numbers keep their integer form: "+12" gives "12" and "12s" gives
						// "12s".
						return String.valueOf(Long.parseLong(value));
					} else {
						return String.valueOf(Long.parseLong(value)) + unit;
					}
				} catch (NumberFormatException ex) {
					// The fallback normalizes decimals: ".5" gives "0.5" and "1e5" gives
					// "100000.0". Text ending in anything but a digit or '.' is rejected, even
					// where Double.parseDouble accepts it. If this parse fails too, the outer
					// catch returns null.
					double d = Double.parseDouble(value);
					char last = value.charAt(value_len - 1);
					if (Double.isNaN(d) || Double.isInfinite(d)
							|| (!Character.isDigit(last) && last != '.'))
						return null;
					if (unit == 0) {
						return String.valueOf(d);
					} else {
						return String.valueOf(d) + unit;
					}
				}
			} catch (NumberFormatException ex) {
				return null;
			}
		}
	}
}
