/*
 * Holds the typed reply of one remote call: fastjson fills the result field from the reply's
 * result key, and getResult hands it to the caller.
 */
package com.taobao.top.defaultability.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiResponse;
import com.taobao.top.defaultability.domain.AlibabaAlscUnionElemePromotionItempromotionGetItemPromotionDto;

/**
 * Response of alibaba.alsc.union.eleme.promotion.itempromotion.get.
 */
public class AlibabaAlscUnionElemePromotionItempromotionGetResponse extends BaseTopApiResponse {

	/**
	 * The JSON key result is bound to this field, so a reply without that key leaves the field
	 * null.
	 */
	@JSONField(name = "result")
	private AlibabaAlscUnionElemePromotionItempromotionGetItemPromotionDto result;

	public AlibabaAlscUnionElemePromotionItempromotionGetItemPromotionDto getResult() {
		return this.result;
	}

	public void setResult(AlibabaAlscUnionElemePromotionItempromotionGetItemPromotionDto result) {
		this.result = result;
	}
}
