package com.taobao.top.tbml.attribute;

import com.taobao.top.tbml.filter.TBMLFilter;

import java.util.Map;

/**
 * 属性值或URL规则的回调，在规则检查通过后再处理值；由配置的callback指定（类名或Groovy脚本名）。
 */
public interface AttributeCallback {
	/**
	 * @param attributes 标签的全部属性（小写名 -&gt; 值），标签未要求属性表时为null
	 * @return 处理后的值；返回null时去掉该属性
	 */
	String filterValue(TBMLFilter filter, String value, Map<String, String> attributes);
}
