package com.taobao.top.traffic.mapping;

/**
 * An operation a mapping doesn't have, such as reading text into a type that is no value type.
 */
public class OperationCodeException extends Exception {
	private static final long serialVersionUID = 1L;

	public OperationCodeException(String message) {
		super(message);
	}
}
