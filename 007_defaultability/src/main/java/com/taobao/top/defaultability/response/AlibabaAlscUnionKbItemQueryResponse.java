/*
 * Typed reply for the item query. Fastjson binds the reply's "result" array to a list of item
 * promotion objects.
 */
package com.taobao.top.defaultability.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiResponse;
import com.taobao.top.defaultability.domain.AlibabaAlscUnionKbItemQueryKbItemPromotionDTO;
import java.util.List;

/**
 * Response of alibaba.alsc.union.kb.item.query.
 */
public class AlibabaAlscUnionKbItemQueryResponse extends BaseTopApiResponse {

	/**
	 * Null rather than empty when the key is missing, so callers check it before iterating.
	 */
	@JSONField(name = "result")
	private List<AlibabaAlscUnionKbItemQueryKbItemPromotionDTO> result;

	public List<AlibabaAlscUnionKbItemQueryKbItemPromotionDTO> getResult() {
		return this.result;
	}

	public void setResult(List<AlibabaAlscUnionKbItemQueryKbItemPromotionDTO> result) {
		this.result = result;
	}
}
