/*
 * Wraps the order lookup criteria for the alibaba.alsc.union.kb.order.query call and flattens them
 * into the parameter map under order_query_dto. Set the criteria before calling toMap. If they are
 * unset, the map is empty, and this request never carries files.
 */
package com.taobao.top.defaultability.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;
import com.taobao.top.defaultability.domain.AlibabaAlscUnionKbOrderQueryOrderQueryDto;

import java.util.HashMap;
import java.util.Map;

public class AlibabaAlscUnionKbOrderQueryRequest extends BaseTopApiRequest {

	/**
	 * 查询订单参数
	 */
	@JSONField(name="order_query_dto")
	private AlibabaAlscUnionKbOrderQueryOrderQueryDto orderQueryDto;
	public AlibabaAlscUnionKbOrderQueryOrderQueryDto getOrderQueryDto() {
		return this.orderQueryDto;
	}

	public void setOrderQueryDto(AlibabaAlscUnionKbOrderQueryOrderQueryDto orderQueryDto) {
		this.orderQueryDto = orderQueryDto;
	}


	/**
	 * Builds a new map each call holding one converted struct entry, or nothing when orderQueryDto
	 * is null. A later setter call therefore needs another toMap call to take effect.
	 */
	@Override
	public Map<String, Object> toMap() {
		
		Map<String, Object> paramMap = new HashMap<String, Object>();
		if(orderQueryDto != null) {
			paramMap.put("order_query_dto", TopSdkUtil.convertStruct(this.orderQueryDto));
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
		
		return "alibaba.alsc.union.kb.order.query";
	}
}
