/*
 * Builds the taobao.subuser.dutys.get request around a single optional user_nick. toMap includes
 * it only when it is set, there are no file parameters, and getApiCode gives the fixed call name.
 */
package com.taobao.top.defaultability.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;

import java.util.HashMap;
import java.util.Map;

public class TaobaoSubuserDutysGetRequest extends BaseTopApiRequest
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
		// The key is added only for a non-null nick, so an unset request yields an empty map.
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
		return "taobao.subuser.dutys.get";
	}
}
