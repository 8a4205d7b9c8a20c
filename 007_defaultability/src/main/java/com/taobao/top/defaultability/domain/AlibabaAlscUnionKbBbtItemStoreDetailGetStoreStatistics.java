/*
 * Holds shop statistics, a rating and an average price, both as Strings. Any numeric comparison or
 * sorting has to parse them first.
 */
package com.taobao.top.defaultability.domain;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class AlibabaAlscUnionKbBbtItemStoreDetailGetStoreStatistics implements Serializable {

	// 门店评分
	@JSONField(name = "service_rating")
	private String serviceRating;


	// 人均消费
	@JSONField(name = "avg_price")
	private String avgPrice;



	public String getServiceRating() {
		return this.serviceRating;
	}


	public void setServiceRating(String serviceRating) {
		this.serviceRating = serviceRating;
	}

	/**
	 * Returned exactly as received, with no currency or number format applied.
	 */
	public String getAvgPrice() {
		return this.avgPrice;
	}


	public void setAvgPrice(String avgPrice) {
		this.avgPrice = avgPrice;
	}

}
