/*
 * Pairs a user's session key, fixed at construction, with HTTP headers to add to API calls; the
 * headers stay null until set.
 */
package com.taobao.top.datapush.domain;

import java.util.Map;

/**
 * 用户会话：会话码和调用API时附加的HTTP头
 */
public class SessionData {

	private String sessionKey;

	private Map<String, String> httpHeaders;

	public SessionData(String sessionKey) {
		this.sessionKey = sessionKey;
	}

	public String getSessionKey() {
		return sessionKey;
	}

	public Map<String, String> getHttpHeaders() {
		return httpHeaders;
	}

	public void setHttpHeaders(Map<String, String> httpHeaders) {
		this.httpHeaders = httpHeaders;
	}
}
