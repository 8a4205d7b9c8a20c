/*
 * Carries a size limit, a MIME limit and an expiration for the video token call, each optional.
 * toMap sends only the fields that were set, under snake_case keys matching the JSONField names.
 * No field is a TopFileItem, so nothing goes in the file map.
 */
package com.taobao.top.ability3509.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;

import java.util.HashMap;
import java.util.Map;

public class TaobaoContentVideoTokenGetRequest extends BaseTopApiRequest {
	
	@JSONField(name = "size_limit")
	private Long sizeLimit;
	
	@JSONField(name = "mime_limit")
	private String mimeLimit;
	
	@JSONField(name = "expiration")
	private Long expiration;
	
	public Long getSizeLimit() {
		return this.sizeLimit;
	}

	public void setSizeLimit(Long sizeLimit) {
		this.sizeLimit = sizeLimit;
	}
	
	public String getMimeLimit() {
		return this.mimeLimit;
	}

	public void setMimeLimit(String mimeLimit) {
		this.mimeLimit = mimeLimit;
	}
	
	public Long getExpiration() {
		return this.expiration;
	}

	public void setExpiration(Long expiration) {
		this.expiration = expiration;
	}

	/**
	 * Example: with only mimeLimit set, the result has one entry, mime_limit. Both Long limits are
	 * left out rather than sent as zero.
	 */
	@Override
	public Map<String, Object> toMap() {

		Map<String, Object> paramMap = new HashMap<String, Object>();
		if(this.sizeLimit != null) {
			paramMap.put("size_limit", TopSdkUtil.convertBasicType(this.sizeLimit));
		}
		if(this.mimeLimit != null) {
			paramMap.put("mime_limit", TopSdkUtil.convertBasicType(this.mimeLimit));
		}
		if(this.expiration != null) {
			paramMap.put("expiration", TopSdkUtil.convertBasicType(this.expiration));
		}
		return paramMap;
	}
	
	/**
	 * Always a new, empty map, since this request has no file fields.
	 */
	@Override
	public Map<String, TopFileItem> toFileParamMap() {

		Map<String, TopFileItem> fileParamMap = new HashMap<String, TopFileItem>();
		
		return fileParamMap;
	}
	
	@Override
	public String getApiCode() {
		return "taobao.content.video.token.get";
	}
}
