/*
 * Builds the taobao.shopcats.list.get request, whose only parameter is the list of fields to
 * return. The overrides turn that list into a parameter map, return an empty file map and report
 * the fixed API code.
 */
package com.taobao.top.defaultability.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaobaoShopcatsListGetRequest extends BaseTopApiRequest
{
	/** 
	 * 需返回的字段列表.可选值:ShopCat下所有字段
	 */
	@JSONField(name = "fields")
	private List<String> fields;

	public List<String> getFields() {
		return fields;
	}

	public void setFields(List<String> fields) {
		this.fields = fields;
	}

	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// A list goes through convertBasicList rather than convertBasicType. A null list is
		// skipped, so an unset field list sends no "fields" key at all.
		if(fields != null)
		{
			paramMap.put("fields", TopSdkUtil.convertBasicList(fields));
		}
		return paramMap;
	}

	@Override
	public Map<String, TopFileItem> toFileParamMap() {
		// A new empty map comes back on every call, because this request has no file fields.
		Map<String, TopFileItem> fileParamMap = new HashMap<String, TopFileItem>();
		return fileParamMap;
	}

	@Override
	public String getApiCode() {
		return "taobao.shopcats.list.get";
	}
}
