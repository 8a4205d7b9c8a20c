/*
 * Stand-in for the maker's cache client result codes (Tair).
 */
package com.taobao.common.tair;

/**
 * This stub has only four codes; the Tair client defines many more.
 */
public class ResultCode {
	public static final ResultCode SUCCESS = new ResultCode(0, "success");
	public static final ResultCode CONNERROR = new ResultCode(-1, "connection error or timeout");
	public static final ResultCode SERIALIZEERROR = new ResultCode(-2, "value can't be (de)serialized");
	public static final ResultCode CANNOT_INCR = new ResultCode(-3, "stored value is not a counter");

	private final int code;
	private final String message;

	private ResultCode(int code, String message) {
		this.code = code;
		this.message = message;
	}

	public boolean isSuccess() {
		return code >= 0;
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	@Override
	public String toString() {
		return "code=" + code + ", msg=" + message;
	}
}
