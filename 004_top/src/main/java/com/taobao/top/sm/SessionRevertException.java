/*
 * Checked exception for a session string that won't decrypt, doesn't parse, or has expired.
 */
package com.taobao.top.sm;

public class SessionRevertException extends Exception {
	private static final long serialVersionUID = 1L;

	public SessionRevertException(String message) {
		super(message);
	}
}
