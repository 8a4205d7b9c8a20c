/*
 * One sub-account entry from taobao.subusers.subaccount.search. The JSON keys sub_id, status,
 * seller_id and sub_nick are bound to fields, where the id and status are Long values and the
 * seller id and nick are strings.
 */
package com.taobao.top.ability306.domain;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * TOP API: taobao.subusers.subaccount.search response.
 */
public class TaobaoSubusersSubaccountSearchSubAccountInfo implements Serializable {

	@JSONField(name = "sub_id")
	private Long subId;

	public Long getSubId() {
		return this.subId;
	}

	public void setSubId(Long subId) {
		this.subId = subId;
	}

	@JSONField(name = "status")
	private Long status;

	public Long getStatus() {
		return this.status;
	}

	public void setStatus(Long status) {
		this.status = status;
	}

	/**
	 * seller_id is held as a String while sub_id is a Long, so the two ids cannot be compared
	 * directly without a conversion.
	 */
	@JSONField(name = "seller_id")
	private String sellerId;

	public String getSellerId() {
		return this.sellerId;
	}

	public void setSellerId(String sellerId) {
		this.sellerId = sellerId;
	}

	@JSONField(name = "sub_nick")
	private String subNick;

	public String getSubNick() {
		return this.subNick;
	}

	public void setSubNick(String subNick) {
		this.subNick = subNick;
	}

}
