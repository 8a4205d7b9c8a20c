/*
 * Validates a CSS length made of a number and a two-letter unit, such as "12px", and returns the
 * normalized number with the unit kept. The number goes through valueChecker, which is declared as
 * CssValue so a subclass can swap in a stricter checker.
 */
package com.taobao.top.tbml.css.value.basic;

import com.taobao.top.tbml.css.filter.CssFilter;
import com.taobao.top.tbml.css.value.BasicCssValue;
import com.taobao.top.tbml.css.value.CssValue;

import java.util.TreeMap;

public class Length extends BasicCssValue {
	private static Length tag = new Length();
	protected static TreeMap<String, Object> valid_units = new TreeMap<String, Object>();
	static {
		valid_units.put("em", null);
		valid_units.put("ex", null);
		valid_units.put("px", null);
		valid_units.put("in", null);
		valid_units.put("cm", null);
		valid_units.put("mm", null);
		valid_units.put("pt", null);
		valid_units.put("pc", null);
	}
	protected CssValue valueChecker;
	{
		valueChecker = Number.getInstance();
	}
	public static Length getInstance() {
		return tag;
	}
	public String filterValue(CssFilter filter, String value) {
		if (value == null){
			return null;
		}
		// A bare "0" is the only unitless length accepted and is returned unchanged.
		if (value.equals("0")){
			return value;
		}
		// At least one character must come before the two-letter unit.
		if (value.length() <= 2) {
			return null;
		}
		String szUnit = value.substring(value.length() - 2);
		// The lookup is case-sensitive, so "12PX" is rejected.
		if (!valid_units.containsKey(szUnit)) {
			return null;
		}
		String szNumber = valueChecker.filterValue(filter, value.substring(0,
				value.length() - 2));
		if (szNumber != null) {
			return szNumber + szUnit;
		}
		return null;
	}
}
