/*
 * Builds the request for the API code taobao.sellercenter.user.permissions.get, with one optional
 * nick. It overrides three BaseTopApiRequest methods: toMap gives the parameters, toFileParamMap
 * gives the uploads (none here), and getApiCode gives the API name.
 */
package com.taobao.top.defaultability.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;

import java.util.HashMap;
import java.util.Map;

public class TaobaoSellercenterUserPermissionsGetRequest extends BaseTopApiRequest
{
	/** 
	 * 子账号Nick
	 */
	@JSONField(name = "nick")
	private String nick;

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// A null nick leaves the key out of the map entirely, so an unset value is never sent as
		// an empty parameter.
		if(nick != null)
		{
			paramMap.put("nick", TopSdkUtil.convertBasicType(nick));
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
		return "taobao.sellercenter.user.permissions.get";
	}
}
