/*
 * Holds one promotion item as fastjson reads or writes it, with each field bound to the snake_case
 * key in its @JSONField. Numbers use wrapper types, so a key missing from the JSON leaves the
 * field null instead of 0. The link and ticket beans nest inside it, and the class computes
 * nothing: every getter returns exactly what was last set.
 */
package com.taobao.top.defaultability.domain;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class AlibabaAlscUnionElemePromotionItempromotionGetItemPromotionDto implements Serializable {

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
	private AlibabaAlscUnionElemePromotionItempromotionGetPromotionLink link;

	/**
	 * 团单类型
	 */
	@JSONField(name = "item_type")
	private Long itemType;

	/**
	 * 券码信息
	 */
	@JSONField(name = "ticket")
	private AlibabaAlscUnionElemePromotionItempromotionGetItemTicket ticket;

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
	 * Prices are whole cents: 2990 stands for 29.90, so divide by 100 only for display and keep
	 * arithmetic in cents to avoid rounding.
	 */
	public Long getOriginalPriceCent() {
		return this.originalPriceCent;
	}

	public void setOriginalPriceCent(Long originalPriceCent) {
		this.originalPriceCent = originalPriceCent;
	}

	public Long getSellPriceCent() {
		return this.sellPriceCent;
	}

	public void setSellPriceCent(Long sellPriceCent) {
		this.sellPriceCent = sellPriceCent;
	}

	/**
	 * Discount is text and is not computed here; with prices of 2990 and 1990, whatever the JSON
	 * holds is returned, not 1990/2990.
	 */
	public String getDiscount() {
		return this.discount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	/**
	 * The wire key comes from the annotation, start_ime, so renaming this Java property leaves the
	 * JSON mapping unchanged.
	 */
	public Long getStartIme() {
		return this.startIme;
	}

	public void setStartIme(Long startIme) {
		this.startIme = startIme;
	}

	/**
	 * No order between start and end is enforced; both are stored as given.
	 */
	public Long getEndTime() {
		return this.endTime;
	}

	public void setEndTime(Long endTime) {
		this.endTime = endTime;
	}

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
	 * Stock and the two count fields may be null, so unboxing them into a long without a check
	 * throws NullPointerException.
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
	 * Returns the held object itself, so changes made through it are visible in this bean.
	 */
	public AlibabaAlscUnionElemePromotionItempromotionGetPromotionLink getLink() {
		return this.link;
	}

	public void setLink(AlibabaAlscUnionElemePromotionItempromotionGetPromotionLink link) {
		this.link = link;
	}

	public Long getItemType() {
		return this.itemType;
	}

	public void setItemType(Long itemType) {
		this.itemType = itemType;
	}

	/**
	 * Ticket and link use the Get types, which differ from those in the Query DTO, so the two DTOs
	 * cannot share nested objects.
	 */
	public AlibabaAlscUnionElemePromotionItempromotionGetItemTicket getTicket() {
		return this.ticket;
	}

	public void setTicket(AlibabaAlscUnionElemePromotionItempromotionGetItemTicket ticket) {
		this.ticket = ticket;
	}

}
