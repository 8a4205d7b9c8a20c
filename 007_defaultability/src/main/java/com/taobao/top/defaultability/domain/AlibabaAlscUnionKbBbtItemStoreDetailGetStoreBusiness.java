/*
 * Holds a shop's business state: a numeric status code, a description, a nested business-time
 * object and a promotion text. fastjson maps each from the snake_case key in its @JSONField.
 */
package com.taobao.top.defaultability.domain;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class AlibabaAlscUnionKbBbtItemStoreDetailGetStoreBusiness implements Serializable {

	// 营业状态
	@JSONField(name = "business_status")
	private Long businessStatus;


	// 营业描述
	@JSONField(name = "business_desc")
	private String businessDesc;


	/**
	 * Nested object holding the opening-time texts. It is null when business_time is absent, so
	 * check it before reading its list.
	 */
	@JSONField(name = "business_time")
	private AlibabaAlscUnionKbBbtItemStoreDetailGetStoreBusinessTime businessTime;


	// 优惠描述
	@JSONField(name = "promotion")
	private String promotion;



	/**
	 * The status is a nullable code, and this class assigns its values no meaning.
	 */
	public Long getBusinessStatus() {
		return this.businessStatus;
	}


	public void setBusinessStatus(Long businessStatus) {
		this.businessStatus = businessStatus;
	}

	public String getBusinessDesc() {
		return this.businessDesc;
	}


	public void setBusinessDesc(String businessDesc) {
		this.businessDesc = businessDesc;
	}

	public AlibabaAlscUnionKbBbtItemStoreDetailGetStoreBusinessTime getBusinessTime() {
		return this.businessTime;
	}


	public void setBusinessTime(AlibabaAlscUnionKbBbtItemStoreDetailGetStoreBusinessTime businessTime) {
		this.businessTime = businessTime;
	}

	public String getPromotion() {
		return this.promotion;
	}


	public void setPromotion(String promotion) {
		this.promotion = promotion;
	}

}
