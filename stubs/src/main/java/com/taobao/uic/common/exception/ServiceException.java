/** Stand-in for the user center's checked exception. */
package com.taobao.uic.common.exception;

public class ServiceException extends Exception {
	private static final long serialVersionUID = 1L;

	public ServiceException(String message) {
		super(message);
	}
}
