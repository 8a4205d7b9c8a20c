/*
 * Builds the parameters for taobao.tmc.messages.produce from a list of message objects. toMap
 * converts that list with convertStructList, not the basic converters, because each element is a
 * structured object rather than a plain value.
 */
package com.taobao.top.ability132.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;
import com.taobao.top.ability132.domain.TaobaoTmcMessagesProduceTmcPublishMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaobaoTmcMessagesProduceRequest extends BaseTopApiRequest {
    /** 
     * Tmc消息列表
     */
    @JSONField(name = "messages")
    private List<TaobaoTmcMessagesProduceTmcPublishMessage> messages;

    public List<TaobaoTmcMessagesProduceTmcPublishMessage> getMessages() {
        return messages;
    }

    public void setMessages(List<TaobaoTmcMessagesProduceTmcPublishMessage> messages) {
        this.messages = messages;
    }
    
	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// A null list adds no "messages" key. An empty list is still converted and sent.
		if (this.messages != null) {
            paramMap.put("messages", TopSdkUtil.convertStructList(this.messages));
        }
		return paramMap;
	}

	@Override
	public Map<String, TopFileItem> toFileParamMap() {
		// Messages travel as ordinary parameters, so no file items are returned.
		Map<String, TopFileItem> fileParamMap = new HashMap<String, TopFileItem>();
		return fileParamMap;
	}

	@Override
	public String getApiCode() {
		return "taobao.tmc.messages.produce";
	}

 
 
}
