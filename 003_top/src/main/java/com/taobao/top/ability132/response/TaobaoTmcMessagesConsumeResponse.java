/*
 * Holds the parsed reply of a message consume call; fastjson maps the JSON key messages onto the
 * list, which stays null when the key is absent.
 */
package com.taobao.top.ability132.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiResponse;
import com.taobao.top.ability132.domain.TaobaoTmcMessagesConsumeTmcMessage;

import java.util.List;

public class TaobaoTmcMessagesConsumeResponse extends BaseTopApiResponse{
	@JSONField(name = "messages")
	private List<TaobaoTmcMessagesConsumeTmcMessage> messages;
	public List<TaobaoTmcMessagesConsumeTmcMessage> getMessages() {
		return this.messages;
	}
	public void setMessages(List<TaobaoTmcMessagesConsumeTmcMessage> messages) {
		this.messages = messages;
	}
}
