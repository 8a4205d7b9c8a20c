/*
 * Filters a non-negative time: lowercases it, strips an ms or s unit, checks the rest with Number
 * and puts the unit back.
 */
package com.taobao.top.tbml.css.value.others;

import com.taobao.top.tbml.css.filter.CssFilter;
import com.taobao.top.tbml.css.value.BasicCssValue;
import com.taobao.top.tbml.css.value.CssValue;
import com.taobao.top.tbml.css.value.CssValueFactory;

/**
 * 时间值，如"0.5s"、"200ms"；不允许负值。
 */
public class Time extends BasicCssValue {
	public static CssValue getInstance() {
		return CssValueFactory.getCssValue(Time.class);
	}

	public String filterValue(CssFilter filter, String value) {
		if (value == null) {
			return null;
		}
		value = value.toLowerCase();
		// ms is tested before s because ms also ends in s; 200MS becomes 200ms with unit ms and
		// number part 200.
		String unit = value.endsWith("ms") ? "ms" : value.endsWith("s") ? "s" : null;
		// A leading minus or a missing unit rejects the value, so a bare 0 is not a time here.
		if (unit == null || value.startsWith("-")) {
			return null;
		}
		String number = com.taobao.top.tbml.css.value.basic.Number.getInstance()
				.filterValue(filter, value.substring(0, value.length() - unit.length()));
		// Number keeps a trailing unit letter of its own, so "1ss" is not a time
		return number == null || !Character.isDigit(number.charAt(number.length() - 1)) ? null : number + unit;
	}
}
