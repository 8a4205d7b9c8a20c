/*
 * Default check for attribute values: the value passes through unchanged. Subclasses override
 * filterValue, and a null return marks the value as invalid.
 */
package com.taobao.top.tbml.attribute;

import com.taobao.top.tbml.filter.TBMLFilter;

/**
 * 普通属性值：原样保留，输出时再转义。子类检查特定种类的值（URL、样式）。
 */
public class AttributeValue {
	/**
	 * Shared singleton; the class has no state, so one instance serves every filter.
	 */
	private static final AttributeValue instance = new AttributeValue();

	public static AttributeValue getInstance() {
		return instance;
	}

	/**
	 * @return 过滤后的值；非法时返回null
	 */
	public String filterValue(TBMLFilter filter, String value) {
		return value;
	}

	/** 过滤filter的HTML中[offset, end)的值 */
	public String filterValue(TBMLFilter filter, int offset, int end) {
		// Copies the chars from offset up to end, so offset 4 and end 9 give a 5-char string. It
		// calls the String overload, so a subclass that overrides only that overload still takes
		// effect.
		return filterValue(filter, new String(filter.getHtml(), offset, end - offset));
	}
}
