/*
 * Holds the four string parameters for the alibaba.alsc.union.kb.store.item.query call and
 * flattens them into a parameter map when toMap is called. Each field is optional, and a null
 * field is left out of the map rather than sent empty. The fields should be set before toMap runs.
 * File parameters are always empty, and the method name is fixed.
 */
package com.taobao.top.defaultability.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;

import java.util.HashMap;
import java.util.Map;

public class AlibabaAlscUnionKbStoreItemQueryRequest extends BaseTopApiRequest {

	/**
	 * 门店ID
	 */
	@JSONField(name="store_id")
	private String storeId;

	/**
	 * 业务类型
	 */
	@JSONField(name="biz_type")
	private String bizType;

	/**
	 * pid and sid carry no descriptions, and each is sent under a key identical to its field name.
	 */
	@JSONField(name="pid")
	private String pid;

	@JSONField(name="sid")
	private String sid;
	public String getStoreId() {
		return this.storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public String getBizType() {
		return this.bizType;
	}

	public void setBizType(String bizType) {
		this.bizType = bizType;
	}

	public String getPid() {
		return this.pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getSid() {
		return this.sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}


	@Override
	public Map<String, Object> toMap() {
		
		Map<String, Object> paramMap = new HashMap<String, Object>();
		if(storeId != null) {
			paramMap.put("store_id", TopSdkUtil.convertBasicType(this.storeId));
		}
		if(bizType != null) {
			paramMap.put("biz_type", TopSdkUtil.convertBasicType(this.bizType));
		}
		if(pid != null) {
			paramMap.put("pid", TopSdkUtil.convertBasicType(this.pid));
		}
		if(sid != null) {
			paramMap.put("sid", TopSdkUtil.convertBasicType(this.sid));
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
		
		return "alibaba.alsc.union.kb.store.item.query";
	}
}
