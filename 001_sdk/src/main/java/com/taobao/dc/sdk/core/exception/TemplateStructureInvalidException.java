package com.taobao.dc.sdk.core.exception;

/**
 * A template folder whose site.xml or module.xml can't be read.
 */
public class TemplateStructureInvalidException extends Exception {
	private static final long serialVersionUID = 1L;

	public TemplateStructureInvalidException(String message, Throwable cause) {
		super(message, cause);
	}
}
