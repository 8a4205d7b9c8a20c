/*
 * Carries one optional structured argument for one remote call. The setter stores it, toMap turns
 * it into a parameter with TopSdkUtil.convertStruct under query_request, and getApiCode gives the
 * fixed operation code. No file parameters are sent.
 */
package com.taobao.top.defaultability.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;
import com.taobao.top.defaultability.domain.AlibabaAlscUnionElemePromotionItempromotionGetSingleItemPromotionRequest;
import java.util.HashMap;
import java.util.Map;

/**
 * Request of alibaba.alsc.union.eleme.promotion.itempromotion.get.
 */
public class AlibabaAlscUnionElemePromotionItempromotionGetRequest extends BaseTopApiRequest {

	/**
	 * The field is named query_request for JSON, which is the same key that toMap uses.
	 */
	@JSONField(name = "query_request")
	private AlibabaAlscUnionElemePromotionItempromotionGetSingleItemPromotionRequest queryRequest;

	public AlibabaAlscUnionElemePromotionItempromotionGetSingleItemPromotionRequest getQueryRequest() {
		return this.queryRequest;
	}

	public void setQueryRequest(AlibabaAlscUnionElemePromotionItempromotionGetSingleItemPromotionRequest queryRequest) {
		this.queryRequest = queryRequest;
	}

	public Map<String, Object> toMap() {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// An unset argument adds nothing, so the parameter map stays empty instead of holding a
		// null.
		if (this.queryRequest != null) {
			paramMap.put("query_request", TopSdkUtil.convertStruct(this.queryRequest));
		}
		return paramMap;
	}

	/**
	 * This always returns a new empty map, since nothing is uploaded.
	 */
	public Map<String, TopFileItem> toFileParamMap() {
		Map<String, TopFileItem> fileParamMap = new HashMap<String, TopFileItem>();
		return fileParamMap;
	}

	/**
	 * This operation code is the same for every instance of the class.
	 */
	public String getApiCode() {
		return "alibaba.alsc.union.eleme.promotion.itempromotion.get";
	}
}
