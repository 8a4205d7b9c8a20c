package com.taobao.dc.sdk.core.exception;

/**
 * Another template already has that name.
 */
public class TemplateNameExistException extends Exception {
	private static final long serialVersionUID = 1L;

	public TemplateNameExistException(String message) {
		super(message);
	}
}
