/*
 * Describes one store in a page of query results and is the element type of the page model's
 * records list, bound by fastjson via each field's JSONField key. Beyond the single-store result's
 * fields it adds shopId, delivery distance and time, and a commission amount in cents. Its
 * activity, link and item types are the Query variants. Getters and setters pass references
 * straight through, so lists and nested beans are shared, not copied.
 */
package com.taobao.top.defaultability.domain;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class AlibabaAlscUnionElemePromotionStorepromotionQueryStorePromotionDto implements Serializable{
    
    /**
     * 商家的名称
     *
     */
    @JSONField(name = "title")
    private String title;
    
    /**
     * 商家logo, 非淘宝C端（微信小程序、公众号等）使用的url
     *
     */
    @JSONField(name = "shop_logo")
    private String shopLogo;
    
    /**
     * 模糊月销量,返回值参考：数值表示，例：1000+、即1000+销量，“0”表示无销量
     *
     */
    @JSONField(name = "indistinct_monthly_sales")
    private String indistinctMonthlySales;
    
    /**
     * 商家返佣比例，单位%
     *
     */
    @JSONField(name = "commission_rate")
    private String commissionRate;
    
    /**
     * 外卖业务 ele：饿了么，meituan：美团, 或者其他业务
     *
     */
    @JSONField(name = "biz_type")
    private String bizType;
    
    /**
     * 商家满减满赠的活动信息
     *
     */
    @JSONField(name = "activity")
    private AlibabaAlscUnionElemePromotionStorepromotionQueryPromotionActivity activity;
    
    /**
     * 访问商家或商品的链接
     *
     */
    @JSONField(name = "link")
    private AlibabaAlscUnionElemePromotionStorepromotionQueryPromotionLink link;
    
    /**
     * 一级类目ID
     *
     */
    @JSONField(name = "category_1_id")
    private String category1Id;
    
    /**
     * 可配送距离
     *
     */
    @JSONField(name = "delivery_distance")
    private Long deliveryDistance;
    
    /**
     * 可配送时间
     *
     */
    @JSONField(name = "delivery_time")
    private Long deliveryTime;
    
    /**
     * 配送价格
     *
     */
    @JSONField(name = "delivery_price")
    private String deliveryPrice;
    
    /**
     * 推荐理由
     *
     */
    @JSONField(name = "recommend_reasons")
    private java.util.List<String> recommendReasons;
    
    /**
     * 服务评分
     *
     */
    @JSONField(name = "service_rating")
    private String serviceRating;
    
    /**
     * 商品信息列表
     *
     */
    @JSONField(name = "items")
    private java.util.List<AlibabaAlscUnionElemePromotionStorepromotionQueryPromotionItem> items;
    
    /**
     * The identifier of the taobao seller
     *
     */
    @JSONField(name = "shop_id")
    private String shopId;
    
    /**
     * 一级类目名称
     *
     */
    @JSONField(name = "category_1_name")
    private String category1Name;
    
    /**
     * 佣金金额，单位分
     *
     */
    @JSONField(name = "commission")
    private Long commission;
    
    /**
     * 优惠tag
     *
     */
    @JSONField(name = "discount_tags")
    private java.util.List<String> discountTags;
    
    /**
     * 配送费
     *
     */
    @JSONField(name = "delivery_fee")
    private String deliveryFee;
    
    public String getTitle() {
        return this.title;
    }
    
    public void setTitle(String title) {
        this.title = title;
    }
    
    public String getShopLogo() {
        return this.shopLogo;
    }
    
    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }
    
    /**
     * This is text, not a number: "1000+" cannot go through Long.parseLong without stripping the
     * plus sign, and "0" stands for no sales.
     */
    public String getIndistinctMonthlySales() {
        return this.indistinctMonthlySales;
    }
    
    public void setIndistinctMonthlySales(String indistinctMonthlySales) {
        this.indistinctMonthlySales = indistinctMonthlySales;
    }
    
    /**
     * This is a percentage as text, so "5.5" means 5.5 percent, or 0.055 after dividing by 100.
     * Parse it with BigDecimal to keep the decimals exact.
     */
    public String getCommissionRate() {
        return this.commissionRate;
    }
    
    public void setCommissionRate(String commissionRate) {
        this.commissionRate = commissionRate;
    }
    
    public String getBizType() {
        return this.bizType;
    }
    
    public void setBizType(String bizType) {
        this.bizType = bizType;
    }
    
    /**
     * The Query activity bean carries cents and second-based timestamps. It stays null when the
     * payload has no activity key.
     */
    public AlibabaAlscUnionElemePromotionStorepromotionQueryPromotionActivity getActivity() {
        return this.activity;
    }
    
    public void setActivity(AlibabaAlscUnionElemePromotionStorepromotionQueryPromotionActivity activity) {
        this.activity = activity;
    }
    
    public AlibabaAlscUnionElemePromotionStorepromotionQueryPromotionLink getLink() {
        return this.link;
    }
    
    public void setLink(AlibabaAlscUnionElemePromotionStorepromotionQueryPromotionLink link) {
        this.link = link;
    }
    
    public String getCategory1Id() {
        return this.category1Id;
    }
    
    public void setCategory1Id(String category1Id) {
        this.category1Id = category1Id;
    }
    
    /**
     * Stored as a Long with no unit given in this class, so it can be null and must be checked
     * before unboxing.
     */
    public Long getDeliveryDistance() {
        return this.deliveryDistance;
    }
    
    public void setDeliveryDistance(Long deliveryDistance) {
        this.deliveryDistance = deliveryDistance;
    }
    
    /**
     * The delivery time is a Long count with no unit stated here. A null means the key was missing
     * or null.
     */
    public Long getDeliveryTime() {
        return this.deliveryTime;
    }
    
    public void setDeliveryTime(Long deliveryTime) {
        this.deliveryTime = deliveryTime;
    }
    
    public String getDeliveryPrice() {
        return this.deliveryPrice;
    }
    
    public void setDeliveryPrice(String deliveryPrice) {
        this.deliveryPrice = deliveryPrice;
    }
    
    /**
     * Returns the live list, so adding to it changes this object. It may be null rather than
     * empty.
     */
    public java.util.List<String> getRecommendReasons() {
        return this.recommendReasons;
    }
    
    public void setRecommendReasons(java.util.List<String> recommendReasons) {
        this.recommendReasons = recommendReasons;
    }
    
    public String getServiceRating() {
        return this.serviceRating;
    }
    
    public void setServiceRating(String serviceRating) {
        this.serviceRating = serviceRating;
    }
    
    /**
     * Elements are Query-variant items, not the Get-variant items of the single-store result.
     * Because of generic invariance, the two lists cannot be assigned to each other.
     */
    public java.util.List<AlibabaAlscUnionElemePromotionStorepromotionQueryPromotionItem> getItems() {
        return this.items;
    }
    
    public void setItems(java.util.List<AlibabaAlscUnionElemePromotionStorepromotionQueryPromotionItem> items) {
        this.items = items;
    }
    
    /**
     * This field exists only in the query result type, not the single-store one, so code handling
     * both must not rely on it.
     */
    public String getShopId() {
        return this.shopId;
    }
    
    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
    
    public String getCategory1Name() {
        return this.category1Name;
    }
    
    public void setCategory1Name(String category1Name) {
        this.category1Name = category1Name;
    }
    
    /**
     * Commission is an absolute amount in cents, unlike commissionRate. A value of 350 means 3.50,
     * as given by BigDecimal.valueOf(350, 2).
     */
    public Long getCommission() {
        return this.commission;
    }
    
    public void setCommission(Long commission) {
        this.commission = commission;
    }
    
    /**
     * Discount tags come back as the stored list reference, possibly null.
     */
    public java.util.List<String> getDiscountTags() {
        return this.discountTags;
    }
    
    public void setDiscountTags(java.util.List<String> discountTags) {
        this.discountTags = discountTags;
    }
    
    /**
     * Kept as a string alongside deliveryPrice. The class relates it neither to that field nor to
     * deliveryDistance.
     */
    public String getDeliveryFee() {
        return this.deliveryFee;
    }
    
    public void setDeliveryFee(String deliveryFee) {
        this.deliveryFee = deliveryFee;
    }
    
}
