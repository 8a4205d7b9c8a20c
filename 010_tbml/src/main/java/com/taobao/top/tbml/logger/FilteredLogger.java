/*
 * Collects one formatted message per filtered spot: log asks the locale's MessageBundle from
 * Configs to format the reason with its context, and getMessages returns the growing list.
 */
package com.taobao.top.tbml.logger;

import com.taobao.top.tbml.config.Configs;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 记录过滤掉的内容：每处一条按消息包格式化的消息。子类可覆盖log另作处理。
 */
public class FilteredLogger {
	protected MessageBundle messageBundle;

	/**
	 * Messages accumulate across log calls and are not cleared here; getMessages hands out this
	 * same list.
	 */
	protected List<String> messages = new ArrayList<String>();

	public FilteredLogger() {
		this(Locale.getDefault());
	}

	public FilteredLogger(Locale locale) {
		this.messageBundle = Configs.getMessageBundle(locale);
	}

	/**
	 * @param context 含offset、row、col、errorId及tagName、attributeName等
	 */
	public void log(FilteredReason reason, Map<String, String> context) {
		messages.add(messageBundle.getMessage(reason, context));
	}

	public List<String> getMessages() {
		return messages;
	}
}
