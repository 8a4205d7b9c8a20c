/* Stand-in for the platform's older client SDK (com.taobao.api), as far as 006_datapush calls it. */
package com.taobao.api.request;

import com.taobao.api.TaobaoRequest;
import com.taobao.api.response.TradeFullinfoGetResponse;

/** The parameters of <code>taobao.trade.fullinfo.get</code>. */
public class TradeFullinfoGetRequest extends TaobaoRequest<TradeFullinfoGetResponse> {

	public TradeFullinfoGetRequest() {
		super("taobao.trade.fullinfo.get", TradeFullinfoGetResponse.class);
	}

	public void setFields(String fields) {
		put("fields", fields);
	}

	public void setTid(Long tid) {
		put("tid", tid);
	}
}
