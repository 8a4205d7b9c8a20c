/* Stand-in for the platform's older client SDK (com.taobao.api), as far as 006_datapush calls it. */
package com.taobao.api.request;

import com.taobao.api.TaobaoRequest;
import com.taobao.api.response.TimeGetResponse;

/** The parameters of <code>taobao.time.get</code>. */
public class TimeGetRequest extends TaobaoRequest<TimeGetResponse> {

	public TimeGetRequest() {
		super("taobao.time.get", TimeGetResponse.class);
	}
}
