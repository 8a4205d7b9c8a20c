/*
 * Builds the parameters for the taobao.tmc.group.add call from a group name, a list of nicks and a
 * user platform. The toMap, toFileParamMap and getApiCode overrides of BaseTopApiRequest supply
 * the plain parameters, the upload parameters and the method name.
 */
package com.taobao.top.ability132.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaobaoTmcGroupAddRequest extends BaseTopApiRequest {
    @JSONField(name = "group_name")
    private String groupName;
    @JSONField(name = "nicks")
    private List<String> nicks;
    @JSONField(name = "user_platform")
    private String userPlatform;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<String> getNicks() {
        return nicks;
    }

    public void setNicks(List<String> nicks) {
        this.nicks = nicks;
    }

    public String getUserPlatform() {
        return userPlatform;
    }

    public void setUserPlatform(String userPlatform) {
        this.userPlatform = userPlatform;
    }
    
	@Override
	public Map<String, Object> toMap() {
		// A fresh map is built on every call, so adding or removing entries in the result leaves
		// this request unchanged. Only non-null fields are put in.
		Map<String, Object> paramMap = new HashMap<String, Object>();
		if (this.groupName != null) {
            paramMap.put("group_name", TopSdkUtil.convertBasicType(this.groupName));
        }
		// The nicks list goes through convertBasicList, not convertBasicType. An empty list is not
		// null and is still sent.
		if (this.nicks != null) {
            paramMap.put("nicks", TopSdkUtil.convertBasicList(this.nicks));
        }
		if (this.userPlatform != null) {
            paramMap.put("user_platform", TopSdkUtil.convertBasicType(this.userPlatform));
        }
		return paramMap;
	}

	@Override
	public Map<String, TopFileItem> toFileParamMap() {
		// This call takes no uploads, so an empty map is returned each time.
		Map<String, TopFileItem> fileParamMap = new HashMap<String, TopFileItem>();
		return fileParamMap;
	}

	@Override
	public String getApiCode() {
		return "taobao.tmc.group.add";
	}

 
 
}
