/*
 * Carries a seller's authorized categories. The seller_authorize key binds to one nested object,
 * and the getter and setter only read and write that field, which is null when the key is absent.
 */
package com.taobao.top.defaultability.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiResponse;
import com.taobao.top.defaultability.domain.TaobaoItemcatsAuthorizeGetSellerAuthorize;

public class TaobaoItemcatsAuthorizeGetResponse extends BaseTopApiResponse{
	
	/** 
	* 商家授权类目对象
	 */
	@JSONField(name ="seller_authorize")
	private TaobaoItemcatsAuthorizeGetSellerAuthorize sellerAuthorize;

	public TaobaoItemcatsAuthorizeGetSellerAuthorize getSellerAuthorize() {
		return this.sellerAuthorize;
	}

	public void setSellerAuthorize(TaobaoItemcatsAuthorizeGetSellerAuthorize sellerAuthorize) {
		this.sellerAuthorize = sellerAuthorize;
	}

	
}
