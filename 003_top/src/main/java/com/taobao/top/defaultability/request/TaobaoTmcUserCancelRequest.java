/*
 * Builds the taobao.tmc.user.cancel request from an optional nick and user platform. toMap adds
 * each value that is set under its JSONField name, no files are sent, and getApiCode returns the
 * call name.
 */
package com.taobao.top.defaultability.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;

import java.util.HashMap;
import java.util.Map;

public class TaobaoTmcUserCancelRequest extends BaseTopApiRequest
{
	/** 
	 * 用户的session nick
	 */
	@JSONField(name = "nick")
	private String nick;
	
	/** 
	 * 用户访问的应用平台
	 */
	@JSONField(name = "user_platform")
	private String userPlatform;

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public String getUserPlatform() {
		return userPlatform;
	}

	public void setUserPlatform(String userPlatform) {
		this.userPlatform = userPlatform;
	}

	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// The two checks are independent. For example, setting only userPlatform gives a map
		// holding just user_platform, with no nick key.
		if(nick != null)
		{
			paramMap.put("nick", TopSdkUtil.convertBasicType(nick));
		}
		// A null platform is left out rather than sent empty, so leaving a value unset never
		// overrides a setting with a blank value.
		if(userPlatform != null)
		{
			paramMap.put("user_platform", TopSdkUtil.convertBasicType(userPlatform));
		}
		return paramMap;
	}

	@Override
	public Map<String, TopFileItem> toFileParamMap() {
		// This request has no file fields, so a new empty map is returned every time.
		Map<String, TopFileItem> fileParamMap = new HashMap<String, TopFileItem>();
		return fileParamMap;
	}

	@Override
	public String getApiCode() {
		return "taobao.tmc.user.cancel";
	}
}
