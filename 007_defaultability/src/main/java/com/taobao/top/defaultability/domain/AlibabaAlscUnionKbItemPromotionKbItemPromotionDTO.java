/*
 * Holds one promotion record for an item as fastjson maps it from snake_case keys, mixing Long
 * counts and times with String amounts. Unlike the detail DTO, item_id is a Long here, and prices
 * are Strings rather than cent counts, so values moving between the two classes need conversion.
 * All fields are boxed or references, so missing keys stay null, and the accessors only read and
 * assign.
 */
package com.taobao.top.defaultability.domain;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class AlibabaAlscUnionKbItemPromotionKbItemPromotionDTO implements Serializable{

    /**
     * The sale end time here and the sale start time further down are Long values with no unit
     * applied. The class does not check that start precedes end.
     */
    @JSONField(name = "item_sale_end_time")
    private Long itemSaleEndTime;

    /**
     * originalPrice, price and discount are Strings. Values such as "20.00" and "15.00" are
     * neither compared nor used to derive discount, which comes only from the input.
     */
    @JSONField(name = "original_price")
    private String originalPrice;

    /**
     * The key here is wx_app_id, while AlibabaAlscUnionKbItemPromotionShareCreateExtendDTO uses
     * wx_appid. JSON shaped for one class therefore leaves the other's field null.
     */
    @JSONField(name = "wx_app_id")
    private String wxAppId;

    @JSONField(name = "discount")
    private String discount;

    @JSONField(name = "title")
    private String title;

    /**
     * thirtySoldQuantity and totalSales are separate counts from the input, and no relation
     * between them is enforced.
     */
    @JSONField(name = "thirty_sold_quantity")
    private Long thirtySoldQuantity;

    /**
     * A JSON item_id is read into a Long here, whereas the detail and query DTOs keep it as a
     * String.
     */
    @JSONField(name = "item_id")
    private Long itemId;

    @JSONField(name = "price")
    private String price;

    @JSONField(name = "image_url")
    private String imageUrl;

    @JSONField(name = "wx_path")
    private String wxPath;

    /**
     * commission and bonusCommission are Strings that are never summed or parsed here.
     */
    @JSONField(name = "commission")
    private String commission;

    @JSONField(name = "apply_shop_num")
    private Long applyShopNum;

    @JSONField(name = "stock")
    private Long stock;

    @JSONField(name = "item_sale_start_time")
    private Long itemSaleStartTime;

    /**
     * validCities holds Strings, whereas the detail DTO lists apply_city_ids as Integers. Matching
     * cities across the two needs a conversion.
     */
    @JSONField(name = "valid_cities")
    private List<String> validCities;

    @JSONField(name = "bonus_commission")
    private String bonusCommission;

    @JSONField(name = "total_sales")
    private Long totalSales;

    @JSONField(name = "item_type")
    private Long itemType;

    public Long getItemSaleEndTime() {
        return this.itemSaleEndTime;
    }
    public void setItemSaleEndTime(Long itemSaleEndTime) {
        this.itemSaleEndTime = itemSaleEndTime;
    }

    public String getOriginalPrice() {
        return this.originalPrice;
    }
    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getWxAppId() {
        return this.wxAppId;
    }
    public void setWxAppId(String wxAppId) {
        this.wxAppId = wxAppId;
    }

    public String getDiscount() {
        return this.discount;
    }
    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getTitle() {
        return this.title;
    }
    public void setTitle(String title) {
        this.title = title;
    }

    public Long getThirtySoldQuantity() {
        return this.thirtySoldQuantity;
    }
    public void setThirtySoldQuantity(Long thirtySoldQuantity) {
        this.thirtySoldQuantity = thirtySoldQuantity;
    }

    public Long getItemId() {
        return this.itemId;
    }
    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public String getPrice() {
        return this.price;
    }
    public void setPrice(String price) {
        this.price = price;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getWxPath() {
        return this.wxPath;
    }
    public void setWxPath(String wxPath) {
        this.wxPath = wxPath;
    }

    public String getCommission() {
        return this.commission;
    }
    public void setCommission(String commission) {
        this.commission = commission;
    }

    public Long getApplyShopNum() {
        return this.applyShopNum;
    }
    public void setApplyShopNum(Long applyShopNum) {
        this.applyShopNum = applyShopNum;
    }

    public Long getStock() {
        return this.stock;
    }
    public void setStock(Long stock) {
        this.stock = stock;
    }

    public Long getItemSaleStartTime() {
        return this.itemSaleStartTime;
    }
    public void setItemSaleStartTime(Long itemSaleStartTime) {
        this.itemSaleStartTime = itemSaleStartTime;
    }

    public List<String> getValidCities() {
        return this.validCities;
    }
    public void setValidCities(List<String> validCities) {
        this.validCities = validCities;
    }

    public String getBonusCommission() {
        return this.bonusCommission;
    }
    public void setBonusCommission(String bonusCommission) {
        this.bonusCommission = bonusCommission;
    }

    public Long getTotalSales() {
        return this.totalSales;
    }
    public void setTotalSales(Long totalSales) {
        this.totalSales = totalSales;
    }

    public Long getItemType() {
        return this.itemType;
    }
    public void setItemType(Long itemType) {
        this.itemType = itemType;
    }

}
