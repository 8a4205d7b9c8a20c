/* Stand-in for the platform's older client SDK (com.taobao.api), as far as 006_datapush calls it. */
package com.taobao.api.request;

import com.taobao.api.TaobaoRequest;
import com.taobao.api.response.ItemsOnsaleGetResponse;

import java.util.Date;

/** The parameters of <code>taobao.items.onsale.get</code>. */
public class ItemsOnsaleGetRequest extends TaobaoRequest<ItemsOnsaleGetResponse> {

	public ItemsOnsaleGetRequest() {
		super("taobao.items.onsale.get", ItemsOnsaleGetResponse.class);
	}

	public void setFields(String fields) {
		put("fields", fields);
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

	public void setOrderBy(String orderBy) {
		put("order_by", orderBy);
	}
}
