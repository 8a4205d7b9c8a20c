/* Stand-in for the platform's older client SDK (com.taobao.api), as far as 006_datapush calls it. */
package com.taobao.api.request;

import com.taobao.api.TaobaoRequest;
import com.taobao.api.response.TopatsRefundsReceiveGetResponse;

/** The parameters of <code>taobao.topats.refunds.receive.get</code>. */
public class TopatsRefundsReceiveGetRequest extends TaobaoRequest<TopatsRefundsReceiveGetResponse> {

	public TopatsRefundsReceiveGetRequest() {
		super("taobao.topats.refunds.receive.get", TopatsRefundsReceiveGetResponse.class);
	}

	public void setFields(String fields) {
		put("fields", fields);
	}

	public void setStartTime(String startTime) {
		put("start_time", startTime);
	}

	public void setEndTime(String endTime) {
		put("end_time", endTime);
	}
}
