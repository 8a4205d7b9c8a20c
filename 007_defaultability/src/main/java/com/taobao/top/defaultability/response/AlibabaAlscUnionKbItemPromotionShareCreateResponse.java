/*
 * Typed reply for creating a promotion share. Fastjson binds the reply's "result" object to a
 * single extend object.
 */
package com.taobao.top.defaultability.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiResponse;
import com.taobao.top.defaultability.domain.AlibabaAlscUnionKbItemPromotionShareCreateExtendDTO;

/**
 * Response of alibaba.alsc.union.kb.item.promotion.share.create.
 */
public class AlibabaAlscUnionKbItemPromotionShareCreateResponse extends BaseTopApiResponse {

	/**
	 * A single object, not a list. It stays null when the reply has no "result" key.
	 */
	@JSONField(name = "result")
	private AlibabaAlscUnionKbItemPromotionShareCreateExtendDTO result;

	public AlibabaAlscUnionKbItemPromotionShareCreateExtendDTO getResult() {
		return this.result;
	}

	public void setResult(AlibabaAlscUnionKbItemPromotionShareCreateExtendDTO result) {
		this.result = result;
	}
}
