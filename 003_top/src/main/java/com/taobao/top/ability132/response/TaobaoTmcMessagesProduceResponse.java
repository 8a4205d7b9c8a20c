/*
 * Holds the parsed reply of a message produce call: an overall success flag and a per-message
 * results list, both filled by fastjson from the is_all_success and results keys.
 */
package com.taobao.top.ability132.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiResponse;
import com.taobao.top.ability132.domain.TaobaoTmcMessagesProduceTmcProduceResult;

import java.util.List;

public class TaobaoTmcMessagesProduceResponse extends BaseTopApiResponse{
	/**
	 * Boxed Boolean, so null means the flag was absent, not false.
	 */
	@JSONField(name = "is_all_success")
	private Boolean isAllSuccess;
	@JSONField(name = "results")
	private List<TaobaoTmcMessagesProduceTmcProduceResult> results;
	public Boolean getIsAllSuccess() {
		return this.isAllSuccess;
	}
	public void setIsAllSuccess(Boolean isAllSuccess) {
		this.isAllSuccess = isAllSuccess;
	}
	public List<TaobaoTmcMessagesProduceTmcProduceResult> getResults() {
		return this.results;
	}
	public void setResults(List<TaobaoTmcMessagesProduceTmcProduceResult> results) {
		this.results = results;
	}
}
