/*
 * Holds the reply to a files query as a list of download records, bound from the "results" JSON
 * field by fastjson.
 */
package com.taobao.top.ability304.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiResponse;
import com.taobao.top.ability304.domain.TaobaoFilesGetTopDownloadRecordDo;

import java.util.List;

public class TaobaoFilesGetResponse extends BaseTopApiResponse {

	
	/**
	 * Null unless deserialization or setResults fills it, so check it before iterating.
	 */
	@JSONField(name = "results")
	private List<TaobaoFilesGetTopDownloadRecordDo> results;
	
	public List<TaobaoFilesGetTopDownloadRecordDo> getResults() {
		return this.results;
	}
	public void setResults(List<TaobaoFilesGetTopDownloadRecordDo> results) {
		this.results = results;
	}
	
}
