/*
 * A checked exception that pairs an error code string with its message; callers read the code
 * through getErrCode.
 */
package com.taobao.top.datapush.exception;

/**
 * 数据推送服务异常，错误码见DataPushErrorCode
 */
public class DataPushException extends Exception {

	private static final long serialVersionUID = 1L;

	private String errCode;

	public DataPushException(String errCode, String message) {
		super(message);
		this.errCode = errCode;
	}

	public String getErrCode() {
		return errCode;
	}
}
