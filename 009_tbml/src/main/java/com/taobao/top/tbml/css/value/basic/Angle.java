/*
 * Validates and normalizes a CSS angle such as "90deg": the trailing run of lowercase letters is
 * taken as the unit and must be deg, grad, rad or turn. The number before it is passed to the
 * shared Number checker, and the two are joined again, or null is returned when either part fails.
 */
package com.taobao.top.tbml.css.value.basic;

import com.taobao.top.tbml.css.filter.CssFilter;
import com.taobao.top.tbml.css.value.BasicCssValue;

import java.util.TreeMap;

public class Angle extends BasicCssValue {
	private static Angle tag = new Angle();
	protected static TreeMap<String, Object> valid_units = new TreeMap<String, Object>();
	static {
		valid_units.put("deg", null);
		valid_units.put("grad", null);
		valid_units.put("rad", null);
		valid_units.put("turn", null);
	}
	protected Number valueChecker;
	{
		valueChecker = Number.getInstance();
	}
	public static Angle getInstance() {
		return tag;
	}
	public String filterValue(CssFilter filter, String value) {
		if (value == null) {
			return null;
		}
		if (value.length() <= 3) {
			return null;
		}
		char[] chs = value.toCharArray();
		int unitStart;
		for (unitStart = chs.length - 1; unitStart >= 0; unitStart--) {
			if ((!(chs[unitStart] < 'a')) && (!(chs[unitStart] > 'z'))) {
				continue;
			}
			break;
		}
		// The loop stops on the last non-lowercase character, so this moves to the first unit
		// letter; for "90deg" it stops at '0' (index 1), giving 2, and fewer than three unit
		// letters is rejected below.
		unitStart++;
		if (unitStart > chs.length - 3) {
			return null;
		}
		String szUnit = value.substring(unitStart);
		if (!valid_units.containsKey(szUnit)) {
			return null;
		}
		String szNumber = valueChecker.filterValue(filter, value.substring(0,
				unitStart));
		if (szNumber != null) {
			return szNumber + szUnit;
		}
		return null;
	}
}
