/*
 * Response holder for taobao.tbk.order.details.get. The JSON key data is bound to a single order
 * page object, readable through getData once parsed.
 */
package com.taobao.top.ability414.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiResponse;
import com.taobao.top.ability414.domain.TaobaoTbkOrderDetailsGetOrderPage;

/**
 * TOP API: taobao.tbk.order.details.get response.
 */
public class TaobaoTbkOrderDetailsGetResponse extends BaseTopApiResponse {

	/** 
	 * 订单详情数据
	 */
	@JSONField(name = "data")
	private TaobaoTbkOrderDetailsGetOrderPage data;


	public TaobaoTbkOrderDetailsGetOrderPage getData() {
		return data;
	}

	public void setData(TaobaoTbkOrderDetailsGetOrderPage data) {
		this.data = data;
	}


}
