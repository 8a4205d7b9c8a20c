/* Stand-in for the platform's older client SDK (com.taobao.api), as far as 006_datapush calls it. */
package com.taobao.api.request;

import com.taobao.api.TaobaoRequest;
import com.taobao.api.response.JushitaJdpUserAddResponse;

/** The parameters of <code>taobao.jushita.jdp.user.add</code>. */
public class JushitaJdpUserAddRequest extends TaobaoRequest<JushitaJdpUserAddResponse> {

	public JushitaJdpUserAddRequest() {
		super("taobao.jushita.jdp.user.add", JushitaJdpUserAddResponse.class);
	}
}
