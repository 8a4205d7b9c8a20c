/*
 * Typed reply for the item query. Fastjson binds the reply's "result" array to a list of item
 * objects, one per entry.
 */
package com.taobao.top.defaultability.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiResponse;
import com.taobao.top.defaultability.domain.AlibabaAlscUnionKbBbtItemQueryBbtItemDto;
import java.util.List;

/**
 * Response of alibaba.alsc.union.kb.bbt.item.query.
 */
public class AlibabaAlscUnionKbBbtItemQueryResponse extends BaseTopApiResponse {

	/**
	 * Null rather than empty when the reply has no "result" key, so callers check before
	 * iterating.
	 */
	@JSONField(name = "result")
	private List<AlibabaAlscUnionKbBbtItemQueryBbtItemDto> result;

	public List<AlibabaAlscUnionKbBbtItemQueryBbtItemDto> getResult() {
		return this.result;
	}

	public void setResult(List<AlibabaAlscUnionKbBbtItemQueryBbtItemDto> result) {
		this.result = result;
	}
}
