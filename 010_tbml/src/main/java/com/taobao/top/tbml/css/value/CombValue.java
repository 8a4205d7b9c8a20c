/*
 * Matches exactly one of several alternatives. Its field range runs from the smallest minimum to
 * the largest maximum of its sub-values. filterValue tries sub-values in configured order, skips
 * those whose range excludes the value's field count, and returns the first non-null result.
 */
package com.taobao.top.tbml.css.value;

import com.taobao.top.tbml.css.filter.CssFilter;

/**
 * 多选一的值（配置写作"&lt;A&gt;|&lt;B&gt;"）：取第一个接受该值的子值的结果。
 */
public class CombValue extends MultiFieldsCssValue {

	public String getSeperator() {
		return "|";
	}

	public void calcFiledsCount() {
		minFieldCount = MAX_FIELD_COUNT;
		maxFieldCount = 0;
		for (CssValue v : valid_values) {
			minFieldCount = Math.min(minFieldCount, v.getMinFieldCount());
			maxFieldCount = Math.max(maxFieldCount, v.getMaxFieldCount());
		}
	}

	public String filterValue(CssFilter filter, String value) {
		if (value == null) {
			return null;
		}
		int count = CssFilter.splitFields(value).size();
		for (CssValue v : valid_values) {
			if (count >= v.getMinFieldCount() && count <= v.getMaxFieldCount()) {
				String filtered = v.filterValue(filter, value);
				if (filtered != null) {
					return filtered;
				}
			}
		}
		return null;
	}
}
