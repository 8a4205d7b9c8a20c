/*
 * Builds the parameters for taobao.tmc.messages.consume: a group name and a quantity. toMap puts
 * each one in only when it is non-null, and getApiCode names the call.
 */
package com.taobao.top.ability132.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;

import java.util.HashMap;
import java.util.Map;

public class TaobaoTmcMessagesConsumeRequest extends BaseTopApiRequest {
    @JSONField(name = "group_name")
    private String groupName;
    /**
     * The quantity is a boxed Long, so it can be left unset. No lower or upper bound is enforced
     * on it here.
     */
    @JSONField(name = "quantity")
    private Long quantity;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public Long getQuantity() {
        return quantity;
    }

    public void setQuantity(Long quantity) {
        this.quantity = quantity;
    }
    
	@Override
	public Map<String, Object> toMap() {
		// For example, with quantity set to 0 and groupName null, the map holds only "quantity"
		// with 0 converted. Zero is not treated as absent.
		Map<String, Object> paramMap = new HashMap<String, Object>();
		if (this.groupName != null) {
            paramMap.put("group_name", TopSdkUtil.convertBasicType(this.groupName));
        }
		if (this.quantity != null) {
            paramMap.put("quantity", TopSdkUtil.convertBasicType(this.quantity));
        }
		return paramMap;
	}

	@Override
	public Map<String, TopFileItem> toFileParamMap() {
		// The file map is always new and empty.
		Map<String, TopFileItem> fileParamMap = new HashMap<String, TopFileItem>();
		return fileParamMap;
	}

	@Override
	public String getApiCode() {
		return "taobao.tmc.messages.consume";
	}

 
 
}
