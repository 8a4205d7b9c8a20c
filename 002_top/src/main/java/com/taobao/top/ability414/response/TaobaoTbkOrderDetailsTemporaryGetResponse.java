/*
 * Response holder for taobao.tbk.order.details.temporary.get. Its single data field maps the JSON
 * key data onto the temporary order page type, mirroring the details.get response.
 */
package com.taobao.top.ability414.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiResponse;
import com.taobao.top.ability414.domain.TaobaoTbkOrderDetailsTemporaryGetOrderPage;

/**
 * TOP API: taobao.tbk.order.details.temporary.get response.
 */
public class TaobaoTbkOrderDetailsTemporaryGetResponse extends BaseTopApiResponse {

	/** 
	 * 订单详情数据
	 */
	@JSONField(name = "data")
	private TaobaoTbkOrderDetailsTemporaryGetOrderPage data;


	public TaobaoTbkOrderDetailsTemporaryGetOrderPage getData() {
		return data;
	}

	public void setData(TaobaoTbkOrderDetailsTemporaryGetOrderPage data) {
		this.data = data;
	}


}
