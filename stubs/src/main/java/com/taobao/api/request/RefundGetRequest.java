/* Stand-in for the platform's older client SDK (com.taobao.api), as far as 006_datapush calls it. */
package com.taobao.api.request;

import com.taobao.api.TaobaoRequest;
import com.taobao.api.response.RefundGetResponse;

/** The parameters of <code>taobao.refund.get</code>. */
public class RefundGetRequest extends TaobaoRequest<RefundGetResponse> {

	public RefundGetRequest() {
		super("taobao.refund.get", RefundGetResponse.class);
	}

	public void setFields(String fields) {
		put("fields", fields);
	}

	public void setRefundId(Long refundId) {
		put("refund_id", refundId);
	}
}
