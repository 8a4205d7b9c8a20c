/*
 * Wraps the single nested option object for taobao.tbk.order.refund.get. Callers set the option,
 * then call toMap, which puts it under publisher_refund_order_query_option through
 * TopSdkUtil.convertStruct rather than convertBasicType, because the value is a structured object.
 * An unset option yields an empty map. No file parameters are produced.
 */
package com.taobao.top.ability414.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;
import com.taobao.top.ability414.domain.TaobaoTbkOrderRefundGetPublisherRefundOrderQueryOption;

import java.util.HashMap;
import java.util.Map;

/**
 * TOP API: taobao.tbk.order.refund.get
 */
public class TaobaoTbkOrderRefundGetRequest extends BaseTopApiRequest {

	/** 
	 * 退款订单查询参数
	 */
	@JSONField(name = "publisher_refund_order_query_option")
	private TaobaoTbkOrderRefundGetPublisherRefundOrderQueryOption publisherRefundOrderQueryOption;


	public TaobaoTbkOrderRefundGetPublisherRefundOrderQueryOption getPublisherRefundOrderQueryOption() {
		return publisherRefundOrderQueryOption;
	}

	public void setPublisherRefundOrderQueryOption(TaobaoTbkOrderRefundGetPublisherRefundOrderQueryOption publisherRefundOrderQueryOption) {
		this.publisherRefundOrderQueryOption = publisherRefundOrderQueryOption;
	}


	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// If the option was never set, the map is empty and no parameter is sent.
		if (publisherRefundOrderQueryOption != null) {
			// The key must stay in step with the JSONField name on the field.
			paramMap.put("publisher_refund_order_query_option", TopSdkUtil.convertStruct(this.publisherRefundOrderQueryOption));
		}
		return paramMap;
	}

	/**
	 * No parameter of this request is a file, so a new empty map is returned.
	 */
	@Override
	public Map<String, TopFileItem> toFileParamMap() {
		Map<String, TopFileItem> fileParamMap = new HashMap<String, TopFileItem>();
		return fileParamMap;
	}

	/**
	 * A constant name, independent of the option's contents.
	 */
	@Override
	public String getApiCode() {
		return "taobao.tbk.order.refund.get";
	}
}
