/*
 * Matches sub-values in configured order, each exactly once. For each sub-value it tries every
 * field count from its minimum upward, and it backtracks when the remaining fields cannot match.
 */
package com.taobao.top.tbml.css.value;

import com.taobao.top.tbml.css.filter.CssFilter;

import java.util.List;

/**
 * 固定次序的值（配置写作"&lt;A&gt; &lt;B&gt;"）：每个子值依次出现一次。
 */
public class FixedRepeatValue extends MultiFieldsCssValue {

	public String getSeperator() {
		return " ";
	}

	/**
	 * The minimum is the sum of the minimums and the maximum is the sum of the maximums, capped at
	 * 64. For example, 1..1 and 1..4 give 2..5.
	 */
	public void calcFiledsCount() {
		minFieldCount = 0;
		maxFieldCount = 0;
		for (CssValue v : valid_values) {
			minFieldCount += v.getMinFieldCount();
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
		return match(filter, fields, 0, 0);
	}

	private String match(CssFilter filter, List<String> fields, int pos, int index) {
		if (index == valid_values.length) {
			// Success requires that every sub-value is used and every field is consumed.
			return pos == fields.size() ? "" : null;
		}
		CssValue v = valid_values[index];
		int last = Math.min(v.getMaxFieldCount(), fields.size() - pos);
		for (int k = v.getMinFieldCount(); k <= last; k++) {
			String filtered = v.filterValue(filter, join(fields, pos, pos + k));
			if (filtered != null) {
				String rest = match(filter, fields, pos + k, index + 1);
				if (rest != null) {
					return rest.length() == 0 ? filtered : filtered + " " + rest;
				}
			}
		}
		return null;
	}
}
