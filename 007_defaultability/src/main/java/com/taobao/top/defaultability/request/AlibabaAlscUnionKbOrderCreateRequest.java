/*
 * Wraps the order payload for the alibaba.alsc.union.kb.order.create call and exposes it as the
 * single order_dto entry in the parameter map. Set the payload before toMap is called. If it is
 * left null, the map is empty, and no file parameters exist.
 */
package com.taobao.top.defaultability.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;
import com.taobao.top.defaultability.domain.AlibabaAlscUnionKbOrderCreateOrderDto;

import java.util.HashMap;
import java.util.Map;

public class AlibabaAlscUnionKbOrderCreateRequest extends BaseTopApiRequest {

	/**
	 * 订单传值
	 */
	@JSONField(name="order_dto")
	private AlibabaAlscUnionKbOrderCreateOrderDto orderDto;
	public AlibabaAlscUnionKbOrderCreateOrderDto getOrderDto() {
		return this.orderDto;
	}

	public void setOrderDto(AlibabaAlscUnionKbOrderCreateOrderDto orderDto) {
		this.orderDto = orderDto;
	}


	/**
	 * Holds at most one entry, the order object passed through convertStruct. A null orderDto
	 * yields an empty map.
	 */
	@Override
	public Map<String, Object> toMap() {
		
		Map<String, Object> paramMap = new HashMap<String, Object>();
		if(orderDto != null) {
			paramMap.put("order_dto", TopSdkUtil.convertStruct(this.orderDto));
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
		
		return "alibaba.alsc.union.kb.order.create";
	}
}
