/*
 * Wraps a single content id for the video info call. toMap sends it under content_id only when it
 * is set, and toFileParamMap always returns an empty map.
 */
package com.taobao.top.ability3509.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;

import java.util.HashMap;
import java.util.Map;

public class TaobaoContentVideoInfoGetRequest extends BaseTopApiRequest {
	
	@JSONField(name = "content_id")
	private Long contentId;
	
	public Long getContentId() {
		return this.contentId;
	}

	public void setContentId(Long contentId) {
		this.contentId = contentId;
	}

	/**
	 * If contentId is null, the map is empty and the call goes out without content_id.
	 */
	@Override
	public Map<String, Object> toMap() {

		Map<String, Object> paramMap = new HashMap<String, Object>();
		if(this.contentId != null) {
			paramMap.put("content_id", TopSdkUtil.convertBasicType(this.contentId));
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
		return "taobao.content.video.info.get";
	}
}
