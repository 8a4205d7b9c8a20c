/*
 * Typed reply for the Eleme item promotion query. Fastjson fills result from the reply's "result"
 * key, and the base class still holds the raw reply.
 */
package com.taobao.top.defaultability.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiResponse;
import com.taobao.top.defaultability.domain.AlibabaAlscUnionElemePromotionItempromotionQueryItemPromotionDto;
import java.util.List;

/**
 * Response of alibaba.alsc.union.eleme.promotion.itempromotion.query.
 */
public class AlibabaAlscUnionElemePromotionItempromotionQueryResponse extends BaseTopApiResponse {

	/**
	 * A list, because this reply carries several item promotions. It is left null when the reply
	 * has no "result" key, so callers check before iterating.
	 */
	@JSONField(name = "result")
	private List<AlibabaAlscUnionElemePromotionItempromotionQueryItemPromotionDto> result;

	public List<AlibabaAlscUnionElemePromotionItempromotionQueryItemPromotionDto> getResult() {
		return this.result;
	}

	public void setResult(List<AlibabaAlscUnionElemePromotionItempromotionQueryItemPromotionDto> result) {
		this.result = result;
	}
}
