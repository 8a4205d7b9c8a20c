package com.taobao.top;

/**
 * A parsed reply; body holds the raw reply text.
 */
public abstract class BaseTopApiResponse {

	private String body;

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}
}
