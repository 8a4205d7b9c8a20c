/* Stand-in for the platform's older client SDK (com.taobao.api), as far as 006_datapush calls it. */
package com.taobao.api.request;

import com.taobao.api.TaobaoRequest;
import com.taobao.api.response.UserSellerGetResponse;

/** The parameters of <code>taobao.user.seller.get</code>. */
public class UserSellerGetRequest extends TaobaoRequest<UserSellerGetResponse> {

	public UserSellerGetRequest() {
		super("taobao.user.seller.get", UserSellerGetResponse.class);
	}

	public void setFields(String fields) {
		put("fields", fields);
	}
}
