/*
 * Typed reply for fetching one store promotion. Fastjson binds the reply's "result" object to a
 * single store promotion object.
 */
package com.taobao.top.defaultability.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiResponse;
import com.taobao.top.defaultability.domain.AlibabaAlscUnionElemePromotionStorepromotionGetStorePromotionDto;

/**
 * Response of alibaba.alsc.union.eleme.promotion.storepromotion.get.
 */
public class AlibabaAlscUnionElemePromotionStorepromotionGetResponse extends BaseTopApiResponse {

	/**
	 * A single object, not a list. It is null if the reply lacks a "result" key, for example on an
	 * error reply.
	 */
	@JSONField(name = "result")
	private AlibabaAlscUnionElemePromotionStorepromotionGetStorePromotionDto result;

	public AlibabaAlscUnionElemePromotionStorepromotionGetStorePromotionDto getResult() {
		return this.result;
	}

	public void setResult(AlibabaAlscUnionElemePromotionStorepromotionGetStorePromotionDto result) {
		this.result = result;
	}
}
