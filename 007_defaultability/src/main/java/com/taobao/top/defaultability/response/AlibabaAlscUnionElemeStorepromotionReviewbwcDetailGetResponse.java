/*
 * Typed reply for the review detail request. Fastjson binds the reply's "result" object to one
 * promotion link, and the raw reply stays on the base class.
 */
package com.taobao.top.defaultability.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiResponse;
import com.taobao.top.defaultability.domain.AlibabaAlscUnionElemeStorepromotionReviewbwcDetailGetPromotionLink;

/**
 * Response of alibaba.alsc.union.eleme.storepromotion.reviewbwc.detail.get.
 */
public class AlibabaAlscUnionElemeStorepromotionReviewbwcDetailGetResponse extends BaseTopApiResponse {

	/**
	 * One link object, not a list. It is null if the reply has no "result" key.
	 */
	@JSONField(name = "result")
	private AlibabaAlscUnionElemeStorepromotionReviewbwcDetailGetPromotionLink result;

	public AlibabaAlscUnionElemeStorepromotionReviewbwcDetailGetPromotionLink getResult() {
		return this.result;
	}

	public void setResult(AlibabaAlscUnionElemeStorepromotionReviewbwcDetailGetPromotionLink result) {
		this.result = result;
	}
}
