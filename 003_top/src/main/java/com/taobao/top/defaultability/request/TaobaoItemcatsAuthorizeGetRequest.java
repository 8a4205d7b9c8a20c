/*
 * Wraps a single optional field list for a fixed API call. toMap adds the list under fields when
 * it is non-null and returns an empty map otherwise; no files are sent.
 */
package com.taobao.top.defaultability.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaobaoItemcatsAuthorizeGetRequest extends BaseTopApiRequest{
		
	
	@JSONField(name="fields")	
	private List<String> fields;
	

			
	public List<String> getFields(){ 
		return this.fields;
	} 
	
	public void setFields(List<String> fields){ 
		this.fields = fields;
	}
			
		

	
	@Override
	public Map<String,Object> toMap(){
		Map<String,Object> paramMap = new HashMap<String,Object>();
		
				
		// With fields unset, this class contributes no parameters at all, and nothing here rejects
		// that case.
		if(this.fields!=null){
			paramMap.put("fields", TopSdkUtil.convertBasicList(this.fields));
		}
				
		return paramMap;
	}
	
	@Override
	public Map<String,TopFileItem> toFileParamMap(){
		Map<String, TopFileItem> fileParamMap = new HashMap<String, TopFileItem>();
		
				
		return fileParamMap;
	}
		
	
	@Override
	public String getApiCode(){
		return "taobao.itemcats.authorize.get";
	}
	

}
