/*
 * Builds the parameters for taobao.tmc.topic.group.delete from a group name, a group id and a list
 * of topics. toMap adds each one that is non-null, and getApiCode names the call.
 */
package com.taobao.top.ability132.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaobaoTmcTopicGroupDeleteRequest extends BaseTopApiRequest {
    @JSONField(name = "group_name")
    private String groupName;
    /**
     * The groupName and groupId fields are separate. If both are set, both are sent, and this
     * class gives neither one precedence.
     */
    @JSONField(name = "group_id")
    private Long groupId;
    @JSONField(name = "topics")
    private List<String> topics;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public List<String> getTopics() {
        return topics;
    }

    public void setTopics(List<String> topics) {
        this.topics = topics;
    }
    
	@Override
	public Map<String, Object> toMap() {
		// Each null check stands alone. With only groupId 5 set, the map holds just "group_id".
		Map<String, Object> paramMap = new HashMap<String, Object>();
		if (this.groupName != null) {
            paramMap.put("group_name", TopSdkUtil.convertBasicType(this.groupName));
        }
		if (this.groupId != null) {
            paramMap.put("group_id", TopSdkUtil.convertBasicType(this.groupId));
        }
		// Topics are converted as a list with convertBasicList. A null list omits the key, while
		// an empty list is still sent.
		if (this.topics != null) {
            paramMap.put("topics", TopSdkUtil.convertBasicList(this.topics));
        }
		return paramMap;
	}

	@Override
	public Map<String, TopFileItem> toFileParamMap() {
		// No uploads are part of this call, so the file map is empty.
		Map<String, TopFileItem> fileParamMap = new HashMap<String, TopFileItem>();
		return fileParamMap;
	}

	@Override
	public String getApiCode() {
		return "taobao.tmc.topic.group.delete";
	}

 
 
}
