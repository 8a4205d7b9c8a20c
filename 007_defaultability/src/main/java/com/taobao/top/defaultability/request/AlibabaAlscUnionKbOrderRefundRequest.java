/*
 * Wraps the refund payload for the alibaba.alsc.union.kb.order.refund call and exposes it as the
 * single order_refund_dto parameter. The payload is read when toMap runs, so it must be set first.
 * Leaving it null produces an empty map, and no file parameters are ever produced.
 */
package com.taobao.top.defaultability.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;
import com.taobao.top.defaultability.domain.AlibabaAlscUnionKbOrderRefundOrderRefundDto;

import java.util.HashMap;
import java.util.Map;

public class AlibabaAlscUnionKbOrderRefundRequest extends BaseTopApiRequest {

	/**
	 * 订单退款入参
	 */
	@JSONField(name="order_refund_dto")
	private AlibabaAlscUnionKbOrderRefundOrderRefundDto orderRefundDto;
	public AlibabaAlscUnionKbOrderRefundOrderRefundDto getOrderRefundDto() {
		return this.orderRefundDto;
	}

	public void setOrderRefundDto(AlibabaAlscUnionKbOrderRefundOrderRefundDto orderRefundDto) {
		this.orderRefundDto = orderRefundDto;
	}


	/**
	 * Produces a fresh map with the refund object converted by convertStruct under
	 * order_refund_dto. If orderRefundDto was never set, the map is empty.
	 */
	@Override
	public Map<String, Object> toMap() {
		
		Map<String, Object> paramMap = new HashMap<String, Object>();
		if(orderRefundDto != null) {
			paramMap.put("order_refund_dto", TopSdkUtil.convertStruct(this.orderRefundDto));
		}
		return paramMap;
	}

	@Override
	public Map<String, TopFileItem> toFileParamMap() {
		
		Map<String, TopFileItem> fileParamMap = new HashMap<String, TopFileItem>();
		return fileParamMap;
	}

	@Override
	public String getApiCode() {
		
		return "alibaba.alsc.union.kb.order.refund";
	}
}
