/*
 * Carries a field list and one numeric item id for a fixed API call, and converts the values that
 * are set into a parameter map. Values flow from the setters into toMap, which leaves out any null
 * field; the request sends no files.
 */
package com.taobao.top.defaultability.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaobaoItemSellerGetRequest extends BaseTopApiRequest{
		
	
	@JSONField(name="fields")	
	private List<String> fields;
	
		
	@JSONField(name="num_iid")	
	private Long numIid;
	

			
	public List<String> getFields(){ 
		return this.fields;
	} 
	
	/**
	 * Keeps the caller's list itself, so any changes made to it before toMap runs are what get
	 * converted.
	 */
	public void setFields(List<String> fields){ 
		this.fields = fields;
	}
			
		
			
	public Long getNumIid(){ 
		return this.numIid;
	} 
	
	public void setNumIid(Long numIid){ 
		this.numIid = numIid;
	}
			
		

	
	@Override
	public Map<String,Object> toMap(){
		Map<String,Object> paramMap = new HashMap<String,Object>();
		
				
		// A non-null but empty list still passes this check and is added under fields.
		if(this.fields!=null){
			paramMap.put("fields", TopSdkUtil.convertBasicList(this.fields));
		}
				
		if(this.numIid!=null){
			paramMap.put("num_iid", TopSdkUtil.convertBasicType(this.numIid));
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
		return "taobao.item.seller.get";
	}
	

}
