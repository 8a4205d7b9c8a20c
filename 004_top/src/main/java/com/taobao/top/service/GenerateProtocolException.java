/*
 * Checked exception, carrying only a message, that V1ProtocolManager throws when a session,
 * signature, callback URL or URL-encoding step fails.
 */
package com.taobao.top.service;

/**
 * 生成协议异常类
 */
public class GenerateProtocolException extends Exception {

	private static final long serialVersionUID = -6094957722326022950L;
	
	public GenerateProtocolException(String message) {
		super(message);
	}

}
