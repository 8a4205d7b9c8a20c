/*
 * Base input for pipes, holding the request and response of one request; subclasses add parsed
 * fields.
 */
package com.taobao.top.core.framework;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 管道的输入：当前请求与响应
 */
public abstract class TopPipeInput {
	private final HttpServletRequest request;
	private final HttpServletResponse response;

	public TopPipeInput(HttpServletRequest request, HttpServletResponse response) {
		this.request = request;
		this.response = response;
	}

	public HttpServletRequest getRequest() {
		return request;
	}

	public HttpServletResponse getResponse() {
		return response;
	}

	/**
	 * 取请求参数，trim为true时去掉首尾空白
	 */
	public String getString(String name, boolean trim) {
		// Reads the parameter afresh on each call; a missing parameter stays null whatever trim
		// says, and "  a " with trim gives "a".
		String value = request.getParameter(name);
		return trim && value != null ? value.trim() : value;
	}
}
