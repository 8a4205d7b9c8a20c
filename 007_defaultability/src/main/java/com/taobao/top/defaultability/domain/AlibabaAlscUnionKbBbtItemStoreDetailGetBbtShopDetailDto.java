/*
 * Groups a shop's detail into a basic-info object and a statistics object. fastjson binds each
 * from its own JSON key, and either is null when its key is missing.
 */
package com.taobao.top.defaultability.domain;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class AlibabaAlscUnionKbBbtItemStoreDetailGetBbtShopDetailDto implements Serializable {

	@JSONField(name = "basic_info")
	private AlibabaAlscUnionKbBbtItemStoreDetailGetStoreBasicInfo basicInfo;


	// 统计数据
	@JSONField(name = "statistics")
	private AlibabaAlscUnionKbBbtItemStoreDetailGetStoreStatistics statistics;



	/**
	 * Returns the nested basic-info object as stored. Callers walking into it must handle null.
	 */
	public AlibabaAlscUnionKbBbtItemStoreDetailGetStoreBasicInfo getBasicInfo() {
		return this.basicInfo;
	}


	public void setBasicInfo(AlibabaAlscUnionKbBbtItemStoreDetailGetStoreBasicInfo basicInfo) {
		this.basicInfo = basicInfo;
	}

	/**
	 * Returns the statistics object, whose rating and average price are both kept as text.
	 */
	public AlibabaAlscUnionKbBbtItemStoreDetailGetStoreStatistics getStatistics() {
		return this.statistics;
	}


	public void setStatistics(AlibabaAlscUnionKbBbtItemStoreDetailGetStoreStatistics statistics) {
		this.statistics = statistics;
	}

}
