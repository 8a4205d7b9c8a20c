/*
 * Builds the taobao.subuser.fullinfo.get request from three optional values: a sub-account nick, a
 * sub-account id and a field list. toMap adds each one that is set under its JSONField name,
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

public class TaobaoSubuserFullinfoGetRequest extends BaseTopApiRequest
{
	/** 
	 * 子账号nick
	 */
	@JSONField(name = "sub_nick")
	private String subNick;
	
	/** 
	 * 子账号id
	 */
	@JSONField(name = "sub_id")
	private Long subId;
	
	/** 
	 * 需要返回的字段
	 */
	@JSONField(name = "fields")
	private List<String> fields;
	
	public String getSubNick() {
		return subNick;
	}

	public void setSubNick(String subNick) {
		this.subNick = subNick;
	}

	public Long getSubId() {
		return subId;
	}

	public void setSubId(Long subId) {
		this.subId = subId;
	}

	public List<String> getFields() {
		return fields;
	}

	public void setFields(List<String> fields) {
		this.fields = fields;
	}

	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// The three checks are independent, and nothing here makes one of subNick or subId
		// required or stops both from being sent. For example, setting subId to 5 and the fields
		// gives a map with sub_id and fields but no sub_nick.
		if(subNick != null)
		{
			paramMap.put("sub_nick", TopSdkUtil.convertBasicType(subNick));
		}
		if(subId != null)
		{
			paramMap.put("sub_id", TopSdkUtil.convertBasicType(subId));
		}
		if(fields != null)
		{
			// Fields is the only list, so it alone goes through convertBasicList.
			paramMap.put("fields", TopSdkUtil.convertBasicList(fields));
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
		return "taobao.subuser.fullinfo.get";
	}
}
