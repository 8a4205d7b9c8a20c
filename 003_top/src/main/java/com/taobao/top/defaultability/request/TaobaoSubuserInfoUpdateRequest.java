/*
 * Builds the taobao.subuser.info.update request for the sub-account id and two on/off settings.
 * toMap puts each value that is set under its JSONField name, no files are sent, and getApiCode
 * returns the call name.
 */
package com.taobao.top.defaultability.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;

import java.util.HashMap;
import java.util.Map;

public class TaobaoSubuserInfoUpdateRequest extends BaseTopApiRequest
{
	/** 
	 * 被修改子账号id
	 */
	@JSONField(name = "sub_id")
	private Long subId;
	
	/** 
	 * 被修改子账号可参与分流
	 */
	@JSONField(name = "is_dispatch")
	private Boolean isDispatch;
	
	/** 
	 * 是否停用被修改子账号
	 */
	@JSONField(name = "is_disable_subaccount")
	private Boolean isDisableSubaccount;

	public Long getSubId() {
		return subId;
	}

	public void setSubId(Long subId) {
		this.subId = subId;
	}

	/**
	 * The flags are boxed Booleans, so there are three states: true, false, or null for "not set".
	 */
	public Boolean getIsDispatch() {
		return isDispatch;
	}

	public void setIsDispatch(Boolean isDispatch) {
		this.isDispatch = isDispatch;
	}

	public Boolean getIsDisableSubaccount() {
		return isDisableSubaccount;
	}

	public void setIsDisableSubaccount(Boolean isDisableSubaccount) {
		this.isDisableSubaccount = isDisableSubaccount;
	}

	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		if(subId != null)
		{
			paramMap.put("sub_id", TopSdkUtil.convertBasicType(subId));
		}
		// Only null is skipped here. For example, calling setIsDispatch(false) still puts
		// is_dispatch in the map, while never calling it leaves the key out, so false and
		// "unchanged" reach the request differently.
		if(isDispatch != null)
		{
			paramMap.put("is_dispatch", TopSdkUtil.convertBasicType(isDispatch));
		}
		// The same three-state rule applies to is_disable_subaccount: only a non-null value is
		// sent.
		if(isDisableSubaccount != null)
		{
			paramMap.put("is_disable_subaccount", TopSdkUtil.convertBasicType(isDisableSubaccount));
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
		return "taobao.subuser.info.update";
	}
}
