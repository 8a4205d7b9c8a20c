/*
 * Gathers up to thirteen optional values for a fixed API call and converts the ones that are set
 * into a parameter map. The values cover urls, an https flag, two ids, a deleted marker, a
 * modified time, a title, a date range, paging, a client type and a sort key. Setters fill the
 * fields in any order. toMap then checks each field for null and adds its converted value under
 * the wire key matching its annotation. The request has no file parameters, and getApiCode names
 * the call.
 */
package com.taobao.top.defaultability.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class TaobaoPictureGetRequest extends BaseTopApiRequest{
		
	
	/**
	 * A single String rather than a list, so toMap passes it to convertBasicType as one value.
	 */
	@JSONField(name="urls")	
	private String urls;
	
		
	/**
	 * A Boolean object, so null can mean unset; false is not null and is still sent as is_https.
	 */
	@JSONField(name="is_https")	
	private Boolean isHttps;
	
		
	@JSONField(name="picture_id")	
	private Long pictureId;
	
		
	@JSONField(name="picture_category_id")	
	private Long pictureCategoryId;
	
		
	/**
	 * Held as a String, not a Boolean, and sent exactly as given.
	 */
	@JSONField(name="deleted")	
	private String deleted;
	
		
	/**
	 * fastjson serialization uses this pattern; toMap does not read it and passes the Date on
	 * unformatted.
	 */
	@JSONField(name="modified_time", format="yyyy-MM-dd HH:mm:ss")	
	private Date modifiedTime;
	
		
	@JSONField(name="title")	
	private String title;
	
		
	//起始时间
	@JSONField(name="start_date", format="yyyy-MM-dd HH:mm:ss")	
	private Date startDate;
	
		
	//结束时间
	@JSONField(name="end_date", format="yyyy-MM-dd HH:mm:ss")	
	private Date endDate;
	
		
	//页数
	@JSONField(name="page_no")	
	private Long pageNo;
	
		
	//页大小
	@JSONField(name="page_size")	
	private Long pageSize;
	
		
	/**
	 * Like orderBy, a free string; nothing here checks it against a set of allowed values.
	 */
	@JSONField(name="client_type")	
	private String clientType;
	
		
	@JSONField(name="order_by")	
	private String orderBy;
	

			
	public String getUrls(){ 
		return this.urls;
	} 
	
	public void setUrls(String urls){ 
		this.urls = urls;
	}
			
		
			
	public Boolean getIsHttps(){ 
		return this.isHttps;
	} 
	
	public void setIsHttps(Boolean isHttps){ 
		this.isHttps = isHttps;
	}
			
		
			
	public Long getPictureId(){ 
		return this.pictureId;
	} 
	
	public void setPictureId(Long pictureId){ 
		this.pictureId = pictureId;
	}
			
		
			
	public Long getPictureCategoryId(){ 
		return this.pictureCategoryId;
	} 
	
	public void setPictureCategoryId(Long pictureCategoryId){ 
		this.pictureCategoryId = pictureCategoryId;
	}
			
		
			
	public String getDeleted(){ 
		return this.deleted;
	} 
	
	public void setDeleted(String deleted){ 
		this.deleted = deleted;
	}
			
		
			
	public Date getModifiedTime(){ 
		return this.modifiedTime;
	} 
	
	public void setModifiedTime(Date modifiedTime){ 
		this.modifiedTime = modifiedTime;
	}
			
		
			
	public String getTitle(){ 
		return this.title;
	} 
	
	public void setTitle(String title){ 
		this.title = title;
	}
			
		
			
	public Date getStartDate(){ 
		return this.startDate;
	} 
	
	/**
	 * Stores the caller's Date object itself, so mutating that Date before toMap runs changes what
	 * is sent.
	 */
	public void setStartDate(Date startDate){ 
		this.startDate = startDate;
	}
			
		
			
	public Date getEndDate(){ 
		return this.endDate;
	} 
	
	public void setEndDate(Date endDate){ 
		this.endDate = endDate;
	}
			
		
			
	public Long getPageNo(){ 
		return this.pageNo;
	} 
	
	public void setPageNo(Long pageNo){ 
		this.pageNo = pageNo;
	}
			
		
			
	public Long getPageSize(){ 
		return this.pageSize;
	} 
	
	public void setPageSize(Long pageSize){ 
		this.pageSize = pageSize;
	}
			
		
			
	public String getClientType(){ 
		return this.clientType;
	} 
	
	public void setClientType(String clientType){ 
		this.clientType = clientType;
	}
			
		
			
	public String getOrderBy(){ 
		return this.orderBy;
	} 
	
	public void setOrderBy(String orderBy){ 
		this.orderBy = orderBy;
	}
			
		

	
	@Override
	public Map<String,Object> toMap(){
		// Each field is tested on its own, so setting startDate without endDate sends start_date
		// alone. No check ties the two dates or the two paging values together.
		Map<String,Object> paramMap = new HashMap<String,Object>();
		
				
		if(this.urls!=null){
			paramMap.put("urls", TopSdkUtil.convertBasicType(this.urls));
		}
				
		if(this.isHttps!=null){
			paramMap.put("is_https", TopSdkUtil.convertBasicType(this.isHttps));
		}
				
		if(this.pictureId!=null){
			paramMap.put("picture_id", TopSdkUtil.convertBasicType(this.pictureId));
		}
				
		if(this.pictureCategoryId!=null){
			paramMap.put("picture_category_id", TopSdkUtil.convertBasicType(this.pictureCategoryId));
		}
				
		if(this.deleted!=null){
			paramMap.put("deleted", TopSdkUtil.convertBasicType(this.deleted));
		}
				
		if(this.modifiedTime!=null){
			paramMap.put("modified_time", TopSdkUtil.convertBasicType(this.modifiedTime));
		}
				
		if(this.title!=null){
			paramMap.put("title", TopSdkUtil.convertBasicType(this.title));
		}
				
		if(this.startDate!=null){
			paramMap.put("start_date", TopSdkUtil.convertBasicType(this.startDate));
		}
				
		if(this.endDate!=null){
			paramMap.put("end_date", TopSdkUtil.convertBasicType(this.endDate));
		}
				
		// Example: pageNo 2 with pageSize 20 adds page_no and page_size as two entries. A null
		// pageNo leaves page_no out, and no default is filled in.
		if(this.pageNo!=null){
			paramMap.put("page_no", TopSdkUtil.convertBasicType(this.pageNo));
		}
				
		if(this.pageSize!=null){
			paramMap.put("page_size", TopSdkUtil.convertBasicType(this.pageSize));
		}
				
		if(this.clientType!=null){
			paramMap.put("client_type", TopSdkUtil.convertBasicType(this.clientType));
		}
				
		if(this.orderBy!=null){
			paramMap.put("order_by", TopSdkUtil.convertBasicType(this.orderBy));
		}
				
		return paramMap;
	}
	
	@Override
	public Map<String,TopFileItem> toFileParamMap(){
		// Empty on every call, since none of these values is a file.
		Map<String, TopFileItem> fileParamMap = new HashMap<String, TopFileItem>();
		
				
		return fileParamMap;
	}
		
	
	/**
	 * The string is a constant, so every instance names the same call whatever its fields hold.
	 */
	@Override
	public String getApiCode(){
		return "taobao.picture.get";
	}
	

}
