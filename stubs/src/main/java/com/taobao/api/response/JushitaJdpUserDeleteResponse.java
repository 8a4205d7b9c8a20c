/* Stand-in for the platform's older client SDK (com.taobao.api), as far as 006_datapush calls it. */
package com.taobao.api.response;

import com.taobao.api.TaobaoResponse;

/** The reply of <code>taobao.jushita.jdp.user.delete</code>. */
public class JushitaJdpUserDeleteResponse extends TaobaoResponse {

	private Boolean isSuccess;

	public Boolean getIsSuccess() {
		return isSuccess;
	}
}
