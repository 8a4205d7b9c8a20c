/*
 * Splits one rule's selector text on top-level commas and each part on spaces. A group is dropped
 * and logged when it is blank, contains a character outside VALID_SELECTOR, or contains
 * "expression" in any case. toStringBuilder joins the kept groups with commas and adds the
 * filter's prefix, and rule writers use the brace offsets to place comments.
 */
package com.taobao.top.tbml.css.filter;

import com.taobao.top.tbml.css.config.CssConfig;
import com.taobao.top.tbml.logger.FilteredReason;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Pattern;

/**
 * 一条Css规则的选择器：逗号分隔的各选择器，每个选择器拆为空白分隔的部分。
 * 含非法字符的选择器被去掉并记录；输出时每个选择器前加上过滤器的选择器前缀。
 */
public class SelectorManager {
	/**
	 * The whole normalized selector must consist only of these characters.
	 */
	private static final Pattern VALID_SELECTOR = Pattern.compile("[A-Za-z0-9_\\-.#:*>+~\\[\\]=\"' ()^$|]+");

	protected CssFilter cssFilter;

	protected ArrayList<ArrayList<String>> selectors = new ArrayList<ArrayList<String>>();

	protected int leftParenthesis;

	protected int rightParenthesis;

	/**
	 * @param selectorText 选择器文本
	 * @param offset 选择器文本在Css文本中的位置
	 * @param leftParenthesis 规则"{"的位置
	 * @param rightParenthesis 规则"}"的位置
	 */
	public SelectorManager(CssFilter cssFilter, String selectorText, int offset, int leftParenthesis, int rightParenthesis) {
		this.cssFilter = cssFilter;
		this.leftParenthesis = leftParenthesis;
		this.rightParenthesis = rightParenthesis;
		for (String selector : CssFilter.splitGroups(selectorText, ',')) {
			// Collapses whitespace so that "a   >  b" splits into ["a", ">", "b"].
			String normalized = selector.trim().replaceAll("\\s+", " ");
			if (normalized.length() == 0 || !VALID_SELECTOR.matcher(normalized).matches()
					|| normalized.toLowerCase().contains("expression")) {
				// Every dropped group is logged at the start of the whole selector text, not at
				// the group's own position.
				cssFilter.log(offset, FilteredReason.INVALID_CSS_SELECTOR, "selectorName", normalized);
				continue;
			}
			selectors.add(new ArrayList<String>(Arrays.asList(normalized.split(" "))));
		}
	}

	public CssFilter getCssFilter() {
		return cssFilter;
	}

	public ArrayList<ArrayList<String>> getSelectors() {
		return selectors;
	}

	public boolean isEmpty() {
		return selectors.isEmpty();
	}

	public int getCurrSelectorLeftParenthesis() {
		return leftParenthesis;
	}

	public int getCurrSelectorRightParenthesis() {
		return rightParenthesis;
	}

	/**
	 * 以逗号连接的选择器（空的选择器组不输出）。前缀在"auto"模式下不加在以#开头的选择器前。
	 */
	public StringBuilder toStringBuilder() {
		StringBuilder sb = new StringBuilder(64);
		String prefix = cssFilter.getSelectorPrefix();
		boolean auto = cssFilter.getConfig().getSelectorAddPrefixType() == CssConfig.SELECTOR_ADD_PREFIX_AUTO;
		for (ArrayList<String> group : selectors) {
			if (group.isEmpty()) {
				continue;
			}
			if (sb.length() > 0) {
				sb.append(',');
			}
			// Skips the prefix when it is blank, or in auto mode when the first part starts with
			// "#". With the prefix ".shop", "#x a, p" becomes "#x a,.shop p".
			if (prefix != null && prefix.trim().length() > 0 && !(auto && group.get(0).startsWith("#"))) {
				sb.append(prefix.trim()).append(' ');
			}
			for (int i = 0; i < group.size(); i++) {
				sb.append(i > 0 ? " " : "").append(group.get(i));
			}
		}
		return sb;
	}
}
