/*
 * Builds the taobao.tmc.user.permit request, whose only parameter is the list of topics. toMap
 * turns the list into a single parameter, toFileParamMap is empty, and getApiCode returns the call
 * name.
 */
package com.taobao.top.defaultability.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaobaoTmcUserPermitRequest extends BaseTopApiRequest
{
	/** 
	 * 需要订阅的topic列表
	 */
	@JSONField(name = "topics")
	private List<String> topics;

	public List<String> getTopics() {
		return topics;
	}

	public void setTopics(List<String> topics) {
		this.topics = topics;
	}

	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// A null topic list leaves the map empty. A non-null list is always converted and sent,
		// even if it has no elements.
		if(topics != null)
		{
			paramMap.put("topics", TopSdkUtil.convertBasicList(topics));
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
		return "taobao.tmc.user.permit";
	}
}
