/*
 * One CSS declaration that passed filtering: name, value, an important flag and where the name
 * sits in the source text, plus a way to write it back as CSS.
 */
package com.taobao.top.tbml.css.filter;

/**
 * 一条通过过滤的Css属性声明。
 */
public class CssAttribute {
	protected String name;

	protected String value;

	/**
	 * When true, " !important" is added on output.
	 */
	protected boolean important;

	/** 属性名在Css文本中的位置 */
	protected int nameOffset;

	public CssAttribute(String name, String value, boolean important, int nameOffset) {
		this.name = name;
		this.value = value;
		this.important = important;
		this.nameOffset = nameOffset;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public int getNameOffset() {
		return nameOffset;
	}

	/**
	 * Appends name:value, then " !important" if flagged; name color, value red and important true
	 * give "color:red !important". No semicolon is appended.
	 */
	public StringBuilder toStringBuilder(StringBuilder sb) {
		sb.append(name).append(':').append(value);
		if (important) {
			sb.append(" !important");
		}
		return sb;
	}
}
