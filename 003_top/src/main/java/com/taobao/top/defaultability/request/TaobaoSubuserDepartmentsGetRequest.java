/*
 * Builds the taobao.subuser.departments.get request for one optional user_nick. The parameter map
 * holds that nick when it is set, the file map is always empty, and getApiCode returns the call
 * name.
 */
package com.taobao.top.defaultability.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;

import java.util.HashMap;
import java.util.Map;

public class TaobaoSubuserDepartmentsGetRequest extends BaseTopApiRequest
{
	/** 
	 * 要获取的子账号的nick
	 */
	@JSONField(name = "user_nick")
	private String userNick;

	public String getUserNick() {
		return userNick;
	}

	public void setUserNick(String userNick) {
		this.userNick = userNick;
	}

	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// When userNick is null the map stays empty and no user_nick key is sent.
		if(userNick != null)
		{
			paramMap.put("user_nick", TopSdkUtil.convertBasicType(userNick));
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
		return "taobao.subuser.departments.get";
	}
}
