/*
 * Builds the taobao.subusers.info.query request with one optional site value. toMap includes it
 * when it is set, toFileParamMap is empty, and getApiCode gives the call name.
 */
package com.taobao.top.defaultability.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;

import java.util.HashMap;
import java.util.Map;

public class TaobaoSubusersInfoQueryRequest extends BaseTopApiRequest
{
	/** 
	 * 国家或者地区ID
	 */
	@JSONField(name = "site")
	private Long site;

	public Long getSite() {
		return site;
	}

	public void setSite(Long site) {
		this.site = site;
	}

	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// Site is a boxed Long, so leaving it null omits the key, while 0 is still sent.
		if(site != null)
		{
			paramMap.put("site", TopSdkUtil.convertBasicType(site));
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
		return "taobao.subusers.info.query";
	}
}
