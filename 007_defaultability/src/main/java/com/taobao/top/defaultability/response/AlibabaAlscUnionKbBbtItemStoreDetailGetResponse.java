/*
 * Typed reply for the store detail request. Fastjson maps the reply's "result" object onto a
 * single shop detail object.
 */
package com.taobao.top.defaultability.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiResponse;
import com.taobao.top.defaultability.domain.AlibabaAlscUnionKbBbtItemStoreDetailGetBbtShopDetailDto;

/**
 * Response of alibaba.alsc.union.kb.bbt.item.store.detail.get.
 */
public class AlibabaAlscUnionKbBbtItemStoreDetailGetResponse extends BaseTopApiResponse {

	/**
	 * A single object, not a list. It is null if the reply has no "result" key, so callers check
	 * before use.
	 */
	@JSONField(name = "result")
	private AlibabaAlscUnionKbBbtItemStoreDetailGetBbtShopDetailDto result;

	public AlibabaAlscUnionKbBbtItemStoreDetailGetBbtShopDetailDto getResult() {
		return this.result;
	}

	public void setResult(AlibabaAlscUnionKbBbtItemStoreDetailGetBbtShopDetailDto result) {
		this.result = result;
	}
}
