/*
 * Describes one store's promotion as returned by the single-store lookup, bound by fastjson
 * through each field's JSONField key. Sales, commission rate, prices and rating arrive as strings.
 * Activity and link are nested beans, while items, recommendReasons and discountTags are lists.
 * Every getter returns the stored reference and every setter stores the one it is given, so nested
 * objects and lists are shared with whoever set them, not copied.
 */
package com.taobao.top.defaultability.domain;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class AlibabaAlscUnionElemePromotionStorepromotionGetStorePromotionDto implements Serializable{
    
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
     * 商家或商品的模糊月销量,返回值参考：数值表示，例：1000+、即1000+销量，“0”表示无销量
     *
     */
    @JSONField(name = "indistinct_monthly_sales")
    private String indistinctMonthlySales;
    
    /**
     * 商家返佣比例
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
    private AlibabaAlscUnionElemePromotionStorepromotionGetPromotionActivity activity;
    
    /**
     * 访问商家或商品的链接
     *
     */
    @JSONField(name = "link")
    private AlibabaAlscUnionElemePromotionStorepromotionGetPromotionLink link;
    
    /**
     * 一级类目ID
     *
     */
    @JSONField(name = "category_1_id")
    private String category1Id;
    
    /**
     * 配送价格
     *
     */
    @JSONField(name = "delivery_price")
    private String deliveryPrice;
    
    /**
     * 商品推荐理由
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
    private java.util.List<AlibabaAlscUnionElemePromotionStorepromotionGetPromotionItem> items;
    
    /**
     * 一级类目名称
     *
     */
    @JSONField(name = "category_1_name")
    private String category1Name;
    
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
     * The value is kept as text because it can carry a suffix: Integer.parseInt("1000+") throws
     * NumberFormatException, so strip the plus sign before any numeric use. "0" stands for no
     * sales.
     */
    public String getIndistinctMonthlySales() {
        return this.indistinctMonthlySales;
    }
    
    public void setIndistinctMonthlySales(String indistinctMonthlySales) {
        this.indistinctMonthlySales = indistinctMonthlySales;
    }
    
    /**
     * This is held as a string with no unit or format fixed by this class. Any arithmetic needs an
     * explicit parse such as new BigDecimal(rate), which keeps the decimal digits exact.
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
     * The activity type is the Get variant, not the Query variant used by the paged listing, so
     * objects from the two endpoints are not interchangeable.
     */
    public AlibabaAlscUnionElemePromotionStorepromotionGetPromotionActivity getActivity() {
        return this.activity;
    }
    
    public void setActivity(AlibabaAlscUnionElemePromotionStorepromotionGetPromotionActivity activity) {
        this.activity = activity;
    }
    
    /**
     * Like activity, this link type belongs to the single-store response. It stays null when the
     * parsed payload has no link key.
     */
    public AlibabaAlscUnionElemePromotionStorepromotionGetPromotionLink getLink() {
        return this.link;
    }
    
    public void setLink(AlibabaAlscUnionElemePromotionStorepromotionGetPromotionLink link) {
        this.link = link;
    }
    
    public String getCategory1Id() {
        return this.category1Id;
    }
    
    public void setCategory1Id(String category1Id) {
        this.category1Id = category1Id;
    }
    
    public String getDeliveryPrice() {
        return this.deliveryPrice;
    }
    
    public void setDeliveryPrice(String deliveryPrice) {
        this.deliveryPrice = deliveryPrice;
    }
    
    /**
     * Returns the list itself, so appending to it changes this object. It can also be null rather
     * than empty, so check before iterating.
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
     * Each element is a Get-variant item bean. No default empty list is assigned, so test for null
     * first.
     */
    public java.util.List<AlibabaAlscUnionElemePromotionStorepromotionGetPromotionItem> getItems() {
        return this.items;
    }
    
    public void setItems(java.util.List<AlibabaAlscUnionElemePromotionStorepromotionGetPromotionItem> items) {
        this.items = items;
    }
    
    public String getCategory1Name() {
        return this.category1Name;
    }
    
    public void setCategory1Name(String category1Name) {
        this.category1Name = category1Name;
    }
    
    public java.util.List<String> getDiscountTags() {
        return this.discountTags;
    }
    
    public void setDiscountTags(java.util.List<String> discountTags) {
        this.discountTags = discountTags;
    }
    
    /**
     * Delivery fee and delivery price are separate string fields, and nothing here relates one to
     * the other.
     */
    public String getDeliveryFee() {
        return this.deliveryFee;
    }
    
    public void setDeliveryFee(String deliveryFee) {
        this.deliveryFee = deliveryFee;
    }
    
}
