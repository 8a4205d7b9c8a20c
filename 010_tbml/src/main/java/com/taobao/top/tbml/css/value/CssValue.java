package com.taobao.top.tbml.css.value;

import com.taobao.top.tbml.css.filter.CssFilter;

/**
 * 一个Css属性值的过滤器。值由空白分隔的若干字段组成，括号与引号内的空白不分隔字段。
 */
public interface CssValue {
	/** 本值最少占用的字段数 */
	int getMinFieldCount();

	/** 本值最多占用的字段数 */
	int getMaxFieldCount();

	/**
	 * @return 过滤后的值；非法时返回null
	 */
	String filterValue(CssFilter filter, String value);

	/** 从同类的另一个值复制有效值 */
	void copyFrom(CssValue src);

	/** 有效值是否与other相同 */
	boolean sameValues(CssValue other);

	/** 由配置文本设置有效值 */
	void setValidValues(String values) throws Exception;
}
