/*
 * Holds one item's detail record in the shape fastjson reads and writes it. Each @JSONField ties a
 * snake_case JSON key to a camelCase field, so renaming a Java field leaves the wire format alone,
 * but editing a name string changes which key fills the field. Nested objects and lists use other
 * domain classes, and fastjson fills them from the matching JSON objects and arrays. Every field
 * is a boxed type or a reference, so a key missing from the input leaves null there. The accessors
 * only read and assign, with no checks or copies.
 */
package com.taobao.top.defaultability.domain;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class AlibabaAlscUnionKbItemDetailGetKbItemDetailDto implements Serializable{

    /**
     * itemId is a String here, while AlibabaAlscUnionKbItemPromotionKbItemPromotionDTO types
     * item_id as Long, so moving an id between the two needs a conversion.
     */
    @JSONField(name = "item_id")
    private String itemId;

    @JSONField(name = "title")
    private String title;

    @JSONField(name = "sub_title")
    private String subTitle;

    @JSONField(name = "main_picture")
    private String mainPicture;

    /**
     * The setter stores the caller's list itself, so later changes to that list show through
     * getImages. A missing key gives null, which is not the same as an empty list.
     */
    @JSONField(name = "images")
    private List<AlibabaAlscUnionKbItemDetailGetImageDto> images;

    /**
     * Sale start and end are Long values passed through as received. No unit or time zone is
     * applied here, and nothing checks that start comes before end.
     */
    @JSONField(name = "sale_start_time")
    private Long saleStartTime;

    @JSONField(name = "sale_end_time")
    private Long saleEndTime;

    /**
     * Price fields named in cents are whole Long numbers with no division or formatting here, so
     * 1990 stays 1990. Turning it into a display amount is left to the caller.
     */
    @JSONField(name = "original_price_cent")
    private Long originalPriceCent;

    @JSONField(name = "activity_price_cent")
    private Long activityPriceCent;

    @JSONField(name = "total_sales")
    private Long totalSales;

    @JSONField(name = "stock")
    private Long stock;

    @JSONField(name = "apply_shop_count")
    private Long applyShopCount;

    /**
     * discount is a String that is never parsed or checked against the two prices above.
     */
    @JSONField(name = "discount")
    private String discount;

    @JSONField(name = "item_detail")
    private AlibabaAlscUnionKbItemDetailGetItemDetail itemDetail;

    @JSONField(name = "item_sub_type")
    private String itemSubType;

    @JSONField(name = "use_times")
    private Long useTimes;

    /**
     * A JSON array such as [1, 2] becomes a list of two Integer values. Those are city ids as
     * numbers, whereas the request class carries city_id as a String.
     */
    @JSONField(name = "apply_city_ids")
    private List<Integer> applyCityIds;

    /**
     * needPhone has three states: true, false and null for an absent key. Unboxing it directly, as
     * in if (dto.getNeedPhone()), throws NullPointerException when it is null.
     */
    @JSONField(name = "need_phone")
    private Boolean needPhone;

    /**
     * Category ids and names are separate Strings, and nothing here keeps an id consistent with
     * its name.
     */
    @JSONField(name = "tb_category_2_id")
    private String tbCategory2Id;

    @JSONField(name = "tb_category_2_name")
    private String tbCategory2Name;

    @JSONField(name = "tb_category_3_id")
    private String tbCategory3Id;

    @JSONField(name = "tb_category_3_name")
    private String tbCategory3Name;

    @JSONField(name = "buy_limit")
    private Long buyLimit;

    /**
     * The element type here is AlibabaAlscUnionKbItemDetailGetInteger, not the image DTO used by
     * images and shop_environment_images, so this list cannot be handed where those are expected
     * without converting.
     */
    @JSONField(name = "shop_item_images")
    private List<AlibabaAlscUnionKbItemDetailGetInteger> shopItemImages;

    @JSONField(name = "shop_environment_images")
    private List<AlibabaAlscUnionKbItemDetailGetImageDto> shopEnvironmentImages;

    /**
     * itemType is a Long while itemSubType is a String, so code comparing the two must convert one
     * of them.
     */
    @JSONField(name = "item_type")
    private Long itemType;

    /**
     * brand is a nested object left null when the key is absent, so chained getter calls need a
     * null check first.
     */
    @JSONField(name = "brand")
    private AlibabaAlscUnionKbItemDetailGetBrand brand;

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

    public String getSubTitle() {
        return this.subTitle;
    }
    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getMainPicture() {
        return this.mainPicture;
    }
    public void setMainPicture(String mainPicture) {
        this.mainPicture = mainPicture;
    }

    public List<AlibabaAlscUnionKbItemDetailGetImageDto> getImages() {
        return this.images;
    }
    public void setImages(List<AlibabaAlscUnionKbItemDetailGetImageDto> images) {
        this.images = images;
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

    public Long getApplyShopCount() {
        return this.applyShopCount;
    }
    public void setApplyShopCount(Long applyShopCount) {
        this.applyShopCount = applyShopCount;
    }

    public String getDiscount() {
        return this.discount;
    }
    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public AlibabaAlscUnionKbItemDetailGetItemDetail getItemDetail() {
        return this.itemDetail;
    }
    public void setItemDetail(AlibabaAlscUnionKbItemDetailGetItemDetail itemDetail) {
        this.itemDetail = itemDetail;
    }

    public String getItemSubType() {
        return this.itemSubType;
    }
    public void setItemSubType(String itemSubType) {
        this.itemSubType = itemSubType;
    }

    public Long getUseTimes() {
        return this.useTimes;
    }
    public void setUseTimes(Long useTimes) {
        this.useTimes = useTimes;
    }

    public List<Integer> getApplyCityIds() {
        return this.applyCityIds;
    }
    public void setApplyCityIds(List<Integer> applyCityIds) {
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

    public Long getBuyLimit() {
        return this.buyLimit;
    }
    public void setBuyLimit(Long buyLimit) {
        this.buyLimit = buyLimit;
    }

    public List<AlibabaAlscUnionKbItemDetailGetInteger> getShopItemImages() {
        return this.shopItemImages;
    }
    public void setShopItemImages(List<AlibabaAlscUnionKbItemDetailGetInteger> shopItemImages) {
        this.shopItemImages = shopItemImages;
    }

    public List<AlibabaAlscUnionKbItemDetailGetImageDto> getShopEnvironmentImages() {
        return this.shopEnvironmentImages;
    }
    public void setShopEnvironmentImages(List<AlibabaAlscUnionKbItemDetailGetImageDto> shopEnvironmentImages) {
        this.shopEnvironmentImages = shopEnvironmentImages;
    }

    public Long getItemType() {
        return this.itemType;
    }
    public void setItemType(Long itemType) {
        this.itemType = itemType;
    }

    public AlibabaAlscUnionKbItemDetailGetBrand getBrand() {
        return this.brand;
    }
    public void setBrand(AlibabaAlscUnionKbItemDetailGetBrand brand) {
        this.brand = brand;
    }

}
