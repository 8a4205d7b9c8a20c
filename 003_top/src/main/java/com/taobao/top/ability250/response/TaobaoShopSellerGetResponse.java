/*
 * Carries the reply of taobao.shop.seller.get: fastjson maps the JSON key "shop" onto the shop
 * field, while the body and other shared parts come from the base response.
 */
package com.taobao.top.ability250.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiResponse;
import com.taobao.top.ability250.domain.TaobaoShopSellerGetShop;

public class TaobaoShopSellerGetResponse extends BaseTopApiResponse {

	
	@JSONField(name = "shop")
	private TaobaoShopSellerGetShop shop;

	public TaobaoShopSellerGetShop getShop() {
		return shop;
	}

	public void setShop(TaobaoShopSellerGetShop shop) {
		this.shop = shop;
	}

}
