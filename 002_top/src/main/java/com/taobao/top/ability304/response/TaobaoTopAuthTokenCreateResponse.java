/*
 * Holds the "token_result" value of the reply as one raw string. Nothing inside that string is
 * parsed by this class.
 */
package com.taobao.top.ability304.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiResponse;

public class TaobaoTopAuthTokenCreateResponse extends BaseTopApiResponse {

	
	@JSONField(name = "token_result")
	private String tokenResult;
	
	public String getTokenResult() {
		return this.tokenResult;
	}
	public void setTokenResult(String tokenResult) {
		this.tokenResult = tokenResult;
	}
	
}
