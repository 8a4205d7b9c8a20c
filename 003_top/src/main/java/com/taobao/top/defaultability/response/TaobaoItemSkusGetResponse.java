/*
 * Carries a list of SKUs bound from the skus key. The getter hands back the stored list itself, so
 * callers share it with this response.
 */
package com.taobao.top.defaultability.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiResponse;
import com.taobao.top.defaultability.domain.TaobaoItemSkusGetSku;

import java.util.List;

public class TaobaoItemSkusGetResponse extends BaseTopApiResponse{
	
	/** 
	* Sku商品列表信息
	 */
	@JSONField(name ="skus")
	private List<TaobaoItemSkusGetSku> skus;

	public List<TaobaoItemSkusGetSku> getSkus() {
		return this.skus;
	}

	public void setSkus(List<TaobaoItemSkusGetSku> skus) {
		this.skus = skus;
	}

	
}
