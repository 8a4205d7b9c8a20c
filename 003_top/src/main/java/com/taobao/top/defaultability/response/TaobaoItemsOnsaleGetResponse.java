/*
 * Carries one page of on-sale items. total_results binds to totalResults, and items binds to a
 * list of nested entries. The two fields are filled separately, and nothing here relates
 * totalResults to the length of items.
 */
package com.taobao.top.defaultability.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiResponse;
import com.taobao.top.defaultability.domain.TaobaoItemsOnsaleGetItem;

import java.util.List;

public class TaobaoItemsOnsaleGetResponse extends BaseTopApiResponse{
	
	/** 
	* 商品总数
	 */
	@JSONField(name ="total_results")
	private Long totalResults;
	/** 
	* 商品列表
	 */
	@JSONField(name ="items")
	private List<TaobaoItemsOnsaleGetItem> items;

	public Long getTotalResults() {
		return this.totalResults;
	}

	public void setTotalResults(Long totalResults) {
		this.totalResults = totalResults;
	}
	
	public List<TaobaoItemsOnsaleGetItem> getItems() {
		return this.items;
	}

	public void setItems(List<TaobaoItemsOnsaleGetItem> items) {
		this.items = items;
	}

	
}
