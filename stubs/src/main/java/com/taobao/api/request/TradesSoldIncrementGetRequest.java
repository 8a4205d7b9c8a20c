/* Stand-in for the platform's older client SDK (com.taobao.api), as far as 006_datapush calls it. */
package com.taobao.api.request;

import com.taobao.api.TaobaoRequest;
import com.taobao.api.response.TradesSoldIncrementGetResponse;

import java.util.Date;

/** The parameters of <code>taobao.trades.sold.increment.get</code>. */
public class TradesSoldIncrementGetRequest extends TaobaoRequest<TradesSoldIncrementGetResponse> {

	public TradesSoldIncrementGetRequest() {
		super("taobao.trades.sold.increment.get", TradesSoldIncrementGetResponse.class);
	}

	public void setFields(String fields) {
		put("fields", fields);
	}

	public void setType(String type) {
		put("type", type);
	}

	public void setStartModified(Date startModified) {
		put("start_modified", startModified);
	}

	public void setEndModified(Date endModified) {
		put("end_modified", endModified);
	}

	public void setPageNo(Long pageNo) {
		put("page_no", pageNo);
	}

	public void setPageSize(Long pageSize) {
		put("page_size", pageSize);
	}

	public void setUseHasNext(Boolean useHasNext) {
		put("use_has_next", useHasNext);
	}
}
