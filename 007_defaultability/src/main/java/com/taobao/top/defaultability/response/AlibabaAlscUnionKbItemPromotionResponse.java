/*
 * Typed reply for the item promotion request. Fastjson binds the "result" array of the reply to a
 * list of promotion objects.
 */
package com.taobao.top.defaultability.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiResponse;
import com.taobao.top.defaultability.domain.AlibabaAlscUnionKbItemPromotionKbItemPromotionDTO;
import java.util.List;

/**
 * Response of alibaba.alsc.union.kb.item.promotion.
 */
public class AlibabaAlscUnionKbItemPromotionResponse extends BaseTopApiResponse {

	/**
	 * Null, not an empty list, when the reply has no "result" key, so callers check it before
	 * looping.
	 */
	@JSONField(name = "result")
	private List<AlibabaAlscUnionKbItemPromotionKbItemPromotionDTO> result;

	public List<AlibabaAlscUnionKbItemPromotionKbItemPromotionDTO> getResult() {
		return this.result;
	}

	public void setResult(List<AlibabaAlscUnionKbItemPromotionKbItemPromotionDTO> result) {
		this.result = result;
	}
}
