/* Stand-in for the platform's older client SDK (com.taobao.api), as far as 006_datapush calls it. */
package com.taobao.api.request;

import com.taobao.api.TaobaoRequest;
import com.taobao.api.response.JushitaJdpUserDeleteResponse;

/** The parameters of <code>taobao.jushita.jdp.user.delete</code>. */
public class JushitaJdpUserDeleteRequest extends TaobaoRequest<JushitaJdpUserDeleteResponse> {

	public JushitaJdpUserDeleteRequest() {
		super("taobao.jushita.jdp.user.delete", JushitaJdpUserDeleteResponse.class);
	}

	public void setNick(String nick) {
		put("nick", nick);
	}

	public void setUserId(Long userId) {
		put("user_id", userId);
	}
}
