/*
 * Wraps the payment payload for the alibaba.alsc.union.kb.order.pay call and places it in the
 * parameter map under order_pay_dto. The payload is read only when toMap runs, so it must be set
 * first. Without it the map is empty, and file parameters are always empty.
 */
package com.taobao.top.defaultability.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;
import com.taobao.top.defaultability.domain.AlibabaAlscUnionKbOrderPayOrderPayDto;

import java.util.HashMap;
import java.util.Map;

public class AlibabaAlscUnionKbOrderPayRequest extends BaseTopApiRequest {

	/**
	 * 订单支付传参
	 */
	@JSONField(name="order_pay_dto")
	private AlibabaAlscUnionKbOrderPayOrderPayDto orderPayDto;
	public AlibabaAlscUnionKbOrderPayOrderPayDto getOrderPayDto() {
		return this.orderPayDto;
	}

	public void setOrderPayDto(AlibabaAlscUnionKbOrderPayOrderPayDto orderPayDto) {
		this.orderPayDto = orderPayDto;
	}


	/**
	 * Returns either an empty map or a single order_pay_dto entry built by convertStruct,
	 * depending on whether the payload was set.
	 */
	@Override
	public Map<String, Object> toMap() {
		
		Map<String, Object> paramMap = new HashMap<String, Object>();
		if(orderPayDto != null) {
			paramMap.put("order_pay_dto", TopSdkUtil.convertStruct(this.orderPayDto));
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
		
		return "alibaba.alsc.union.kb.order.pay";
	}
}
