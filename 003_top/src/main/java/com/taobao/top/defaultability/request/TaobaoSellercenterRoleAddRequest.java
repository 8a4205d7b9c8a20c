/*
 * Names the role-add API; toMap and toFileParamMap build a new HashMap per call and return it with
 * no entries, so the request adds nothing to the call's parameters.
 */
package com.taobao.top.defaultability.request;

import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import java.util.HashMap;
import java.util.Map;

/**
 * Request of taobao.sellercenter.role.add. It has no parameters.
 */
public class TaobaoSellercenterRoleAddRequest extends BaseTopApiRequest {

	public Map<String, Object> toMap() {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		return paramMap;
	}

	public Map<String, TopFileItem> toFileParamMap() {
		Map<String, TopFileItem> fileParamMap = new HashMap<String, TopFileItem>();
		return fileParamMap;
	}

	public String getApiCode() {
		return "taobao.sellercenter.role.add";
	}
}
