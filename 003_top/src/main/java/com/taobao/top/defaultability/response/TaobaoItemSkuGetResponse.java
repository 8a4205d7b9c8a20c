/*
 * Carries one SKU. Fastjson binds the sku key to a single nested object, and the getter returns it
 * directly.
 */
package com.taobao.top.defaultability.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiResponse;
import com.taobao.top.defaultability.domain.TaobaoItemSkuGetSku;

public class TaobaoItemSkuGetResponse extends BaseTopApiResponse{
	
	/** 
	* Sku存储实体
	 */
	@JSONField(name ="sku")
	private TaobaoItemSkuGetSku sku;

	public TaobaoItemSkuGetSku getSku() {
		return this.sku;
	}

	public void setSku(TaobaoItemSkuGetSku sku) {
		this.sku = sku;
	}

	
}
