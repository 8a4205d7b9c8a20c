/*
 * Adds to the shared response base the reply's total count and one page of items, each item bound
 * by fastjson to a two-field record.
 */
package com.taobao.top.defaultability.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiResponse;
import com.taobao.top.defaultability.domain.TaobaoItemsInventoryGetItem;
import java.util.List;

/**
 * Response of taobao.items.inventory.get.
 */
public class TaobaoItemsInventoryGetResponse extends BaseTopApiResponse {

	/**
	 * A Long, so it stays null when the reply lacks the key; items likewise stays null rather than
	 * becoming an empty list.
	 */
	@JSONField(name = "total_results")
	private Long totalResults;

	@JSONField(name = "items")
	private List<TaobaoItemsInventoryGetItem> items;

	public Long getTotalResults() {
		return this.totalResults;
	}

	public void setTotalResults(Long totalResults) {
		this.totalResults = totalResults;
	}

	public List<TaobaoItemsInventoryGetItem> getItems() {
		return this.items;
	}

	public void setItems(List<TaobaoItemsInventoryGetItem> items) {
		this.items = items;
	}
}
