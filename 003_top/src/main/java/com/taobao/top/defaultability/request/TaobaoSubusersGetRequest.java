/*
 * Builds the taobao.subusers.get request for one optional user_nick. The parameter map holds the
 * nick only when it is set, the file map is always empty, and getApiCode returns the call name.
 */
package com.taobao.top.defaultability.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;

import java.util.HashMap;
import java.util.Map;

public class TaobaoSubusersGetRequest extends BaseTopApiRequest
{
	/** 
	 * 子账号的用户nick，非sub_nick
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
		// A null userNick leaves the map empty instead of sending a blank nick.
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
		return "taobao.subusers.get";
	}
}
