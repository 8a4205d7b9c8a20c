/*
 * Holds the decoded reply of taobao.fuwu.sku.get, where the JSON key "result" is bound to one
 * TaobaoFuwuSkuGetArticleViewResult that callers read or replace through the accessor pair.
 */
package com.taobao.top.ability302.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiResponse;
import com.taobao.top.ability302.domain.TaobaoFuwuSkuGetArticleViewResult;

/**
 * TOP API: taobao.fuwu.sku.get response.
 */
public class TaobaoFuwuSkuGetResponse extends BaseTopApiResponse {

	@JSONField(name = "result")
	private TaobaoFuwuSkuGetArticleViewResult result;

	public TaobaoFuwuSkuGetArticleViewResult getResult() {
		return this.result;
	}

	public void setResult(TaobaoFuwuSkuGetArticleViewResult result) {
		this.result = result;
	}

}
