/*
 * Builds the parameters for taobao.tmc.messages.confirm: a group name and two separate lists of
 * Long message ids. toMap sends whichever of these three are non-null.
 */
package com.taobao.top.ability132.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaobaoTmcMessagesConfirmRequest extends BaseTopApiRequest {
    @JSONField(name = "group_name")
    private String groupName;
    /**
     * The sMessageIds and fMessageIds lists are independent. Nothing here stops the same id from
     * appearing in both, or either list from being empty.
     */
    @JSONField(name = "s_message_ids")
    private List<Long> sMessageIds;
    @JSONField(name = "f_message_ids")
    private List<Long> fMessageIds;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<Long> getSMessageIds() {
        return sMessageIds;
    }

    public void setSMessageIds(List<Long> sMessageIds) {
        this.sMessageIds = sMessageIds;
    }

    public List<Long> getFMessageIds() {
        return fMessageIds;
    }

    public void setFMessageIds(List<Long> fMessageIds) {
        this.fMessageIds = fMessageIds;
    }
    
	@Override
	public Map<String, Object> toMap() {
		// For example, with groupName "g1", sMessageIds [1, 2] and fMessageIds null, the map gets
		// "group_name" and "s_message_ids" only.
		Map<String, Object> paramMap = new HashMap<String, Object>();
		if (this.groupName != null) {
            paramMap.put("group_name", TopSdkUtil.convertBasicType(this.groupName));
        }
		// Each id list is converted separately with convertBasicList. Both keys appear only when
		// both lists are set.
		if (this.sMessageIds != null) {
            paramMap.put("s_message_ids", TopSdkUtil.convertBasicList(this.sMessageIds));
        }
		if (this.fMessageIds != null) {
            paramMap.put("f_message_ids", TopSdkUtil.convertBasicList(this.fMessageIds));
        }
		return paramMap;
	}

	@Override
	public Map<String, TopFileItem> toFileParamMap() {
		// No uploads belong to this call, so an empty map is returned.
		Map<String, TopFileItem> fileParamMap = new HashMap<String, TopFileItem>();
		return fileParamMap;
	}

	@Override
	public String getApiCode() {
		return "taobao.tmc.messages.confirm";
	}

 
 
}
