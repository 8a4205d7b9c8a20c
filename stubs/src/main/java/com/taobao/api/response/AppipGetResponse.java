package com.taobao.api.response;

import com.taobao.api.TaobaoResponse;

/** Stand-in for the platform's older client SDK: the reply of <code>taobao.appip.get</code>. */
public class AppipGetResponse extends TaobaoResponse {

	private String ip;

	public String getIp() {
		return ip;
	}
}
