/* Stand-in for the platform's older client SDK (com.taobao.api), as far as 006_datapush calls it. */
package com.taobao.api.response;

import com.taobao.api.TaobaoResponse;
import com.taobao.api.domain.Trade;

import java.util.List;

/** The reply of <code>taobao.trades.sold.increment.get</code>. */
public class TradesSoldIncrementGetResponse extends TaobaoResponse {

	private Long totalResults;

	private List<Trade> trades;

	public Long getTotalResults() {
		return totalResults;
	}

	public List<Trade> getTrades() {
		return trades;
	}
}
