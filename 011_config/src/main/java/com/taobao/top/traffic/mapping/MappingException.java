package com.taobao.top.traffic.mapping;

/**
 * A mapping that can't be built or applied.
 */
public class MappingException extends Exception {
	private static final long serialVersionUID = 1L;

	public MappingException(String message) {
		super(message);
	}

	public MappingException(Throwable cause) {
		super(cause);
	}

	public MappingException(String message, Throwable cause) {
		super(message, cause);
	}
}
