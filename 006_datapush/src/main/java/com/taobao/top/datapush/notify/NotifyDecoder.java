/*
 * Turns a pushed JSON message into NotifyData by finding which of three notify keys is present,
 * converting the nested object to the matching library domain class and copying its user id.
 * Anything else yields null, which NotifyClient treats as a dirty message.
 */
package com.taobao.top.datapush.notify;

import com.taobao.api.ApiException;
import com.taobao.api.domain.NotifyItem;
import com.taobao.api.domain.NotifyRefund;
import com.taobao.api.domain.NotifyTrade;
import com.taobao.api.internal.parser.json.JsonConverter;
import com.taobao.api.internal.util.json.JSONValidatingReader;
import com.taobao.top.datapush.domain.NotifyData;

import java.util.Map;

public abstract class NotifyDecoder {
	
	public static final String NOTIFY_ITEM = "notify_item";
	
	public static final String NOTIFY_TRADE = "notify_trade";
	
	public static final String NOTIFY_REFUND = "notify_refund";
	
	public static NotifyData decodeMsg(String msg) throws ApiException {
		JSONValidatingReader reader = new JSONValidatingReader();
		Object rootObj = reader.read(msg);
		// Non-object roots such as arrays fall through to return null.
		if (rootObj instanceof Map<?, ?>) {
			NotifyData notify = new NotifyData();
			Map<?, ?> rootJson = (Map<?, ?>) rootObj;
			Class<?> clazz = null;
			// Keys are tested in the order item, trade, refund, so a message carrying several uses
			// the first one found; the key also becomes the type used for routing.
			if (rootJson.containsKey(NOTIFY_ITEM)) {
				clazz = NotifyItem.class;
				notify.setType(NOTIFY_ITEM);
				
			} else if (rootJson.containsKey(NOTIFY_TRADE)) {
				clazz = NotifyTrade.class;
				notify.setType(NOTIFY_TRADE);
				
			} else if (rootJson.containsKey(NOTIFY_REFUND)) {
				clazz = NotifyRefund.class;
				notify.setType(NOTIFY_REFUND);
			}
			if (clazz != null && !rootJson.isEmpty()) {
				// A value under the key that is not a JSON object causes a ClassCastException that
				// propagates to the caller.
				Map<?, ?> rspJson = (Map<?, ?>) rootJson.get(notify.getType());	
				JsonConverter jc = new JsonConverter();
				notify.setData(jc.fromJson(rspJson, clazz));
				if (notify.getData() instanceof NotifyItem) {
					notify.setUserId(((NotifyItem)notify.getData()).getUserId());
				} else if (notify.getData() instanceof NotifyTrade) {
					notify.setUserId(((NotifyTrade)notify.getData()).getUserId());
				} else if (notify.getData() instanceof NotifyRefund) {
					notify.setUserId(((NotifyRefund)notify.getData()).getUserId());
				}
				return notify;
			}
		}
		return null;
	}
	
}
