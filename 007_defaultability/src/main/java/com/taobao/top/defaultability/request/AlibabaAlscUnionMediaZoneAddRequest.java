/*
 * Describes a call without arguments: toMap and toFileParamMap return new empty maps, and
 * getApiCode gives the fixed operation code.
 */
package com.taobao.top.defaultability.request;

import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import java.util.HashMap;
import java.util.Map;

/**
 * Request of alibaba.alsc.union.media.zone.add. It has no parameters.
 */
public class AlibabaAlscUnionMediaZoneAddRequest extends BaseTopApiRequest {

	/**
	 * This is an empty map, new on each call.
	 */
	public Map<String, Object> toMap() {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		return paramMap;
	}

	public Map<String, TopFileItem> toFileParamMap() {
		Map<String, TopFileItem> fileParamMap = new HashMap<String, TopFileItem>();
		return fileParamMap;
	}

	public String getApiCode() {
		return "alibaba.alsc.union.media.zone.add";
	}
}
