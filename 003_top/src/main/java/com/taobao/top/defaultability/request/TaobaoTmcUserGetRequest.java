/*
 * Builds the taobao.tmc.user.get request from three optional values: a field list, a nick and a
 * user platform. toMap puts each value that is set into the map under its JSONField name,
 * toFileParamMap is always empty, and getApiCode names the call.
 */
package com.taobao.top.defaultability.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaobaoTmcUserGetRequest extends BaseTopApiRequest
{
	/** 
	 * 获取用户下面允许的topic分组信息，若不填写该值，则不会查询该数据
	 */
	@JSONField(name = "fields")
	private List<String> fields;
	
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

	public List<String> getFields() {
		return fields;
	}

	public void setFields(List<String> fields) {
		this.fields = fields;
	}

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
		// Fields is a list and goes through convertBasicList, while nick and userPlatform below
		// use convertBasicType.
		if(fields != null)
		{
			paramMap.put("fields", TopSdkUtil.convertBasicList(fields));
		}
		// Each value is added alone. For example, setting only nick gives a one-entry map with
		// nick.
		if(nick != null)
		{
			paramMap.put("nick", TopSdkUtil.convertBasicType(nick));
		}
		// A null platform is left out of the map, just like the other two values.
		if(userPlatform != null)
		{
			paramMap.put("user_platform", TopSdkUtil.convertBasicType(userPlatform));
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
		return "taobao.tmc.user.get";
	}
}
