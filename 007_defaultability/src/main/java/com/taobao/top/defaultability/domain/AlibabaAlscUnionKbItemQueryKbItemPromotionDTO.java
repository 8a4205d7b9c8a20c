/*
 * Holds one item from a promotion query result: its id, title and picture, four price amounts, two
 * sales counts and a nested link object, each tied by @JSONField to its snake_case key. The
 * amounts are Long values named in cents, and the sales figures are Long counts. Nothing here
 * computes one value from another. Fields stay null when keys are missing.
 */
package com.taobao.top.defaultability.domain;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class AlibabaAlscUnionKbItemQueryKbItemPromotionDTO implements Serializable{

    @JSONField(name = "item_id")
    private String itemId;

    @JSONField(name = "title")
    private String title;

    @JSONField(name = "main_picture")
    private String mainPicture;

    /**
     * The four price fields are independent. An activity price of 1500 and a coupon price of 300
     * do not set priceWithCouponCent to 1200, because that value comes only from the input.
     */
    @JSONField(name = "original_price_cent")
    private Long originalPriceCent;

    @JSONField(name = "activity_price_cent")
    private Long activityPriceCent;

    @JSONField(name = "price_with_coupon_cent")
    private Long priceWithCouponCent;

    @JSONField(name = "coupon_price_cent")
    private Long couponPriceCent;

    /**
     * ninetySales and totalSales are separate counts, and nothing keeps ninetySales at or below
     * totalSales.
     */
    @JSONField(name = "ninety_sales")
    private Long ninetySales;

    @JSONField(name = "total_sales")
    private Long totalSales;

    /**
     * link is null when the key is absent, so a call like getLink().getAlipaySchemeUrl() needs a
     * null check on getLink() first.
     */
    @JSONField(name = "link")
    private AlibabaAlscUnionKbItemQueryPromotionLink link;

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

    public Long getOriginalPriceCent() {
        return this.originalPriceCent;
    }
    public void setOriginalPriceCent(Long originalPriceCent) {
        this.originalPriceCent = originalPriceCent;
    }

    public Long getActivityPriceCent() {
        return this.activityPriceCent;
    }
    public void setActivityPriceCent(Long activityPriceCent) {
        this.activityPriceCent = activityPriceCent;
    }

    public Long getPriceWithCouponCent() {
        return this.priceWithCouponCent;
    }
    public void setPriceWithCouponCent(Long priceWithCouponCent) {
        this.priceWithCouponCent = priceWithCouponCent;
    }

    public Long getCouponPriceCent() {
        return this.couponPriceCent;
    }
    public void setCouponPriceCent(Long couponPriceCent) {
        this.couponPriceCent = couponPriceCent;
    }

    public Long getNinetySales() {
        return this.ninetySales;
    }
    public void setNinetySales(Long ninetySales) {
        this.ninetySales = ninetySales;
    }

    public Long getTotalSales() {
        return this.totalSales;
    }
    public void setTotalSales(Long totalSales) {
        this.totalSales = totalSales;
    }

    public AlibabaAlscUnionKbItemQueryPromotionLink getLink() {
        return this.link;
    }
    public void setLink(AlibabaAlscUnionKbItemQueryPromotionLink link) {
        this.link = link;
    }

}
