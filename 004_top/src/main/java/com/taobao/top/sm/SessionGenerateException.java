/*
 * Checked exception raised when a session string can't be generated or renewed.
 */
package com.taobao.top.sm;

public class SessionGenerateException extends Exception {
	private static final long serialVersionUID = 1L;

	public SessionGenerateException(String message) {
		super(message);
	}
}
