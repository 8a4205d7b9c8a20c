/*
 * Writes one rule as the prefixed selectors followed by a brace block, flushing queued comments
 * before each attribute and before the "}". A newline is written instead only when no comment was
 * flushed and formatting is on outside style attributes.
 */
package com.taobao.top.tbml.css.filter;

import java.util.List;

/**
 * 默认的规则输出：加了前缀的选择器，再是花括号内的属性；格式化模式下每个属性一行。
 */
public class DefaultCSSRuleFilter implements CssRuleFilter {

	public void applyFilter(SelectorManager sm, List<CssAttribute> attrs, StringBuilder sbFiltered) {
		CssFilter filter = sm.getCssFilter();
		boolean format = filter.getConfig().isFormat() && !filter.isFilterStyle();
		sbFiltered.append(sm.toStringBuilder()).append('{');
		for (CssAttribute attr : attrs) {
			if (!filter.appendLatestCommentsBeforeOffset(attr.getNameOffset(), sbFiltered) && format) {
				sbFiltered.append("\n   ");
			}
			attr.toStringBuilder(sbFiltered).append(';');
		}
		if (!filter.appendLatestCommentsBeforeOffset(sm.getCurrSelectorRightParenthesis(), sbFiltered) && format) {
			sbFiltered.append('\n');
		}
		sbFiltered.append('}');
	}
}
