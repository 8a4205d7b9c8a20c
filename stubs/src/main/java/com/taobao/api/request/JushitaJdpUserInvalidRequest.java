/* Stand-in for the platform's older client SDK (com.taobao.api), as far as 006_datapush calls it. */
package com.taobao.api.request;

import com.taobao.api.TaobaoRequest;
import com.taobao.api.response.JushitaJdpUserInvalidResponse;

/** The parameters of <code>taobao.jushita.jdp.user.invalid</code>. */
public class JushitaJdpUserInvalidRequest extends TaobaoRequest<JushitaJdpUserInvalidResponse> {

	public JushitaJdpUserInvalidRequest() {
		super("taobao.jushita.jdp.user.invalid", JushitaJdpUserInvalidResponse.class);
	}

	public void setUserId(Long userId) {
		put("user_id", userId);
	}
}
