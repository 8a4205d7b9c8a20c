/*
 * Builds the parameters for taobao.shop.seller.get from the list of fields to return. toMap puts
 * that list under "fields" only when it is set. toFileParamMap always returns a new empty map,
 * since this call sends no files.
 */
package com.taobao.top.ability250.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaobaoShopSellerGetRequest extends BaseTopApiRequest
{
		

	/** 
	 * 需要返回的字段。
	 * 
	 */
	@JSONField(name = "fields")
	private List<String> fields ;
		public List<String> getFields() {
			return fields;
		}

		public void setFields(List<String> fields) {
			this.fields = fields;
		}
		

		public Map<String, Object> toMap()
		{
			Map<String, Object> paramMap = new HashMap<String, Object>();
			
			// A null list leaves the key out entirely, so an unset request sends no fields
			// parameter; TopSdkUtil.convertBasicList turns the list into the value that is sent.
			if(this.fields != null){
			paramMap.put("fields", TopSdkUtil.convertBasicList(this.fields));
			}
			

			return paramMap;
		}

		public Map<String, TopFileItem> toFileParamMap()
		{
			Map<String, TopFileItem> fileParamMap = new HashMap<String, TopFileItem>();
			
			
			return fileParamMap;
		}
		
		public String getApiCode(){
			return "taobao.shop.seller.get";
		}

	
}
