/* Stand-in for the platform's older client SDK (com.taobao.api), as far as 006_datapush calls it. */
package com.taobao.api.response;

import com.taobao.api.TaobaoResponse;

/** The reply of <code>taobao.appip.get</code>. */
public class AppipGetResponse extends TaobaoResponse {

	private String ip;

	public String getIp() {
		return ip;
	}
}
