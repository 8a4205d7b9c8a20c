/*
 * Holds one entry of an order's fee breakdown for fastjson. It has four fields bound to snake_case
 * keys: the role type as a Long and the rate and amounts as String. Each has a getter and setter
 * that only read or write it.
 */
package com.taobao.top.ability414.domain;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class TaobaoTbkOrderDetailsTemporaryGetServiceFeeDto implements Serializable {

	/**
	 * 分成角色类型
	 */
	@JSONField(name = "tk_share_role_type")
	private Long tkShareRoleType;

	/**
	 * 分成比例
	 */
	@JSONField(name = "share_relative_rate")
	private String shareRelativeRate;

	/**
	 * 分成金额
	 */
	@JSONField(name = "share_fee")
	private String shareFee;

	/**
	 * 预估分成金额
	 */
	@JSONField(name = "share_pre_fee")
	private String sharePreFee;

	/**
	 * A missing key leaves this null, so unboxing it throws NullPointerException.
	 */
	public Long getTkShareRoleType() {
		return this.tkShareRoleType;
	}

	public void setTkShareRoleType(Long tkShareRoleType) {
		this.tkShareRoleType = tkShareRoleType;
	}

	public String getShareRelativeRate() {
		return this.shareRelativeRate;
	}

	public void setShareRelativeRate(String shareRelativeRate) {
		this.shareRelativeRate = shareRelativeRate;
	}

	public String getShareFee() {
		return this.shareFee;
	}

	public void setShareFee(String shareFee) {
		this.shareFee = shareFee;
	}

	public String getSharePreFee() {
		return this.sharePreFee;
	}

	public void setSharePreFee(String sharePreFee) {
		this.sharePreFee = sharePreFee;
	}

}
