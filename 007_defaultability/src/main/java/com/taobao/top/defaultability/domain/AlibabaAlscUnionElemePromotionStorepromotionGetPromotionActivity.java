/*
 * Holds the terms of one store promotion activity as fastjson-bound fields: an id, money amounts
 * in cents, a daily quota with its remaining count, and a start and end time. Every number is a
 * Long wrapper, so a missing key leaves null, and nothing here checks that the values agree with
 * one another.
 */
package com.taobao.top.defaultability.domain;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class AlibabaAlscUnionElemePromotionStorepromotionGetPromotionActivity
		implements Serializable {

	/**
	 * 推广活动ID
	 */
	@JSONField(name = "activity_id")
	private String activityId;

	/**
	 * 服务费（单位：分）
	 */
	@JSONField(name = "service_fee_cent")
	private Long serviceFeeCent;

	/**
	 * 额外赏金（单位：分）
	 */
	@JSONField(name = "bonus_cent")
	private Long bonusCent;

	/**
	 * 每日数量
	 */
	@JSONField(name = "daily_quantity")
	private Long dailyQuantity;

	/**
	 * 每日剩余可售数量
	 */
	@JSONField(name = "daily_sellable_quantity")
	private Long dailySellableQuantity;

	/**
	 * 开始时间
	 */
	@JSONField(name = "start_time")
	private Long startTime;

	/**
	 * 结束时间
	 */
	@JSONField(name = "end_time")
	private Long endTime;

	/**
	 * 赏金最低限额（单位：分）
	 */
	@JSONField(name = "bounty_min_limit_cent")
	private Long bountyMinLimitCent;

	public String getActivityId() {
		return this.activityId;
	}

	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}

	/**
	 * Fee, bonus and minimum bounty share the cent unit, so they add directly: a fee of 150 and a
	 * bonus of 50 total 200, that is 2.00.
	 */
	public Long getServiceFeeCent() {
		return this.serviceFeeCent;
	}

	public void setServiceFeeCent(Long serviceFeeCent) {
		this.serviceFeeCent = serviceFeeCent;
	}

	public Long getBonusCent() {
		return this.bonusCent;
	}

	public void setBonusCent(Long bonusCent) {
		this.bonusCent = bonusCent;
	}

	public Long getDailyQuantity() {
		return this.dailyQuantity;
	}

	public void setDailyQuantity(Long dailyQuantity) {
		this.dailyQuantity = dailyQuantity;
	}

	/**
	 * The remaining count is stored as received, not computed from dailyQuantity; with a quota of
	 * 100 and 30 sold, the 70 arrives from the JSON rather than being subtracted here.
	 */
	public Long getDailySellableQuantity() {
		return this.dailySellableQuantity;
	}

	public void setDailySellableQuantity(Long dailySellableQuantity) {
		this.dailySellableQuantity = dailySellableQuantity;
	}

	public Long getStartTime() {
		return this.startTime;
	}

	public void setStartTime(Long startTime) {
		this.startTime = startTime;
	}

	public Long getEndTime() {
		return this.endTime;
	}

	public void setEndTime(Long endTime) {
		this.endTime = endTime;
	}

	public Long getBountyMinLimitCent() {
		return this.bountyMinLimitCent;
	}

	public void setBountyMinLimitCent(Long bountyMinLimitCent) {
		this.bountyMinLimitCent = bountyMinLimitCent;
	}

}
