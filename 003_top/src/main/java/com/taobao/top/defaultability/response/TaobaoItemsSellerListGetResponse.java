/*
 * Carries a list of items bound from the items key of the response JSON. The getter returns the
 * stored list itself, or null when the key is absent.
 */
package com.taobao.top.defaultability.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiResponse;
import com.taobao.top.defaultability.domain.TaobaoItemsSellerListGetItem;

import java.util.List;

public class TaobaoItemsSellerListGetResponse extends BaseTopApiResponse{
	
	/** 
	* 商品列表
	 */
	@JSONField(name ="items")
	private List<TaobaoItemsSellerListGetItem> items;

	public List<TaobaoItemsSellerListGetItem> getItems() {
		return this.items;
	}

	public void setItems(List<TaobaoItemsSellerListGetItem> items) {
		this.items = items;
	}

	
}
