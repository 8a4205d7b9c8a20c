/*
 * Wraps a single optional structured argument for one remote call. setQueryRequest stores it,
 * toMap converts it with TopSdkUtil.convertStruct under the key query_request, and getApiCode
 * names the operation. No file parameters are sent.
 */
package com.taobao.top.defaultability.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;
import com.taobao.top.defaultability.domain.AlibabaAlscUnionElemeMediaActivityCouponSendMediaActivityCouponSendRequest;
import java.util.HashMap;
import java.util.Map;

/**
 * Request of alibaba.alsc.union.eleme.media.activity.coupon.send.
 */
public class AlibabaAlscUnionElemeMediaActivityCouponSendRequest extends BaseTopApiRequest {

	/**
	 * The JSON name matches the toMap key, so both forms of the request use query_request.
	 */
	@JSONField(name = "query_request")
	private AlibabaAlscUnionElemeMediaActivityCouponSendMediaActivityCouponSendRequest queryRequest;

	public AlibabaAlscUnionElemeMediaActivityCouponSendMediaActivityCouponSendRequest getQueryRequest() {
		return this.queryRequest;
	}

	public void setQueryRequest(AlibabaAlscUnionElemeMediaActivityCouponSendMediaActivityCouponSendRequest queryRequest) {
		this.queryRequest = queryRequest;
	}

	public Map<String, Object> toMap() {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// When the argument is unset the key is left out entirely, so the map is empty rather than
		// holding a null value.
		if (this.queryRequest != null) {
			paramMap.put("query_request", TopSdkUtil.convertStruct(this.queryRequest));
		}
		return paramMap;
	}

	/**
	 * This is a new empty map on each call, because the call has no file uploads.
	 */
	public Map<String, TopFileItem> toFileParamMap() {
		Map<String, TopFileItem> fileParamMap = new HashMap<String, TopFileItem>();
		return fileParamMap;
	}

	/**
	 * This is a fixed code that identifies the operation for every instance.
	 */
	public String getApiCode() {
		return "alibaba.alsc.union.eleme.media.activity.coupon.send";
	}
}
