/*
 * Typed reply for the review query. Fastjson binds the reply's "result" object to a page model,
 * and the raw text stays available from the base class.
 */
package com.taobao.top.defaultability.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiResponse;
import com.taobao.top.defaultability.domain.AlibabaAlscUnionElemeStorepromotionReviewbwcQueryPageModel;

/**
 * Response of alibaba.alsc.union.eleme.storepromotion.reviewbwc.query.
 */
public class AlibabaAlscUnionElemeStorepromotionReviewbwcQueryResponse extends BaseTopApiResponse {

	/**
	 * Null when the reply lacks a "result" key, so callers check it before reading the page.
	 */
	@JSONField(name = "result")
	private AlibabaAlscUnionElemeStorepromotionReviewbwcQueryPageModel result;

	public AlibabaAlscUnionElemeStorepromotionReviewbwcQueryPageModel getResult() {
		return this.result;
	}

	public void setResult(AlibabaAlscUnionElemeStorepromotionReviewbwcQueryPageModel result) {
		this.result = result;
	}
}
