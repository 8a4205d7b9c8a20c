/*
 * Builds the parameters for taobao.tmc.group.delete from the same three inputs as the group add
 * request: group name, nicks and user platform. Each non-null field becomes one map entry under
 * its snake_case key. The method name comes from getApiCode.
 */
package com.taobao.top.ability132.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaobaoTmcGroupDeleteRequest extends BaseTopApiRequest {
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
		// Absent fields are left out rather than sent as null. For example, with only groupName
		// set to "g1", the map has one key, "group_name".
		Map<String, Object> paramMap = new HashMap<String, Object>();
		if (this.groupName != null) {
            paramMap.put("group_name", TopSdkUtil.convertBasicType(this.groupName));
        }
		// The list is passed as a whole to convertBasicList. Duplicates or empty strings inside it
		// are not filtered here.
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
		// No file parameters exist for this call, so a new empty map is returned.
		Map<String, TopFileItem> fileParamMap = new HashMap<String, TopFileItem>();
		return fileParamMap;
	}

	@Override
	public String getApiCode() {
		return "taobao.tmc.group.delete";
	}

 
 
}
