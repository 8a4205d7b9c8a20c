/*
 * Holds the parsed reply of a group listing call: fastjson fills the groups list and the
 * total_results count from the matching JSON keys, alongside whatever BaseTopApiResponse keeps.
 */
package com.taobao.top.ability132.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiResponse;
import com.taobao.top.ability132.domain.TaobaoTmcGroupsGetTmcGroup;

import java.util.List;

public class TaobaoTmcGroupsGetResponse extends BaseTopApiResponse{
	@JSONField(name = "groups")
	private List<TaobaoTmcGroupsGetTmcGroup> groups;
	/**
	 * Boxed Long, so it stays null when the reply has no total_results key.
	 */
	@JSONField(name = "total_results")
	private Long totalResults;
	public List<TaobaoTmcGroupsGetTmcGroup> getGroups() {
		return this.groups;
	}
	public void setGroups(List<TaobaoTmcGroupsGetTmcGroup> groups) {
		this.groups = groups;
	}
	public Long getTotalResults() {
		return this.totalResults;
	}
	public void setTotalResults(Long totalResults) {
		this.totalResults = totalResults;
	}
}
