/*
 * Carries the deal ID and city ID sent when requesting the shops related to a deal. fastjson
 * serializes each under its @JSONField name.
 */
package com.taobao.top.defaultability.domain;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 团购门店关联对象
 */
public class AlibabaAlscUnionKbBbtItemStoreRelationQueryBbtItemShopRelationRequest implements Serializable {

	// 团购 ID
	@JSONField(name = "item_id")
	private String itemId;


	// 城市 ID
	@JSONField(name = "city_id")
	private String cityId;



	/**
	 * Both IDs are Strings with no format check, and either may be left null.
	 */
	public String getItemId() {
		return this.itemId;
	}


	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getCityId() {
		return this.cityId;
	}


	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

}
