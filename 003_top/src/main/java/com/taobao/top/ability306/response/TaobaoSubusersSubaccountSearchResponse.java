/*
 * Adds one typed field to the shared response base: the reply's "result" object, which fastjson
 * binds to a sub-account info structure.
 */
package com.taobao.top.ability306.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiResponse;
import com.taobao.top.ability306.domain.TaobaoSubusersSubaccountSearchSubAccountInfo;

/**
 * Response of taobao.subusers.subaccount.search.
 */
public class TaobaoSubusersSubaccountSearchResponse extends BaseTopApiResponse {

	/**
	 * Stays null when the reply carries no "result" key.
	 */
	@JSONField(name = "result")
	private TaobaoSubusersSubaccountSearchSubAccountInfo result;

	public TaobaoSubusersSubaccountSearchSubAccountInfo getResult() {
		return this.result;
	}

	public void setResult(TaobaoSubusersSubaccountSearchSubAccountInfo result) {
		this.result = result;
	}
}
