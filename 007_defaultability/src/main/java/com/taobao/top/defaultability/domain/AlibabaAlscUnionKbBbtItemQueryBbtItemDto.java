/*
 * Describes one group-buying deal returned by an item query. It covers the deal's identity, title
 * and picture, sale window, prices in cents and commission, and its shop count, sales and stock.
 * It also holds categories, limits, a nested brand object and third-party source fields. fastjson
 * fills it through the snake_case key names in @JSONField. Every field is a boxed type or a
 * reference, so any key missing from the response leaves null. The class has no logic: getters
 * return the stored references and setters replace them.
 */
package com.taobao.top.defaultability.domain;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 团购结果集合对象
 */
public class AlibabaAlscUnionKbBbtItemQueryBbtItemDto implements Serializable {

	// 团购 ID
	@JSONField(name = "item_id")
	private String itemId;


	// 标题
	@JSONField(name = "title")
	private String title;


	// 主图
	@JSONField(name = "main_picture")
	private String mainPicture;


	/**
	 * Start of the sale window as received. No unit conversion is applied, and nothing checks that
	 * it comes before saleEndTime.
	 */
	@JSONField(name = "sale_start_time")
	private Long saleStartTime;


	/**
	 * End of the sale window, read the same way as saleStartTime and likewise unchecked.
	 */
	@JSONField(name = "sale_end_time")
	private Long saleEndTime;


	// 原价，单位分
	@JSONField(name = "original_price_cent")
	private Long originalPriceCent;


	// 活动价，单位分
	@JSONField(name = "activity_price_cent")
	private Long activityPriceCent;


	// 推广佣金比例
	@JSONField(name = "commission_rate")
	private String commissionRate;


	// 报名门店数量
	@JSONField(name = "apply_shop_count")
	private Long applyShopCount;


	/**
	 * Sales total as a nullable Long. Unboxing it when the key was absent throws
	 * NullPointerException.
	 */
	@JSONField(name = "total_sales")
	private Long totalSales;


	/**
	 * Stock count, or null when the response omits the stock key.
	 */
	@JSONField(name = "stock")
	private Long stock;


	// 团购子类型
	@JSONField(name = "item_sub_type")
	private String itemSubType;


	// 每个购买者最多可以兑换的次数
	@JSONField(name = "use_times")
	private Long useTimes;


	// 适用城市
	@JSONField(name = "apply_city_ids")
	private List<String> applyCityIds;


	// 是否为手机团购
	@JSONField(name = "need_phone")
	private Boolean needPhone;


	// 淘宝二级类目id
	@JSONField(name = "tb_category_2_id")
	private String tbCategory2Id;


	// 淘宝二级类目name
	@JSONField(name = "tb_category_2_name")
	private String tbCategory2Name;


	// 淘宝三级类目id
	@JSONField(name = "tb_category_3_id")
	private String tbCategory3Id;


	// 淘宝三级类目name
	@JSONField(name = "tb_category_3_name")
	private String tbCategory3Name;


	// 限购次数
	@JSONField(name = "buy_limit")
	private Long buyLimit;


	// 品牌信息
	@JSONField(name = "brand")
	private AlibabaAlscUnionKbBbtItemQueryBrand brand;


	/**
	 * Third-party name, bound from tripartite_name with no transformation.
	 */
	@JSONField(name = "tripartite_name")
	private String tripartiteName;


	// 第三方 appkey
	@JSONField(name = "tripartite_appkey")
	private String tripartiteAppkey;


	// 第三方平台名称
	@JSONField(name = "tripartite_site_name")
	private String tripartiteSiteName;



	public String getItemId() {
		return this.itemId;
	}


	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getTitle() {
		return this.title;
	}


	public void setTitle(String title) {
		this.title = title;
	}

	public String getMainPicture() {
		return this.mainPicture;
	}


	public void setMainPicture(String mainPicture) {
		this.mainPicture = mainPicture;
	}

	public Long getSaleStartTime() {
		return this.saleStartTime;
	}


	public void setSaleStartTime(Long saleStartTime) {
		this.saleStartTime = saleStartTime;
	}

	public Long getSaleEndTime() {
		return this.saleEndTime;
	}


	public void setSaleEndTime(Long saleEndTime) {
		this.saleEndTime = saleEndTime;
	}

	/**
	 * The amount is in cents, so 1999 stands for 19.99. Divide by 100 only for display and keep
	 * the Long for arithmetic to avoid floating-point rounding.
	 */
	public Long getOriginalPriceCent() {
		return this.originalPriceCent;
	}


