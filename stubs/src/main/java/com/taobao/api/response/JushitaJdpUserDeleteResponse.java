package com.taobao.api.response;

import com.taobao.api.TaobaoResponse;

/** Stand-in for the platform's older client SDK: the reply of <code>taobao.jushita.jdp.user.delete</code>. */
public class JushitaJdpUserDeleteResponse extends TaobaoResponse {

	private Boolean isSuccess;

	public Boolean getIsSuccess() {
		return isSuccess;
	}
}
