/*
 * Checks style attribute values by handing the whole value to the filter's CSS filter, which
 * filters the declarations inside it.
 */
package com.taobao.top.tbml.attribute;

import com.taobao.top.tbml.filter.TBMLFilter;

/**
 * style属性值，由过滤器的CssFilter过滤其中的声明。
 */
public class StyleValue extends AttributeValue {
	private static final StyleValue instance = new StyleValue();

	public static StyleValue getInstance() {
		return instance;
	}

	/**
	 * Whatever the CSS filter returns is the result; a null return marks the value invalid.
	 */
	public String filterValue(TBMLFilter filter, String value) {
		return filter.getCssFilter().filterStyle(value);
	}

	/**
	 * Passes the HTML buffer and its bounds straight to the CSS filter, without building a
	 * substring as the base overload does.
	 */
	public String filterValue(TBMLFilter filter, int offset, int end) {
		return filter.getCssFilter().filterStyle(filter.getHtml(), offset, end);
	}
}
