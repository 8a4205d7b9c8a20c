/*
 * Tag type for style elements whose text is filtered as a stylesheet by the filter's CssFilter.
 */
package com.taobao.top.tbml.tag;

import com.taobao.top.tbml.filter.TBMLFilter;

/**
 * style标签：内容是样式表，由过滤器的CssFilter过滤，选择器加上过滤器的前缀。
 */
public class StyleTag extends TagInfo {
	public StyleTag() {
		super();
	}

	public StyleTag(String tagName, boolean compositeTag, boolean textOnlyChildren, boolean trimChildrenTextRemark,
			boolean allowed) {
		super(tagName, compositeTag, textOnlyChildren, trimChildrenTextRemark, allowed);
	}

	/**
	 * @return 过滤后的样式表；没有留下任何规则时返回null，标签被去掉
	 */
	public String filterChildText(TBMLFilter filter, char[] html, int offset, int end) {
		String css = filter.getCssFilter().filterStyleSheet(html, offset, end);
		// A result that is empty or only whitespace returns null; otherwise the stylesheet is
		// returned untrimmed.
		return css.trim().length() == 0 ? null : css;
	}
}
