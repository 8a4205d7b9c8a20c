/* Stand-in for the platform's older client SDK (com.taobao.api), as far as 006_datapush calls it. */
package com.taobao.api.response;

import com.taobao.api.TaobaoResponse;
import com.taobao.api.domain.Refund;

/** The reply of <code>taobao.refund.get</code>. */
public class RefundGetResponse extends TaobaoResponse {

	private Refund refund;

	public Refund getRefund() {
		return refund;
	}
}
