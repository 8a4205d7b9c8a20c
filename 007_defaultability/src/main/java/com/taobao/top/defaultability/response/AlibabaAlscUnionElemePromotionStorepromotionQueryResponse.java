/*
 * Typed reply for the store promotion query. Fastjson binds the reply's "result" object to a page
 * model rather than to a bare list.
 */
package com.taobao.top.defaultability.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiResponse;
import com.taobao.top.defaultability.domain.AlibabaAlscUnionElemePromotionStorepromotionQueryPageModel;

/**
 * Response of alibaba.alsc.union.eleme.promotion.storepromotion.query.
 */
public class AlibabaAlscUnionElemePromotionStorepromotionQueryResponse extends BaseTopApiResponse {

	/**
	 * Left null when the reply has no "result" key, so callers check it before reading the page.
	 */
	@JSONField(name = "result")
	private AlibabaAlscUnionElemePromotionStorepromotionQueryPageModel result;

	public AlibabaAlscUnionElemePromotionStorepromotionQueryPageModel getResult() {
		return this.result;
	}

	public void setResult(AlibabaAlscUnionElemePromotionStorepromotionQueryPageModel result) {
		this.result = result;
	}
}
