/*
 * Collects a category name and an optional parent id for the fixed API call named in getApiCode,
 * and turns them into a parameter map. Setters store the values, and toMap emits each non-null one
 * under its wire key. toFileParamMap returns an empty map, since nothing is uploaded.
 */
package com.taobao.top.defaultability.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;

import java.util.HashMap;
import java.util.Map;

public class TaobaoPictureCategoryAddRequest extends BaseTopApiRequest{
		
	
	/**
	 * Stored as given; an empty string is not null, so it is still sent.
	 */
	@JSONField(name="picture_category_name")	
	private String pictureCategoryName;
	
		
	@JSONField(name="parent_id")	
	private Long parentId;
	

			
	public String getPictureCategoryName(){ 
		return this.pictureCategoryName;
	} 
	
	public void setPictureCategoryName(String pictureCategoryName){ 
		this.pictureCategoryName = pictureCategoryName;
	}
			
		
			
	public Long getParentId(){ 
		return this.parentId;
	} 
	
	public void setParentId(Long parentId){ 
		this.parentId = parentId;
	}
			
		

	
	@Override
	public Map<String,Object> toMap(){
		Map<String,Object> paramMap = new HashMap<String,Object>();
		
				
		if(this.pictureCategoryName!=null){
			paramMap.put("picture_category_name", TopSdkUtil.convertBasicType(this.pictureCategoryName));
		}
				
		// Leaving parentId null drops parent_id from the map instead of sending a placeholder
		// value.
		if(this.parentId!=null){
			paramMap.put("parent_id", TopSdkUtil.convertBasicType(this.parentId));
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
		return "taobao.picture.category.add";
	}
	

}
