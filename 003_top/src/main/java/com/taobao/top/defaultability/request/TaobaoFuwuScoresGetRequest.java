/*
 * Holds three optional query values for one fixed API call, a date and two paging numbers, and
 * turns them into a parameter map keyed by wire names. A caller sets fields through the setters,
 * then toMap reads them and skips any left null. getApiCode names the call, and toFileParamMap
 * supplies no uploads.
 */
package com.taobao.top.defaultability.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class TaobaoFuwuScoresGetRequest extends BaseTopApiRequest{
		
	
	/**
	 * The pattern here applies when fastjson serializes this object; toMap does not read it and
	 * hands the raw Date to convertBasicType.
	 */
	@JSONField(name="date", format="yyyy-MM-dd HH:mm:ss")	
	private Date date;
	
		
	@JSONField(name="page_size")	
	private Long pageSize;
	
		
	@JSONField(name="current_page")	
	private Long currentPage;
	

			
	public Date getDate(){ 
		return this.date;
	} 
	
	public void setDate(Date date){ 
		this.date = date;
	}
			
		
			
	public Long getPageSize(){ 
		return this.pageSize;
	} 
	
	public void setPageSize(Long pageSize){ 
		this.pageSize = pageSize;
	}
			
		
			
	public Long getCurrentPage(){ 
		return this.currentPage;
	} 
	
	public void setCurrentPage(Long currentPage){ 
		this.currentPage = currentPage;
	}
			
		

	
	@Override
	public Map<String,Object> toMap(){
		// A fresh map is built on every call, so edits to a returned map never reach this request
		// or a later result.
		Map<String,Object> paramMap = new HashMap<String,Object>();
		
				
		if(this.date!=null){
			paramMap.put("date", TopSdkUtil.convertBasicType(this.date));
		}
				
		if(this.pageSize!=null){
			paramMap.put("page_size", TopSdkUtil.convertBasicType(this.pageSize));
		}
				
		if(this.currentPage!=null){
			paramMap.put("current_page", TopSdkUtil.convertBasicType(this.currentPage));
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
		return "taobao.fuwu.scores.get";
	}
	

}
