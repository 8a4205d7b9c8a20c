package com.taobao.top.tbml.css.filter;

import java.util.List;

/**
 * 输出一条已过滤的Css规则（选择器与属性），由配置的ruleFilter指定实现类。
 */
public interface CssRuleFilter {
	/**
	 * @param sm 规则的选择器
	 * @param attrs 通过过滤的属性
	 * @param sbFiltered 输出缓冲
	 */
	void applyFilter(SelectorManager sm, List<CssAttribute> attrs, StringBuilder sbFiltered);
}
