/* Stand-in for the platform's older client SDK (com.taobao.api), as far as 006_datapush calls it. */
package com.taobao.api.request;

import com.taobao.api.TaobaoRequest;
import com.taobao.api.response.ItemsInventoryGetResponse;

import java.util.Date;

/** The parameters of <code>taobao.items.inventory.get</code>. */
public class ItemsInventoryGetRequest extends TaobaoRequest<ItemsInventoryGetResponse> {

	public ItemsInventoryGetRequest() {
		super("taobao.items.inventory.get", ItemsInventoryGetResponse.class);
	}

	public void setFields(String fields) {
		put("fields", fields);
	}

	public void setBanner(String banner) {
		put("banner", banner);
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
