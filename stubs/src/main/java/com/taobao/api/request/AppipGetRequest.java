/* Stand-in for the platform's older client SDK (com.taobao.api), as far as 006_datapush calls it. */
package com.taobao.api.request;

import com.taobao.api.TaobaoRequest;
import com.taobao.api.response.AppipGetResponse;

/** The parameters of <code>taobao.appip.get</code>. */
public class AppipGetRequest extends TaobaoRequest<AppipGetResponse> {

	public AppipGetRequest() {
		super("taobao.appip.get", AppipGetResponse.class);
	}
}
