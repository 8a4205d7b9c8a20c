/** Stand-in for the app registry service's checked exception. */
package com.taobao.top.tim.service;

public class TIMServiceException extends Exception {
	private static final long serialVersionUID = 1L;

	public TIMServiceException(String message, Throwable cause) {
		super(message, cause);
	}
}
