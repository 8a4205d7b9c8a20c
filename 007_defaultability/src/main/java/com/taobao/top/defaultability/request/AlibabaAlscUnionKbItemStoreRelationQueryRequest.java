/*
 * Wraps one structured relation query for the alibaba.alsc.union.kb.item.store.relation.query call
 * and exposes it as the single query_request entry of the parameter map. The object is read when
 * toMap runs, so it must be set first. An unset object gives an empty map, and file parameters are
 * always empty.
 */
package com.taobao.top.defaultability.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;
import com.taobao.top.defaultability.domain.AlibabaAlscUnionKbItemStoreRelationQueryKbItemShopRelationRequest;

import java.util.HashMap;
import java.util.Map;

public class AlibabaAlscUnionKbItemStoreRelationQueryRequest extends BaseTopApiRequest {

	/**
	 * 请求参数
	 */
	@JSONField(name="query_request")
	private AlibabaAlscUnionKbItemStoreRelationQueryKbItemShopRelationRequest queryRequest;
	public AlibabaAlscUnionKbItemStoreRelationQueryKbItemShopRelationRequest getQueryRequest() {
		return this.queryRequest;
	}

	public void setQueryRequest(AlibabaAlscUnionKbItemStoreRelationQueryKbItemShopRelationRequest queryRequest) {
		this.queryRequest = queryRequest;
	}


	/**
	 * Produces at most one entry. The struct is handed to convertStruct only when it is non-null,
	 * so the key is omitted rather than mapped to null.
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
		
		return "alibaba.alsc.union.kb.item.store.relation.query";
	}
}
