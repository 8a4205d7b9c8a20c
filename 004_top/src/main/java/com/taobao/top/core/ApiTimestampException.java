/*
 * Checked exception for a request timestamp out of range; it carries only a message.
 */
package com.taobao.top.core;

/**
 * 时间戳错误
 */
public class ApiTimestampException extends Exception {
	private static final long serialVersionUID = 1L;

	public ApiTimestampException(String message) {
		super(message);
	}
}
