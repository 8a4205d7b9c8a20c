/*
 * Checked exception for a bad request signature; it carries only a message.
 */
package com.taobao.top.core;

/**
 * 签名错误
 */
public class ApiSignException extends Exception {
	private static final long serialVersionUID = 1L;

	public ApiSignException(String message) {
		super(message);
	}
}
