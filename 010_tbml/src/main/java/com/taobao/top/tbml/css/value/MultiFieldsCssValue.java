/*
 * Base for composite values built from sub-values named in configuration. setValidValues splits
 * the text on the subclass separator, resolves each name through CssValueFactory under the current
 * config id, and recomputes the field range. copyFrom points a parent's sub-values at this
 * config's instances.
 */
package com.taobao.top.tbml.css.value;

import java.util.List;
import java.util.regex.Pattern;

/**
 * 由若干子值组成的Css值，子值由getSeperator()分隔的类名配置。
 */
public abstract class MultiFieldsCssValue implements CssValue {
	/** 字段数的上限，用于不限个数的值；也限制了简写值的回溯 */
	public static final int MAX_FIELD_COUNT = 64;

	/**
	 * Stays empty until configured, while the range defaults to 1..1.
	 */
	protected CssValue[] valid_values = new CssValue[0];

	protected int minFieldCount = 1;

	protected int maxFieldCount = 1;

	/** 配置与导出时子值类名之间的分隔符 */
	public abstract String getSeperator();

	/** 由子值计算最少与最多字段数 */
	public abstract void calcFiledsCount();

	public int getMinFieldCount() {
		return minFieldCount;
	}

	public int getMaxFieldCount() {
		return maxFieldCount;
	}

	public CssValue[] getValidValues() {
		return valid_values;
	}

	/**
	 * values如"LengthWithAuto|Auto"，各类名按短名在当前配置编号下取实例。
	 */
	public void setValidValues(String values) throws Exception {
		String sep = getSeperator().trim();
		// A blank separator, which is FixedRepeatValue's " ", splits on whitespace. Other
		// separators are quoted because "|" is a regex metacharacter, so "A || B" gives ["A",
		// "B"].
		String[] names = values.trim().split(sep.length() == 0 ? "\\s+" : "\\s*" + Pattern.quote(sep) + "\\s*");
		CssValue[] parsed = new CssValue[names.length];
		for (int i = 0; i < names.length; i++) {
			parsed[i] = CssValueFactory.getCssValue(names[i].trim());
		}
		// Assigned only after every name has resolved, so a failed lookup leaves the previous
		// sub-values in place.
		valid_values = parsed;
		calcFiledsCount();
	}

	public void copyFrom(CssValue src) {
		CssValue[] from = ((MultiFieldsCssValue) src).valid_values;
		valid_values = new CssValue[from.length];
		for (int i = 0; i < from.length; i++) {
			valid_values[i] = CssValueFactory.localInstance(from[i]);
		}
		calcFiledsCount();
	}

	public boolean sameValues(CssValue other) {
		if (other == null || other.getClass() != getClass()) {
			return false;
		}
		CssValue[] o = ((MultiFieldsCssValue) other).valid_values;
		if (o.length != valid_values.length) {
			return false;
		}
		for (int i = 0; i < o.length; i++) {
			// Compares sub-value classes position by position, not their configured contents.
			if (o[i].getClass() != valid_values[i].getClass()) {
				return false;
			}
		}
		return true;
	}

	/** fields[from, to)以空格连接 */
	protected static String join(List<String> fields, int from, int to) {
		StringBuilder sb = new StringBuilder();
		for (int i = from; i < to; i++) {
			if (i > from) {
				sb.append(' ');
			}
			sb.append(fields.get(i));
		}
		return sb.toString();
	}
}
