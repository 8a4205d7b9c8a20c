/*
 * Typed reply for the item detail request. Fastjson maps the reply's "result" object onto one item
 * detail object.
 */
package com.taobao.top.defaultability.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiResponse;
import com.taobao.top.defaultability.domain.AlibabaAlscUnionKbItemDetailGetKbItemDetailDto;

/**
 * Response of alibaba.alsc.union.kb.item.detail.get.
 */
public class AlibabaAlscUnionKbItemDetailGetResponse extends BaseTopApiResponse {

	/**
	 * Null when the reply carries no "result" key, so callers check it before reading details.
	 */
	@JSONField(name = "result")
	private AlibabaAlscUnionKbItemDetailGetKbItemDetailDto result;

	public AlibabaAlscUnionKbItemDetailGetKbItemDetailDto getResult() {
		return this.result;
	}

	public void setResult(AlibabaAlscUnionKbItemDetailGetKbItemDetailDto result) {
		this.result = result;
	}
}
