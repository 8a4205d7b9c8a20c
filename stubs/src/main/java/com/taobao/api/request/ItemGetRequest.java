/* Stand-in for the platform's older client SDK (com.taobao.api), as far as 006_datapush calls it. */
package com.taobao.api.request;

import com.taobao.api.TaobaoRequest;
import com.taobao.api.response.ItemGetResponse;

/** The parameters of <code>taobao.item.get</code>. */
public class ItemGetRequest extends TaobaoRequest<ItemGetResponse> {

	public ItemGetRequest() {
		super("taobao.item.get", ItemGetResponse.class);
	}

	public void setFields(String fields) {
		put("fields", fields);
	}

	public void setNumIid(Long numIid) {
		put("num_iid", numIid);
	}
}
