/* Stand-in for the platform's older client SDK (com.taobao.api), as far as 006_datapush calls it. */
package com.taobao.api.response;

import com.taobao.api.TaobaoResponse;
import com.taobao.api.domain.User;

/** The reply of <code>taobao.user.seller.get</code>. */
public class UserSellerGetResponse extends TaobaoResponse {

	private User user;

	public User getUser() {
		return user;
	}
}
