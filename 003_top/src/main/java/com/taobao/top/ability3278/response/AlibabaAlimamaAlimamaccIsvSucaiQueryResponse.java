/*
 * Extends the shared response base with a single typed field, the reply's "result" object, which
 * fastjson binds to the query result structure.
 */
package com.taobao.top.ability3278.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiResponse;
import com.taobao.top.ability3278.domain.AlibabaAlimamaAlimamaccIsvSucaiQueryResultDto;

/**
 * Response of alibaba.alimama.alimamacc.isv.sucai.query.
 */
public class AlibabaAlimamaAlimamaccIsvSucaiQueryResponse extends BaseTopApiResponse {

	/**
	 * Left null when the reply has no "result" key.
	 */
	@JSONField(name = "result")
	private AlibabaAlimamaAlimamaccIsvSucaiQueryResultDto result;

	public AlibabaAlimamaAlimamaccIsvSucaiQueryResultDto getResult() {
		return this.result;
	}

	public void setResult(AlibabaAlimamaAlimamaccIsvSucaiQueryResultDto result) {
		this.result = result;
	}
}
