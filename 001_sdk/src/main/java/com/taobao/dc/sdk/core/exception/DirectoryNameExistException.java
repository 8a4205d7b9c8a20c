package com.taobao.dc.sdk.core.exception;

/**
 * A template folder of that name already exists.
 */
public class DirectoryNameExistException extends Exception {
	private static final long serialVersionUID = 1L;

	public DirectoryNameExistException(String message) {
		super(message);
	}
}
