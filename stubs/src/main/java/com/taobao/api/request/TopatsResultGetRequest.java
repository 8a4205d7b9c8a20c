/* Stand-in for the platform's older client SDK (com.taobao.api), as far as 006_datapush calls it. */
package com.taobao.api.request;

import com.taobao.api.TaobaoRequest;
import com.taobao.api.response.TopatsResultGetResponse;

/** The parameters of <code>taobao.topats.result.get</code>. */
public class TopatsResultGetRequest extends TaobaoRequest<TopatsResultGetResponse> {

	public TopatsResultGetRequest() {
		super("taobao.topats.result.get", TopatsResultGetResponse.class);
	}

	public void setTaskId(Long taskId) {
		put("task_id", taskId);
	}
}