	public void setOriginalPriceCent(Long originalPriceCent) {
		this.originalPriceCent = originalPriceCent;
	}

	/**
	 * Also in cents. For example, against an original price of 2999 an activity price of 1999
	 * gives a saving of 1000 cents, or 10.00.
	 */
	public Long getActivityPriceCent() {
		return this.activityPriceCent;
	}


	public void setActivityPriceCent(Long activityPriceCent) {
		this.activityPriceCent = activityPriceCent;
	}

	/**
	 * The rate arrives as a String, so callers must parse it before computing a commission and
	 * must handle text that does not parse.
	 */
	public String getCommissionRate() {
		return this.commissionRate;
	}


	public void setCommissionRate(String commissionRate) {
		this.commissionRate = commissionRate;
	}

	public Long getApplyShopCount() {
		return this.applyShopCount;
	}


	public void setApplyShopCount(Long applyShopCount) {
		this.applyShopCount = applyShopCount;
	}

	public Long getTotalSales() {
		return this.totalSales;
	}


	public void setTotalSales(Long totalSales) {
		this.totalSales = totalSales;
	}

	public Long getStock() {
		return this.stock;
	}


	public void setStock(Long stock) {
		this.stock = stock;
	}

	public String getItemSubType() {
		return this.itemSubType;
	}


	public void setItemSubType(String itemSubType) {
		this.itemSubType = itemSubType;
	}

	/**
	 * The per-buyer redemption count is passed through as received, and zero or null gets no
	 * special treatment here.
	 */
	public Long getUseTimes() {
		return this.useTimes;
	}


	public void setUseTimes(Long useTimes) {
		this.useTimes = useTimes;
	}

	/**
	 * Returns the stored list reference, so changes made through it alter this object.
	 */
	public List<String> getApplyCityIds() {
		return this.applyCityIds;
	}


	public void setApplyCityIds(List<String> applyCityIds) {
		this.applyCityIds = applyCityIds;
	}

	public Boolean getNeedPhone() {
		return this.needPhone;
	}


	public void setNeedPhone(Boolean needPhone) {
		this.needPhone = needPhone;
	}

	public String getTbCategory2Id() {
		return this.tbCategory2Id;
	}


	public void setTbCategory2Id(String tbCategory2Id) {
		this.tbCategory2Id = tbCategory2Id;
	}

	public String getTbCategory2Name() {
		return this.tbCategory2Name;
	}


	public void setTbCategory2Name(String tbCategory2Name) {
		this.tbCategory2Name = tbCategory2Name;
	}

	public String getTbCategory3Id() {
		return this.tbCategory3Id;
	}


	public void setTbCategory3Id(String tbCategory3Id) {
		this.tbCategory3Id = tbCategory3Id;
	}

	public String getTbCategory3Name() {
		return this.tbCategory3Name;
	}


	public void setTbCategory3Name(String tbCategory3Name) {
		this.tbCategory3Name = tbCategory3Name;
	}

	/**
	 * Nullable purchase limit with no range check. A negative or zero value is stored as given.
	 */
	public Long getBuyLimit() {
		return this.buyLimit;
	}


	public void setBuyLimit(Long buyLimit) {
		this.buyLimit = buyLimit;
	}

	/**
	 * Nested brand object bound from the brand key. It is null when the key is absent, so check it
	 * before chained calls.
	 */
	public AlibabaAlscUnionKbBbtItemQueryBrand getBrand() {
		return this.brand;
	}


	public void setBrand(AlibabaAlscUnionKbBbtItemQueryBrand brand) {
		this.brand = brand;
	}

	public String getTripartiteName() {
		return this.tripartiteName;
	}


	public void setTripartiteName(String tripartiteName) {
		this.tripartiteName = tripartiteName;
	}

	/**
	 * A single appkey string. The request class holds its appkeys the same way, as one String.
	 */
	public String getTripartiteAppkey() {
		return this.tripartiteAppkey;
	}


	public void setTripartiteAppkey(String tripartiteAppkey) {
		this.tripartiteAppkey = tripartiteAppkey;
	}

	public String getTripartiteSiteName() {
		return this.tripartiteSiteName;
	}


	public void setTripartiteSiteName(String tripartiteSiteName) {
		this.tripartiteSiteName = tripartiteSiteName;
	}

}
