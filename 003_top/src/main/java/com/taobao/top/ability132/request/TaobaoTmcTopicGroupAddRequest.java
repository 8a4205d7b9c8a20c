/*
 * Builds the parameters for taobao.tmc.topic.group.add: a group name and a list of topics.
 * Non-null values are converted into the parameter map, and getApiCode supplies the method name.
 */
package com.taobao.top.ability132.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaobaoTmcTopicGroupAddRequest extends BaseTopApiRequest {
    @JSONField(name = "group_name")
    private String groupName;
    @JSONField(name = "topics")
    private List<String> topics;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<String> getTopics() {
        return topics;
    }

    public void setTopics(List<String> topics) {
        this.topics = topics;
    }
    
	@Override
	public Map<String, Object> toMap() {
		// With groupName "g1" and topics ["t1", "t2"], the map has two keys. The topics list is
		// converted as one value by convertBasicList.
		Map<String, Object> paramMap = new HashMap<String, Object>();
		if (this.groupName != null) {
            paramMap.put("group_name", TopSdkUtil.convertBasicType(this.groupName));
        }
		// The topics list is not de-duplicated or checked for emptiness before conversion.
		if (this.topics != null) {
            paramMap.put("topics", TopSdkUtil.convertBasicList(this.topics));
        }
		return paramMap;
	}

	@Override
	public Map<String, TopFileItem> toFileParamMap() {
		// The call carries no files, so the returned map is empty.
		Map<String, TopFileItem> fileParamMap = new HashMap<String, TopFileItem>();
		return fileParamMap;
	}

	@Override
	public String getApiCode() {
		return "taobao.tmc.topic.group.add";
	}

 
 
}
