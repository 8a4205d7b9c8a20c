/* Stand-in for the platform's older client SDK (com.taobao.api), as far as 006_datapush calls it. */
package com.taobao.api.response;

import com.taobao.api.TaobaoResponse;
import com.taobao.api.domain.Item;

import java.util.List;

/** The reply of <code>taobao.items.inventory.get</code>. */
public class ItemsInventoryGetResponse extends TaobaoResponse {

	private Long totalResults;

	private List<Item> items;

	public Long getTotalResults() {
		return totalResults;
	}

	public List<Item> getItems() {
		return items;
	}
}
