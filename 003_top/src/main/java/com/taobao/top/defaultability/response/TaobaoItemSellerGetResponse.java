/*
 * Carries one item. The item key of the response JSON binds to a single nested object, which the
 * getter returns as is, or null when the key is absent.
 */
package com.taobao.top.defaultability.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiResponse;
import com.taobao.top.defaultability.domain.TaobaoItemSellerGetItem;

public class TaobaoItemSellerGetResponse extends BaseTopApiResponse{
	
	/** 
	* 商品
	 */
	@JSONField(name ="item")
	private TaobaoItemSellerGetItem item;

	public TaobaoItemSellerGetItem getItem() {
		return this.item;
	}

	public void setItem(TaobaoItemSellerGetItem item) {
		this.item = item;
	}

	
}
