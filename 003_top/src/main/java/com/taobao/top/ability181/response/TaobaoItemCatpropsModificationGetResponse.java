/*
 * Holds the parsed reply of the category property modification query; fastjson fills results from
 * the results key, and the list stays null when the key is missing.
 */
package com.taobao.top.ability181.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiResponse;
import com.taobao.top.ability181.domain.TaobaoItemCatpropsModificationGetPropsModificationResult;

import java.util.List;

public class TaobaoItemCatpropsModificationGetResponse extends BaseTopApiResponse{
	@JSONField(name = "results")
	private List<TaobaoItemCatpropsModificationGetPropsModificationResult> results;
	public List<TaobaoItemCatpropsModificationGetPropsModificationResult> getResults() {
		return this.results;
	}
	public void setResults(List<TaobaoItemCatpropsModificationGetPropsModificationResult> results) {
		this.results = results;
	}
}
