/*
 * Matches shorthand values whose parts come in any order, each at most once. It backtracks over
 * which unused sub-value takes the next fields and how many fields it takes.
 */
package com.taobao.top.tbml.css.value;

import com.taobao.top.tbml.css.filter.CssFilter;

import java.util.List;

/**
 * 简写值（配置写作"&lt;A&gt;||&lt;B&gt;"）：一个或多个子值，次序任意，每个子值至多出现一次。
 */
public class AllInOneValue extends MultiFieldsCssValue {

	public String getSeperator() {
		return "||";
	}

	/**
	 * The minimum is the smallest sub-value minimum; the maximum is the sum of the maximums,
	 * capped at MAX_FIELD_COUNT. For example, sub-values of 1..1 and 1..2 give 1..3.
	 */
	public void calcFiledsCount() {
		minFieldCount = MAX_FIELD_COUNT;
		maxFieldCount = 0;
		for (CssValue v : valid_values) {
			minFieldCount = Math.min(minFieldCount, v.getMinFieldCount());
			maxFieldCount = Math.min(MAX_FIELD_COUNT, maxFieldCount + v.getMaxFieldCount());
		}
	}

	public String filterValue(CssFilter filter, String value) {
		if (value == null) {
			return null;
		}
		List<String> fields = CssFilter.splitFields(value);
		if (fields.size() < minFieldCount || fields.size() > maxFieldCount) {
			return null;
		}
		return match(filter, fields, 0, new boolean[valid_values.length]);
	}

	/** 为fields[pos...]找一种未用子值的划分，返回过滤后的文本 */
	private String match(CssFilter filter, List<String> fields, int pos, boolean[] used) {
		// An empty string means every field was matched; null means no split of the remaining
		// fields works.
		if (pos == fields.size()) {
			return "";
		}
		for (int j = 0; j < valid_values.length; j++) {
			if (used[j]) {
				continue;
			}
			CssValue v = valid_values[j];
			int last = Math.min(v.getMaxFieldCount(), fields.size() - pos);
			for (int k = v.getMinFieldCount(); k <= last; k++) {
				String filtered = v.filterValue(filter, join(fields, pos, pos + k));
				if (filtered == null) {
					continue;
				}
				used[j] = true;
				String rest = match(filter, fields, pos + k, used);
				// Frees the sub-value again so that later alternatives may use it.
				used[j] = false;
				if (rest != null) {
					return rest.length() == 0 ? filtered : filtered + " " + rest;
				}
			}
		}
		return null;
	}
}
