/*
 * Formats filter messages from a ResourceBundle, replacing each {name} placeholder with the
 * context value of that name.
 */
package com.taobao.top.tbml.logger;

import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 一种语言的过滤消息。消息中的{name}换成上下文中同名的值，如{tagName}、{row}。
 */
public class MessageBundle {
	private static final Pattern PLACEHOLDER = Pattern.compile("\\{(\\w+)\\}");

	protected ResourceBundle bundle;

	public MessageBundle(ResourceBundle bundle) {
		this.bundle = bundle;
	}

	/**
	 * 消息包中没有该键时返回键本身。
	 */
	public String getMessage(String key, Map<String, String> context) {
		String pattern;
		try {
			pattern = bundle.getString(key);
		} catch (MissingResourceException ex) {
			// A missing key is used as its own pattern, so an unknown reason prints its name.
			pattern = key;
		}
		Matcher m = PLACEHOLDER.matcher(pattern);
		StringBuffer sb = new StringBuffer(pattern.length() + 32);
		while (m.find()) {
			// A null context or absent name substitutes an empty string; quoteReplacement keeps $
			// and backslashes in values literal, so {row} with row 3 gives 3.
			String value = context == null ? null : context.get(m.group(1));
			m.appendReplacement(sb, Matcher.quoteReplacement(value == null ? "" : value));
		}
		m.appendTail(sb);
		return sb.toString();
	}

	/** 位置前缀（键"position"）加上原因的消息 */
	public String getMessage(FilteredReason reason, Map<String, String> context) {
		return getMessage("position", context) + getMessage(reason.name(), context);
	}
}
