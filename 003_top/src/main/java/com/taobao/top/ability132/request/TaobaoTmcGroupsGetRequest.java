/*
 * Builds the parameters for taobao.tmc.groups.get: an optional list of group names plus a page
 * number and a page size. Each non-null value lands in the map from toMap under its snake_case
 * key.
 */
package com.taobao.top.ability132.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaobaoTmcGroupsGetRequest extends BaseTopApiRequest {
    @JSONField(name = "group_names")
    private List<String> groupNames;
    @JSONField(name = "page_no")
    private Long pageNo;
    @JSONField(name = "page_size")
    private Long pageSize;

    public List<String> getGroupNames() {
        return groupNames;
    }

    public void setGroupNames(List<String> groupNames) {
        this.groupNames = groupNames;
    }

    public Long getPageNo() {
        return pageNo;
    }

    public void setPageNo(Long pageNo) {
        this.pageNo = pageNo;
    }

    public Long getPageSize() {
        return pageSize;
    }

    public void setPageSize(Long pageSize) {
        this.pageSize = pageSize;
    }
    
	@Override
	public Map<String, Object> toMap() {
		// Each field is checked on its own, so any subset can be sent. With pageNo 2 and the other
		// two fields null, the map holds only "page_no".
		Map<String, Object> paramMap = new HashMap<String, Object>();
		if (this.groupNames != null) {
            paramMap.put("group_names", TopSdkUtil.convertBasicList(this.groupNames));
        }
		// Page values are not range-checked. Zero or negative numbers pass straight to
		// convertBasicType.
		if (this.pageNo != null) {
            paramMap.put("page_no", TopSdkUtil.convertBasicType(this.pageNo));
        }
		if (this.pageSize != null) {
            paramMap.put("page_size", TopSdkUtil.convertBasicType(this.pageSize));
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
		return "taobao.tmc.groups.get";
	}

 
 
}
