/*
 * Builds the parameters for a fixed API call that takes a field list, a skuId and a numIid.
 * Setters fill the fields, and toMap copies each non-null one under its wire name. getApiCode
 * gives the call's code, and toFileParamMap returns an empty map because nothing is uploaded.
 */
package com.taobao.top.defaultability.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaobaoItemSkuGetRequest extends BaseTopApiRequest{
		
	
	@JSONField(name="fields")	
	private List<String> fields;
	
		
	@JSONField(name="sku_id")	
	private Long skuId;
	
		
	@JSONField(name="num_iid")	
	private Long numIid;
	

			
	public List<String> getFields(){ 
		return this.fields;
	} 
	
	public void setFields(List<String> fields){ 
		this.fields = fields;
	}
			
		
			
	public Long getSkuId(){ 
		return this.skuId;
	} 
	
	public void setSkuId(Long skuId){ 
		this.skuId = skuId;
	}
			
		
			
	public Long getNumIid(){ 
		return this.numIid;
	} 
	
	public void setNumIid(Long numIid){ 
		this.numIid = numIid;
	}
			
		

	
	@Override
	public Map<String,Object> toMap(){
		// Keys are added in field order, but HashMap keeps no order, so callers must not rely on
		// the order of entries.
		Map<String,Object> paramMap = new HashMap<String,Object>();
		
				
		if(this.fields!=null){
			paramMap.put("fields", TopSdkUtil.convertBasicList(this.fields));
		}
				
		if(this.skuId!=null){
			paramMap.put("sku_id", TopSdkUtil.convertBasicType(this.skuId));
		}
				
		if(this.numIid!=null){
			paramMap.put("num_iid", TopSdkUtil.convertBasicType(this.numIid));
		}
				
		return paramMap;
	}
	
	@Override
	public Map<String,TopFileItem> toFileParamMap(){
		// Built anew and left empty on every call; anything a caller adds stays in that one map.
		Map<String, TopFileItem> fileParamMap = new HashMap<String, TopFileItem>();
		
				
		return fileParamMap;
	}
		
	
	@Override
	public String getApiCode(){
		return "taobao.item.sku.get";
	}
	

}
