package com.taobao.api.response;

import com.taobao.api.TaobaoResponse;
import com.taobao.api.domain.Trade;

/** Stand-in for the platform's older client SDK: the reply of <code>taobao.trade.fullinfo.get</code>. */
public class TradeFullinfoGetResponse extends TaobaoResponse {

	private Trade trade;

	public Trade getTrade() {
		return trade;
	}
}
