/*
 * Holds one item from a promotion query result, with the same snake_case keys as the single-item
 * DTO but nesting the Query link and ticket types. fastjson fills each field from the key in its
 * @JSONField, and wrapper types keep absent values null rather than 0. Nothing is computed, so
 * each getter returns exactly the value last set.
 */
package com.taobao.top.defaultability.domain;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class AlibabaAlscUnionElemePromotionItempromotionQueryItemPromotionDto
		implements Serializable {

	/**
	 * 团单ID
	 */
	@JSONField(name = "item_id")
	private String itemId;

	/**
	 * 团单名称
	 */
	@JSONField(name = "item_name")
	private String itemName;

	/**
	 * 团单图片
	 */
	@JSONField(name = "picture")
	private String picture;

	/**
	 * 业务类型
	 */
	@JSONField(name = "biz_type")
	private String bizType;

	/**
	 * 原价（单位：分）
	 */
	@JSONField(name = "original_price_cent")
	private Long originalPriceCent;

	/**
	 * 售价（单位：分）
	 */
	@JSONField(name = "sell_price_cent")
	private Long sellPriceCent;

	/**
	 * 折扣
	 */
	@JSONField(name = "discount")
	private String discount;

	/**
	 * 团单开始时间
	 */
	@JSONField(name = "start_ime")
	private Long startIme;

	/**
	 * 团单结束时间
	 */
	@JSONField(name = "end_time")
	private Long endTime;

	/**
	 * 佣金比例
	 */
	@JSONField(name = "commission_rate")
	private String commissionRate;

	/**
	 * 佣金
	 */
	@JSONField(name = "commission")
	private Long commission;

	/**
	 * 库存
	 */
	@JSONField(name = "stock")
	private Long stock;

	/**
	 * 支持城市数量
	 */
	@JSONField(name = "apply_city_count")
	private Long applyCityCount;

	/**
	 * 支持门店数量
	 */
	@JSONField(name = "apply_shop_count")
	private Long applyShopCount;

	/**
	 * 推广链接
	 */
	@JSONField(name = "link")
	private AlibabaAlscUnionElemePromotionItempromotionQueryPromotionLink link;

	/**
	 * 团单类型
	 */
	@JSONField(name = "item_type")
	private Long itemType;

	/**
	 * 券码信息
	 */
	@JSONField(name = "ticket")
	private AlibabaAlscUnionElemePromotionItempromotionQueryItemTicket ticket;

	public String getItemId() {
		return this.itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getItemName() {
		return this.itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public String getPicture() {
		return this.picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	public String getBizType() {
		return this.bizType;
	}

	public void setBizType(String bizType) {
		this.bizType = bizType;
	}

	/**
	 * Whole cents: an original price of 5000 and a sell price of 3500 mean 50.00 and 35.00, a
	 * saving of 1500 cents.
	 */
	public Long getOriginalPriceCent() {
		return this.originalPriceCent;
	}

	public void setOriginalPriceCent(Long originalPriceCent) {
		this.originalPriceCent = originalPriceCent;
	}

	/**
	 * No check ties the sell price to the original price; a sell price above it is stored as
	 * given.
	 */
	public Long getSellPriceCent() {
		return this.sellPriceCent;
	}

	public void setSellPriceCent(Long sellPriceCent) {
		this.sellPriceCent = sellPriceCent;
	}

	/**
	 * Held as text and set only from input; it is never derived from the two prices.
	 */
	public String getDiscount() {
		return this.discount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	/**
	 * The key start_ime is fixed by the annotation, so the Java name can change without altering
	 * the JSON key.
	 */
	public Long getStartIme() {
		return this.startIme;
	}

	public void setStartIme(Long startIme) {
		this.startIme = startIme;
	}

	public Long getEndTime() {
		return this.endTime;
	}

	public void setEndTime(Long endTime) {
		this.endTime = endTime;
	}

	/**
	 * Rate is a string and commission a Long; neither is computed from the other or from the
	 * prices.
	 */
	public String getCommissionRate() {
		return this.commissionRate;
	}

	public void setCommissionRate(String commissionRate) {
		this.commissionRate = commissionRate;
	}

	public Long getCommission() {
		return this.commission;
	}

	public void setCommission(Long commission) {
		this.commission = commission;
	}

	/**
	 * May be null when absent; unboxing to long without a null check throws NullPointerException.
	 */
	public Long getStock() {
		return this.stock;
	}

	public void setStock(Long stock) {
		this.stock = stock;
	}

	public Long getApplyCityCount() {
		return this.applyCityCount;
	}

	public void setApplyCityCount(Long applyCityCount) {
		this.applyCityCount = applyCityCount;
	}

	public Long getApplyShopCount() {
		return this.applyShopCount;
	}

	public void setApplyShopCount(Long applyShopCount) {
		this.applyShopCount = applyShopCount;
	}

	/**
	 * The link is returned by reference, not copied.
	 */
	public AlibabaAlscUnionElemePromotionItempromotionQueryPromotionLink getLink() {
		return this.link;
	}

	/**
	 * Stores the caller's object itself; null clears the link.
	 */
	public void setLink(AlibabaAlscUnionElemePromotionItempromotionQueryPromotionLink link) {
		this.link = link;
	}

	public Long getItemType() {
		return this.itemType;
	}

	public void setItemType(Long itemType) {
		this.itemType = itemType;
	}

	/**
	 * Expects the Query ticket type, so a ticket from the Get DTO cannot be assigned here.
	 */
	public AlibabaAlscUnionElemePromotionItempromotionQueryItemTicket getTicket() {
		return this.ticket;
	}

	public void setTicket(AlibabaAlscUnionElemePromotionItempromotionQueryItemTicket ticket) {
		this.ticket = ticket;
	}

}
