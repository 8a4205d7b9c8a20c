/*
 * Wraps one structured query object for the alibaba.alsc.union.kb.item.store.detail.get call and
 * places it in the parameter map under query_request. The object must be set before toMap is
 * called. Until then the map is empty, and no file parameters are ever produced.
 */
package com.taobao.top.defaultability.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;
import com.taobao.top.defaultability.domain.AlibabaAlscUnionKbItemStoreDetailGetKbItemShopDetailRequest;

import java.util.HashMap;
import java.util.Map;

public class AlibabaAlscUnionKbItemStoreDetailGetRequest extends BaseTopApiRequest {

	/**
	 * 请求参数
	 */
	@JSONField(name="query_request")
	private AlibabaAlscUnionKbItemStoreDetailGetKbItemShopDetailRequest queryRequest;
	public AlibabaAlscUnionKbItemStoreDetailGetKbItemShopDetailRequest getQueryRequest() {
		return this.queryRequest;
	}

	public void setQueryRequest(AlibabaAlscUnionKbItemStoreDetailGetKbItemShopDetailRequest queryRequest) {
		this.queryRequest = queryRequest;
	}


	/**
	 * The nested object goes through convertStruct, while scalar fields in the other requests here
	 * go through convertBasicType. A null queryRequest leaves the map empty.
	 */
	@Override
	public Map<String, Object> toMap() {
		
		Map<String, Object> paramMap = new HashMap<String, Object>();
		if(queryRequest != null) {
			paramMap.put("query_request", TopSdkUtil.convertStruct(this.queryRequest));
		}
		return paramMap;
	}

	@Override
	public Map<String, TopFileItem> toFileParamMap() {
		
		Map<String, TopFileItem> fileParamMap = new HashMap<String, TopFileItem>();
		return fileParamMap;
	}

	@Override
	public String getApiCode() {
		
		return "alibaba.alsc.union.kb.item.store.detail.get";
	}
}
