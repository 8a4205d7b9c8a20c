/* Stand-in for the platform's older client SDK (com.taobao.api), as far as 006_datapush calls it. */
package com.taobao.api.request;

import com.taobao.api.TaobaoRequest;
import com.taobao.api.response.FeedbackAddResponse;

/** The parameters of <code>taobao.feedback.add</code>. */
public class FeedbackAddRequest extends TaobaoRequest<FeedbackAddResponse> {

	public FeedbackAddRequest() {
		super("taobao.feedback.add", FeedbackAddResponse.class);
	}

	public void setType(String type) {
		put("type", type);
	}

	public void setInfo(String info) {
		put("info", info);
	}
}
