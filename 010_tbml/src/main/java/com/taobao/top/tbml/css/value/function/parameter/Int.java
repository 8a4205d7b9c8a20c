/*
 * Checks a function parameter as an integer inside an optional range: parseParams reads min and
 * max from configuration, filterValue returns null for unparseable or out-of-range values, and
 * getAttributes writes non-default bounds back.
 */
package com.taobao.top.tbml.css.value.function.parameter;

import com.taobao.top.tbml.css.filter.CssFilter;
import com.taobao.top.tbml.css.value.function.Parameter;

import java.util.Map;

/**
 * 整数参数，可由配置的min、max限定范围。
 */
public class Int extends Parameter {
	protected int min = Integer.MIN_VALUE;

	protected int max = Integer.MAX_VALUE;

	public void parseParams(Map<String, String> params) throws Exception {
		super.parseParams(params);
		if (params.get("min") != null) {
			min = Integer.parseInt(params.get("min").trim());
		}
		if (params.get("max") != null) {
			max = Integer.parseInt(params.get("max").trim());
		}
	}

	public String filterValue(CssFilter filter, String value) {
		String cv = unquoteValue(value);
		if (cv == null) {
			return null;
		}
		try {
			// A leading plus is dropped and the number is rewritten from the parsed int, so "+012"
			// reaches quoteValue as 12.
			int n = Integer.parseInt(cv.startsWith("+") ? cv.substring(1) : cv);
			return n < min || n > max ? null : quoteValue(String.valueOf(n));
		} catch (NumberFormatException ex) {
			return null;
		}
	}

	protected Map<String, String> getAttributes() {
		Map<String, String> attributes = super.getAttributes();
		// Bounds still at their defaults are left out.
		if (min != Integer.MIN_VALUE) {
			attributes.put("min", String.valueOf(min));
		}
		if (max != Integer.MAX_VALUE) {
			attributes.put("max", String.valueOf(max));
		}
		return attributes;
	}
}
