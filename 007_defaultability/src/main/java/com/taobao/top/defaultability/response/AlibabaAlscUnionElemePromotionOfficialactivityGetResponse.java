/*
 * Typed reply for the official activity request. Fastjson binds the reply's "result" object to the
 * single promotion link field below.
 */
package com.taobao.top.defaultability.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiResponse;
import com.taobao.top.defaultability.domain.AlibabaAlscUnionElemePromotionOfficialactivityGetPromotionLink;

/**
 * Response of alibaba.alsc.union.eleme.promotion.officialactivity.get.
 */
public class AlibabaAlscUnionElemePromotionOfficialactivityGetResponse extends BaseTopApiResponse {

	/**
	 * Stays null when the reply has no "result" key, so callers check it before reading the link.
	 */
	@JSONField(name = "result")
	private AlibabaAlscUnionElemePromotionOfficialactivityGetPromotionLink result;

	public AlibabaAlscUnionElemePromotionOfficialactivityGetPromotionLink getResult() {
		return this.result;
	}

	public void setResult(AlibabaAlscUnionElemePromotionOfficialactivityGetPromotionLink result) {
		this.result = result;
	}
}
