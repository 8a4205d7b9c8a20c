/*
 * Holds five optional filters, an id, a name, a type, a parent id and a modified time, for a fixed
 * API call, and turns the ones that are set into a parameter map. A caller fills any subset
 * through the setters. toMap checks each field for null and adds its converted value under its
 * wire key, so unset filters never appear. getApiCode supplies the call's code, and toFileParamMap
 * returns an empty map because the request carries no uploads.
 */
package com.taobao.top.defaultability.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class TaobaoPictureCategoryGetRequest extends BaseTopApiRequest{
		
	
	@JSONField(name="picture_category_id")	
	private Long pictureCategoryId;
	
		
	@JSONField(name="picture_category_name")	
	private String pictureCategoryName;
	
		
	/**
	 * Kept as a free string; nothing here limits it to particular values.
	 */
	@JSONField(name="type")	
	private String type;
	
		
	@JSONField(name="parent_id")	
	private Long parentId;
	
		
	/**
	 * The annotation's pattern governs only fastjson output of this object; toMap passes the Date
	 * to convertBasicType.
	 */
	@JSONField(name="modified_time", format="yyyy-MM-dd HH:mm:ss")	
	private Date modifiedTime;
	

			
	public Long getPictureCategoryId(){ 
		return this.pictureCategoryId;
	} 
	
	public void setPictureCategoryId(Long pictureCategoryId){ 
		this.pictureCategoryId = pictureCategoryId;
	}
			
		
			
	public String getPictureCategoryName(){ 
		return this.pictureCategoryName;
	} 
	
	public void setPictureCategoryName(String pictureCategoryName){ 
		this.pictureCategoryName = pictureCategoryName;
	}
			
		
			
	public String getType(){ 
		return this.type;
	} 
	
	public void setType(String type){ 
		this.type = type;
	}
			
		
			
	public Long getParentId(){ 
		return this.parentId;
	} 
	
	public void setParentId(Long parentId){ 
		this.parentId = parentId;
	}
			
		
			
	public Date getModifiedTime(){ 
		return this.modifiedTime;
	} 
	
	public void setModifiedTime(Date modifiedTime){ 
		this.modifiedTime = modifiedTime;
	}
			
		

	
	@Override
	public Map<String,Object> toMap(){
		// Example: with only pictureCategoryName and parentId set, the map holds exactly two
		// entries, picture_category_name and parent_id.
		Map<String,Object> paramMap = new HashMap<String,Object>();
		
				
		if(this.pictureCategoryId!=null){
			paramMap.put("picture_category_id", TopSdkUtil.convertBasicType(this.pictureCategoryId));
		}
				
		if(this.pictureCategoryName!=null){
			paramMap.put("picture_category_name", TopSdkUtil.convertBasicType(this.pictureCategoryName));
		}
				
		if(this.type!=null){
			paramMap.put("type", TopSdkUtil.convertBasicType(this.type));
		}
				
		if(this.parentId!=null){
			paramMap.put("parent_id", TopSdkUtil.convertBasicType(this.parentId));
		}
				
		if(this.modifiedTime!=null){
			paramMap.put("modified_time", TopSdkUtil.convertBasicType(this.modifiedTime));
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
		return "taobao.picture.category.get";
	}
	

}
