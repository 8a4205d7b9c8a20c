/*
 * Prepares parameters for a fixed API call that takes a list of fields and a list of numIids as
 * strings. Values go from the setters into toMap, which converts each list that is set with
 * convertBasicList and skips any null one. getApiCode supplies the call's code, and no files are
 * attached.
 */
package com.taobao.top.defaultability.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaobaoItemsSellerListGetRequest extends BaseTopApiRequest{
		
	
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
	
	public void setNumIids(List<String> numIids){ 
		this.numIids = numIids;
	}
			
		

	
	@Override
	public Map<String,Object> toMap(){
		Map<String,Object> paramMap = new HashMap<String,Object>();
		
				
		if(this.fields!=null){
			paramMap.put("fields", TopSdkUtil.convertBasicList(this.fields));
		}
				
		// A null numIids just omits the key; nothing checks that either list is set, so an empty
		// map can result.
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
		return "taobao.items.seller.list.get";
	}
	

}
