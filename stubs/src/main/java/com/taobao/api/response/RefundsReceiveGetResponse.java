/* Stand-in for the platform's older client SDK (com.taobao.api), as far as 006_datapush calls it. */
package com.taobao.api.response;

import com.taobao.api.TaobaoResponse;
import com.taobao.api.domain.Refund;

import java.util.List;

/** The reply of <code>taobao.refunds.receive.get</code>. */
public class RefundsReceiveGetResponse extends TaobaoResponse {

	private Long totalResults;

	private List<Refund> refunds;

	public Long getTotalResults() {
		return totalResults;
	}

	public List<Refund> getRefunds() {
		return refunds;
	}
}
