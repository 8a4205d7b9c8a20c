/*
 * Validates a CSS rect(top, right, bottom, left) value by checking each of its four
 * comma-separated parts with the Length checker. It then rebuilds the value with a lower-case
 * "rect(" and no spaces, so "RECT(1px, 2px ,0, 4px)" becomes "rect(1px,2px,0,4px)".
 */
package com.taobao.top.tbml.css.value.basic;

import com.taobao.top.tbml.css.filter.CssFilter;
import com.taobao.top.tbml.css.value.BasicCssValue;

import java.util.regex.Pattern;

public class Rect extends BasicCssValue {
	private static Rect tag = new Rect();
	private static Pattern splitPattern = Pattern.compile("\\s*,\\s*",
			Pattern.MULTILINE | Pattern.DOTALL);
	private Length valueChecker;
	{
		valueChecker = Length.getInstance();
	}

	public static Rect getInstance() {
		return tag;
	}

	public String filterValue(CssFilter filter, String value) {
		// Thirteen characters is the shortest possible form, "rect(0,0,0,0)".
		if (value == null || value.length() < 13) {
			return null;
		}
		if (!(value.substring(0, 4).equalsIgnoreCase("rect")) || (!(value.charAt(value.length()-1)==')'))) {
			return null;
		}
		String szRectDefine = value.substring(4);
		if (szRectDefine.charAt(0) != '(') {
			return null;
		}
		String[] parts = splitPattern.split(szRectDefine.substring(1,
				szRectDefine.length()-1).trim());
		if (parts.length != 4) {
			return null;
		}
		int i = 0;
		StringBuilder result = new StringBuilder(value.length());
		result.append("rect(");
		for (String item : parts) {
			// Each part must be a bare "0" or a number with a Length unit; one failing part
			// rejects the whole rect.
			String szLength = valueChecker.filterValue(filter, item);
			if (szLength == null)
				return null;
			if (i > 0) {
				result.append(",");
			}
			result.append(szLength);
			i++;
		}
		result.append(")");
		return result.toString();
	}
}
