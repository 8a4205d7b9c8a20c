/*
 * Describes the parameters of the taobao.user.seller.get call. The only parameter is an optional
 * list of field names, which toMap puts under the key "fields" after passing it through
 * TopSdkUtil.convertBasicList. toFileParamMap always returns an empty map.
 */
package com.taobao.top.defaultability.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaobaoUserSellerGetRequest extends BaseTopApiRequest
{
	/** 
	* 需返回的字段列表
	 */
	@JSONField(name ="fields")
	private List<String> fields;

	public List<String> getFields(){
		return this.fields;
	}

	public void setFields(List<String> fields){
		this.fields = fields;
	}
	
	
	public Map<String, Object> toMap(){
		Map<String, Object> paramMap = new HashMap<String, Object>();
		
			
			// A null list adds no entry, so the map stays empty when no fields were set.
			if (this.fields != null) {
			paramMap.put("fields", TopSdkUtil.convertBasicList(this.fields));
		}
		
		
		return paramMap;
	}

	public Map<String, TopFileItem> toFileParamMap(){
		Map<String, TopFileItem> fileParamMap = new HashMap<String, TopFileItem>();
		
		
		return fileParamMap;
	}

	@Override
	public String getApiCode() {
		return "taobao.user.seller.get";
	}

}
