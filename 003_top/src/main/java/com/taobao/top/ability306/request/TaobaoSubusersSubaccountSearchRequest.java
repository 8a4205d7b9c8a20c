/*
 * Holds the optional filters for a sub-account search and turns them into the maps a caller passes
 * to a client under the API code from getApiCode. Callers fill fields through the setters. Then
 * toMap copies only the fields that are not null, each passed through TopSdkUtil.convertBasicType,
 * under the same snake_case keys named in the JSONField annotations.
 */
package com.taobao.top.ability306.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;

import java.util.HashMap;
import java.util.Map;

public class TaobaoSubusersSubaccountSearchRequest extends BaseTopApiRequest {
	
	@JSONField(name = "main_nick")
	private String mainNick;
	
	@JSONField(name = "filter_key")
	private String filterKey;
	
	@JSONField(name = "page_size")
	private Long pageSize;
	
	@JSONField(name = "page_num")
	private Long pageNum;
	
	public String getMainNick() {
		return this.mainNick;
	}

	public void setMainNick(String mainNick) {
		this.mainNick = mainNick;
	}
	
	public String getFilterKey() {
		return this.filterKey;
	}

	public void setFilterKey(String filterKey) {
		this.filterKey = filterKey;
	}
	
	public Long getPageSize() {
		return this.pageSize;
	}

	public void setPageSize(Long pageSize) {
		this.pageSize = pageSize;
	}
	
	public Long getPageNum() {
		return this.pageNum;
	}

	public void setPageNum(Long pageNum) {
		this.pageNum = pageNum;
	}

	/**
	 * Builds a new map on each call, so a field left null is left out rather than sent as null. If
	 * no field is set, the result is an empty map. Keys are kept equal to the JSONField names
	 * above.
	 */
	@Override
	public Map<String, Object> toMap() {

		Map<String, Object> paramMap = new HashMap<String, Object>();
		if(this.mainNick != null) {
			paramMap.put("main_nick", TopSdkUtil.convertBasicType(this.mainNick));
		}
		if(this.filterKey != null) {
			paramMap.put("filter_key", TopSdkUtil.convertBasicType(this.filterKey));
		}
		if(this.pageSize != null) {
			paramMap.put("page_size", TopSdkUtil.convertBasicType(this.pageSize));
		}
		if(this.pageNum != null) {
			paramMap.put("page_num", TopSdkUtil.convertBasicType(this.pageNum));
		}
		return paramMap;
	}
	
	/**
	 * No field of this request is a TopFileItem, so this always returns a new, empty map.
	 */
	@Override
	public Map<String, TopFileItem> toFileParamMap() {

		Map<String, TopFileItem> fileParamMap = new HashMap<String, TopFileItem>();
		
		return fileParamMap;
	}
	
	@Override
	public String getApiCode() {
		return "taobao.subusers.subaccount.search";
	}
}
