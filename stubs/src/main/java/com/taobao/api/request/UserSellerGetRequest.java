package com.taobao.api.request;

import com.taobao.api.TaobaoRequest;
import com.taobao.api.response.UserSellerGetResponse;

/** Stand-in for the platform's older client SDK: the parameters of <code>taobao.user.seller.get</code>. */
public class UserSellerGetRequest extends TaobaoRequest<UserSellerGetResponse> {

	public UserSellerGetRequest() {
		super("taobao.user.seller.get", UserSellerGetResponse.class);
	}

	public void setFields(String fields) {
		put("fields", fields);
	}
}
