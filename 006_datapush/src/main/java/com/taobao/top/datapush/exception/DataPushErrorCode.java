/*
 * String error codes for session, service and parameter failures, shared as static fields.
 */
package com.taobao.top.datapush.exception;

public abstract class DataPushErrorCode {
	
	public static String SESSION_INVALID = "session_invalid";
	
	public static String SERVICE_ERROR = "service_error";
	
	public static String PARAMETER_ERROR = "parameter_error";
}
