/*
 * Tag rule for script elements: the text inside them is returned raw instead of HTML-escaped as in
 * TagInfo, or dropped whenever the filter's context map holds a clearJavaScript entry.
 */
package com.taobao.top.tbml.tag;

import com.taobao.top.tbml.filter.TBMLFilter;

public class ScriptTag extends TagInfo {
	public static final String CLEAR_JAVASCRIPT="clearJavaScript";
	public ScriptTag() {
		super();
	}

	public ScriptTag(String tagName,
			boolean compositeTag, boolean textOnlyChildren,
			boolean trimChildrenTextRemark, boolean allowed) {
		super(tagName,compositeTag,textOnlyChildren,trimChildrenTextRemark,allowed);
	}
	
	/**
	 * script标签内部的文本，会根据fitler中的Context变量进行判断，
	 * 设置了clearJavaScript时返回null，否则原样返回内容
	  * @see com.taobao.top.tbml.tag.TagInfo#filterChildText(com.taobao.top.tbml.filter.TBMLFilter, char[], int, int)
	  */
	public String filterChildText(TBMLFilter filter,char[] html, int offset, int end) {
		if (html == null || html.length < 1) {
			return null;
		}
		// Only presence counts: any non-null value under the key, even the string "false", makes
		// the text disappear.
		if(filter!=null && filter.getContextMap()!=null && filter.getContextMap().get(CLEAR_JAVASCRIPT)!=null)
			return null;
		String htmlContent = new String(html, offset, end - offset);
    	return htmlContent;
	}
}
