/* Stand-in for the platform's older client SDK (com.taobao.api), as far as 006_datapush calls it. */
package com.taobao.api;

import com.google.gson.annotations.SerializedName;

/**
 * Base of the API replies. The error fields come from an
 * {@code error_response}; {@code body} keeps the raw reply text.
 */
public abstract class TaobaoResponse {

	@SerializedName("code")
	private String errorCode;

	private String msg;

	private String subCode;

	private String subMsg;

	private transient String body;

	/** No error code and no sub code. */
	public boolean isSuccess() {
		return errorCode == null && subCode == null;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public String getMsg() {
		return msg;
	}

	public String getSubCode() {
		return subCode;
	}

	public String getSubMsg() {
		return subMsg;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}
}
