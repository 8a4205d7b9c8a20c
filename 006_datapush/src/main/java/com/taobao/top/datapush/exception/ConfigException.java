/*
 * Carries only a message describing a configuration error; unlike DataPushException it has no
 * error code.
 */
package com.taobao.top.datapush.exception;

/**
 * 配置错误(非受检异常，可在没有声明throws的地方抛出)
 */
public class ConfigException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ConfigException(String message) {
		super(message);
	}
}
