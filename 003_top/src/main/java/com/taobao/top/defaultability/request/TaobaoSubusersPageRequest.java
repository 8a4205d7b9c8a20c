/*
 * Builds the taobao.subusers.page request. It carries a nick filter, an account status filter and
 * the page size and page number. toMap copies each non-null value under its JSONField name, the
 * file map is always empty, and getApiCode returns the call name.
 */
package com.taobao.top.defaultability.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;

import java.util.HashMap;
import java.util.Map;

public class TaobaoSubusersPageRequest extends BaseTopApiRequest
{
	/** 
	 * 要获取的账号昵称
	 */
	@JSONField(name = "user_nick")
	private String userNick;
	
	/** 
	 * 要获取的账号状态
	 */
	@JSONField(name = "account_status")
	private Long accountStatus;
	
	/** 
	 * pageSize
	 */
	@JSONField(name = "page_size")
	private Long pageSize;
	
	/** 
	 * pageNum 从1开始
	 */
	@JSONField(name = "page_num")
	private Long pageNum;

	public String getUserNick() {
		return userNick;
	}

	public void setUserNick(String userNick) {
		this.userNick = userNick;
	}

	public Long getAccountStatus() {
		return accountStatus;
	}

	public void setAccountStatus(Long accountStatus) {
		this.accountStatus = accountStatus;
	}

	public Long getPageSize() {
		return pageSize;
	}

	public void setPageSize(Long pageSize) {
		this.pageSize = pageSize;
	}

	public Long getPageNum() {
		return pageNum;
	}

	public void setPageNum(Long pageNum) {
		this.pageNum = pageNum;
	}

	/**
	 * No value is checked for range or defaulted here. A page size or page number of 0 or a
	 * negative number goes into the map as it is, and any unset value is simply absent.
	 */
	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		if(userNick != null)
		{
			paramMap.put("user_nick", TopSdkUtil.convertBasicType(userNick));
		}
		if(accountStatus != null)
		{
			paramMap.put("account_status", TopSdkUtil.convertBasicType(accountStatus));
		}
		// Example: with setPageSize(20L) and setPageNum(2L) and nothing else set, the map holds
		// just page_size and page_num.
		if(pageSize != null)
		{
			paramMap.put("page_size", TopSdkUtil.convertBasicType(pageSize));
		}
		// Page number and page size are checked separately, so one can be sent without the other.
		if(pageNum != null)
		{
			paramMap.put("page_num", TopSdkUtil.convertBasicType(pageNum));
		}
		return paramMap;
	}

	@Override
	public Map<String, TopFileItem> toFileParamMap() {
		Map<String, TopFileItem> fileParamMap = new HashMap<String, TopFileItem>();
		return fileParamMap;
	}

	@Override
	public String getApiCode() {
		return "taobao.subusers.page";
	}
}
