/* Stand-in for the platform's older client SDK (com.taobao.api), as far as 006_datapush calls it. */
package com.taobao.api.request;

import com.taobao.api.TaobaoRequest;
import com.taobao.api.response.RefundsReceiveGetResponse;

import java.util.Date;

/** The parameters of <code>taobao.refunds.receive.get</code>. */
public class RefundsReceiveGetRequest extends TaobaoRequest<RefundsReceiveGetResponse> {

	public RefundsReceiveGetRequest() {
		super("taobao.refunds.receive.get", RefundsReceiveGetResponse.class);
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
