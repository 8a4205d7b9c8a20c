/*
 * Filters comma-separated lists in which every group must pass one sub-value filter. The results
 * are joined with commas and no spaces, and a single failing group rejects the whole value.
 */
package com.taobao.top.tbml.css.value;

import com.taobao.top.tbml.css.filter.CssFilter;

/**
 * 逗号分隔的一组或多组值（配置写作"[&lt;A&gt;]"），每组都由valueFilter过滤。
 */
public class MultiGroupValue implements CssValue {

	protected CssValue valueFilter;

	protected int minFieldCount = 1;

	/**
	 * The range spans all groups, so the maximum is always 64 whatever the sub-value allows; only
	 * the minimum comes from the sub-value.
	 */
	protected int maxFieldCount = MultiFieldsCssValue.MAX_FIELD_COUNT;

	public void calcFiledsCount() {
		minFieldCount = valueFilter.getMinFieldCount();
		maxFieldCount = MultiFieldsCssValue.MAX_FIELD_COUNT;
	}

	public int getMinFieldCount() {
		return minFieldCount;
	}

	public int getMaxFieldCount() {
		return maxFieldCount;
	}

	public String filterValue(CssFilter filter, String value) {
		if (value == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(value.length());
		for (String group : CssFilter.splitGroups(value, ',')) {
			int count = CssFilter.splitFields(group).size();
			// Checks each group against the sub-value's own range. An empty group, as in "a,", has
			// 0 fields and fails whenever that minimum is at least 1.
			if (count < valueFilter.getMinFieldCount() || count > valueFilter.getMaxFieldCount()) {
				return null;
			}
			String filtered = valueFilter.filterValue(filter, group.trim());
			if (filtered == null) {
				return null;
			}
			if (sb.length() > 0) {
				sb.append(',');
			}
			sb.append(filtered);
		}
		// A blank value gives no groups and returns null.
		return sb.length() == 0 ? null : sb.toString();
	}

	public void copyFrom(CssValue src) {
		valueFilter = CssValueFactory.localInstance(((MultiGroupValue) src).valueFilter);
		calcFiledsCount();
	}

	public boolean sameValues(CssValue other) {
		return other != null && other.getClass() == getClass()
				&& ((MultiGroupValue) other).valueFilter.getClass() == valueFilter.getClass();
	}

	public void setValidValues(String values) throws Exception {
		// The sub-value name is resolved under the current config id.
		valueFilter = CssValueFactory.getCssValue(values.trim());
		calcFiledsCount();
	}
}
