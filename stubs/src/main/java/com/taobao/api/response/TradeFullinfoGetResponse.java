/* Stand-in for the platform's older client SDK (com.taobao.api), as far as 006_datapush calls it. */
package com.taobao.api.response;

import com.taobao.api.TaobaoResponse;
import com.taobao.api.domain.Trade;

/** The reply of <code>taobao.trade.fullinfo.get</code>. */
public class TradeFullinfoGetResponse extends TaobaoResponse {

	private Trade trade;

	public Trade getTrade() {
		return trade;
	}
}
