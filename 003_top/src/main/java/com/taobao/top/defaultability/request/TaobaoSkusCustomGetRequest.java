/*
 * Builds the taobao.skus.custom.get request from two optional values: a field list and an
 * outer_id. toMap copies each value that is set into a map under its JSONField name,
 * toFileParamMap returns an empty map, and getApiCode names the call.
 */
package com.taobao.top.defaultability.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaobaoSkusCustomGetRequest extends BaseTopApiRequest
{
	/** 
	 * 要返回的字段。可选值：
            	skus
            	sku
            	skuProps
            	sku_id
            	sku_outer_id
            	barcode
            	sku_property
            	sku_spec_id
	 */
	@JSONField(name = "fields")
	private List<String> fields;
	
	/** 
	 * 商家编码
	 */
	@JSONField(name = "outer_id")
	private String outerId;

	public List<String> getFields() {
		return fields;
	}

	public void setFields(List<String> fields) {
		this.fields = fields;
	}

	public String getOuterId() {
		return outerId;
	}

	public void setOuterId(String outerId) {
		this.outerId = outerId;
	}

	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// Each value has its own null check, so either one can be sent alone. For example, setting
		// only outerId to "A1" gives a map holding just outer_id.
		if(fields != null)
		{
			// Fields uses the list converter, while outerId below uses the single-value converter.
			paramMap.put("fields", TopSdkUtil.convertBasicList(fields));
		}
		if(outerId != null)
		{
			paramMap.put("outer_id", TopSdkUtil.convertBasicType(outerId));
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
		return "taobao.skus.custom.get";
	}
}
