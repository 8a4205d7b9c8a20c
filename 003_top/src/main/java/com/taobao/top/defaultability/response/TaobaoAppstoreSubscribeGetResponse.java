/*
 * Carries the result of a subscription lookup. Fastjson fills the single userSubscribe field from
 * the user_subscribe key of the response JSON, and the getter returns that object as is, or null
 * when the key is absent.
 */
package com.taobao.top.defaultability.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiResponse;
import com.taobao.top.defaultability.domain.TaobaoAppstoreSubscribeGetUserSubscribe;

public class TaobaoAppstoreSubscribeGetResponse extends BaseTopApiResponse{
	
	/** 
	* 用户订购信息
	 */
	@JSONField(name ="user_subscribe")
	private TaobaoAppstoreSubscribeGetUserSubscribe userSubscribe;

	public TaobaoAppstoreSubscribeGetUserSubscribe getUserSubscribe() {
		return this.userSubscribe;
	}

	public void setUserSubscribe(TaobaoAppstoreSubscribeGetUserSubscribe userSubscribe) {
		this.userSubscribe = userSubscribe;
	}

	
}
