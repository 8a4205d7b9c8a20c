/*
 * Returns the code of the sucai upload call and, from toMap and toFileParamMap, a new empty map on
 * each call; any file to send would have to be put into fileParamMap.
 */
package com.taobao.top.ability3278.request;

import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import java.util.HashMap;
import java.util.Map;

/**
 * Request of alibaba.alimamacc.sucai.upload. It has no parameters.
 */
public class AlibabaAlimamaccSucaiUploadRequest extends BaseTopApiRequest {

	public Map<String, Object> toMap() {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		return paramMap;
	}

	public Map<String, TopFileItem> toFileParamMap() {
		Map<String, TopFileItem> fileParamMap = new HashMap<String, TopFileItem>();
		return fileParamMap;
	}

	public String getApiCode() {
		return "alibaba.alimamacc.sucai.upload";
	}
}
