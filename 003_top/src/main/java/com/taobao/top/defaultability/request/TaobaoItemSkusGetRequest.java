/*
 * Assembles parameters for a fixed API call that takes two string lists, the fields and the
 * numIids. The setters store the lists, and toMap converts each non-null list with
 * convertBasicList under its wire key. The other overrides report the call's code and an empty
 * file map.
 */
package com.taobao.top.defaultability.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaobaoItemSkusGetRequest extends BaseTopApiRequest{
		
	
	@JSONField(name="fields")	
	private List<String> fields;
	
		
	@JSONField(name="num_iids")	
	private List<String> numIids;
	

			
	public List<String> getFields(){ 
		return this.fields;
	} 
	
	public void setFields(List<String> fields){ 
		this.fields = fields;
	}
			
		
			
	public List<String> getNumIids(){ 
		return this.numIids;
	} 
	
	/**
	 * The ids are held as strings, not Long values, and are passed on exactly as the caller gives
	 * them.
	 */
	public void setNumIids(List<String> numIids){ 
		this.numIids = numIids;
	}
			
		

	
	@Override
	public Map<String,Object> toMap(){
		Map<String,Object> paramMap = new HashMap<String,Object>();
		
				
		if(this.fields!=null){
			paramMap.put("fields", TopSdkUtil.convertBasicList(this.fields));
		}
				
		// The two keys are independent: setting only numIids gives a map holding just num_iids.
		if(this.numIids!=null){
			paramMap.put("num_iids", TopSdkUtil.convertBasicList(this.numIids));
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
		return "taobao.item.skus.get";
	}
	

}
