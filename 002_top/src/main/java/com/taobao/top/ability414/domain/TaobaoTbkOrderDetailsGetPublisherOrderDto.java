/*
 * Holds one order record that fastjson reads from or writes to JSON, with each field bound to the
 * snake_case key named in its @JSONField annotation rather than to its Java name. Prices, fees,
 * rates and times are kept as strings, and counts, ids and flags as Long, so the class does no
 * parsing, rounding or date handling; callers convert values themselves. Two fields hold lists of
 * the service-fee and subsidy-detail types defined alongside, and two hold single nested objects,
 * so one JSON object decodes into a small tree. Every getter only returns its field and every
 * setter only assigns it, so any field can be null and no call order is required.
 */
package com.taobao.top.ability414.domain;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, so instances can go through Java serialization. That succeeds only if
 * the nested objects, the lists and their elements held at that moment are serializable too;
 * otherwise writeObject throws NotSerializableException.
 */
public class TaobaoTbkOrderDetailsGetPublisherOrderDto implements Serializable {
    /**
     * Times are kept as the raw text sent in the JSON. Comparing or sorting them as strings orders
     * them correctly only if every value uses the same fixed-width format, and nothing here
     * enforces that.
     */
    @JSONField(name = "tb_paid_time")
    private String tbPaidTime;
    @JSONField(name = "tk_paid_time")
    private String tkPaidTime;
    /**
     * Money amounts are strings, so no decimal digits are lost to binary floating point. Parsing
     * "0.10" with new BigDecimal keeps the exact value and scale 2, while Double.parseDouble gives
     * only the nearest binary fraction.
     */
    @JSONField(name = "pay_price")
    private String payPrice;
    @JSONField(name = "pub_share_fee")
    private String pubShareFee;
    /**
     * Order ids are strings rather than Long, so values are kept digit for digit and are never
     * turned into numbers here. Compare them with equals, not ==.
     */
    @JSONField(name = "trade_id")
    private String tradeId;
    /**
     * Long rather than long, so a missing key leaves null instead of 0. Unboxing it, as in long r
     * = getTkOrderRole(), then throws NullPointerException.
     */
    @JSONField(name = "tk_order_role")
    private Long tkOrderRole;
    @JSONField(name = "tk_earning_time")
    private String tkEarningTime;
    /**
     * Compare ids such as this one with equals. == on two Long objects compares references, and
     * two Long objects that both hold 1000 need not be the same object, so == can return false for
     * equal ids.
     */
    @JSONField(name = "adzone_id")
    private Long adzoneId;
    /**
     * Rates are plain strings too. No unit or scale is applied here, so whether a value is a
     * fraction or a percentage is left to whoever reads it.
     */
    @JSONField(name = "pub_share_rate")
    private String pubShareRate;
    @JSONField(name = "unid")
    private String unid;
    /**
     * A null here means the key was absent, which is distinct from any number the JSON sent; test
     * for null before comparing with a constant.
     */
    @JSONField(name = "refund_tag")
    private Long refundTag;
    @JSONField(name = "subsidy_rate")
    private String subsidyRate;
    @JSONField(name = "tk_total_rate")
    private String tkTotalRate;
    @JSONField(name = "item_category_name")
    private String itemCategoryName;
    @JSONField(name = "seller_nick")
    private String sellerNick;
    @JSONField(name = "pub_id")
    private Long pubId;
    @JSONField(name = "alimama_rate")
    private String alimamaRate;
    @JSONField(name = "subsidy_type")
    private String subsidyType;
    @JSONField(name = "item_img")
    private String itemImg;
    @JSONField(name = "pub_share_pre_fee")
    private String pubSharePreFee;
    @JSONField(name = "alipay_total_price")
    private String alipayTotalPrice;
    @JSONField(name = "item_title")
    private String itemTitle;
    @JSONField(name = "site_name")
    private String siteName;
    /**
     * Decoding {"item_num":2} sets itemNum to 2L. If the key is absent, the field keeps its
     * default of null rather than becoming 0.
     */
    @JSONField(name = "item_num")
    private Long itemNum;
    @JSONField(name = "subsidy_fee")
    private String subsidyFee;
    @JSONField(name = "alimama_share_fee")
    private String alimamaShareFee;
    /**
     * Held next to tradeId as a separate string; the class neither links the two nor checks
     * whether they differ.
     */
    @JSONField(name = "trade_parent_id")
    private String tradeParentId;
    @JSONField(name = "order_type")
    private String orderType;
    @JSONField(name = "tk_create_time")
    private String tkCreateTime;
    @JSONField(name = "flow_source")
    private String flowSource;
    @JSONField(name = "terminal_type")
    private String terminalType;
    @JSONField(name = "click_time")
    private String clickTime;
    /**
     * The status arrives as a number and is stored as an unvalidated Long, so any value, including
     * one the caller does not expect, is kept as is.
     */
    @JSONField(name = "tk_status")
    private Long tkStatus;
    @JSONField(name = "item_price")
    private String itemPrice;
    @JSONField(name = "item_id")
    private String itemId;
    @JSONField(name = "adzone_name")
    private String adzoneName;
    @JSONField(name = "total_commission_rate")
    private String totalCommissionRate;
    @JSONField(name = "item_link")
    private String itemLink;
    @JSONField(name = "site_id")
    private Long siteId;
    @JSONField(name = "seller_shop_title")
    private String sellerShopTitle;
    @JSONField(name = "income_rate")
    private String incomeRate;
    @JSONField(name = "total_commission_fee")
    private String totalCommissionFee;
    @JSONField(name = "special_id")
    private Long specialId;
    @JSONField(name = "relation_id")
    private Long relationId;
    /**
     * Amounts that may not apply to an order simply stay null when the key is missing; nothing
     * here substitutes zero.
     */
    @JSONField(name = "deposit_price")
    private String depositPrice;
    @JSONField(name = "tb_deposit_time")
    private String tbDepositTime;
    @JSONField(name = "tk_deposit_time")
    private String tkDepositTime;
    @JSONField(name = "tp_order_id")
    private String tpOrderId;
    /**
     * Decoded as a list of the service-fee type below. When the key is absent the field is null
     * rather than an empty list, so check for null before iterating.
     */
    @JSONField(name = "service_fee_dto_list")
    private List<TaobaoTbkOrderDetailsGetServiceFeeDTO> serviceFeeDtoList;
    @JSONField(name = "item_category_level2_name")
    private String itemCategoryLevel2Name;
    @JSONField(name = "marketing_type")
    private String marketingType;
    @JSONField(name = "modified_time")
    private String modifiedTime;
    @JSONField(name = "talent_pid")
    private String talentPid;
    @JSONField(name = "tb_gmv_total_price")
    private String tbGmvTotalPrice;
    @JSONField(name = "extra_mkt_id")
    private String extraMktId;
    @JSONField(name = "untts")
    private String untts;
    @JSONField(name = "pub_share_pre_fee_for_commission")
    private String pubSharePreFeeForCommission;
    @JSONField(name = "pub_share_fee_for_commission")
    private String pubShareFeeForCommission;
    /**
     * Each element is the subsidy-detail type below, whose subsidy_type, subsidy_rate and
     * subsidy_fee keys repeat keys of this order-level class. The two levels are filled
     * independently, and nothing keeps them in agreement.
     */
    @JSONField(name = "subsidy_info_dto_list")
    private List<TaobaoTbkOrderDetailsGetSubsidyDetailDTO> subsidyInfoDtoList;
    @JSONField(name = "pub_share_rate_for_sdy")
    private String pubShareRateForSdy;
    @JSONField(name = "tk_total_rate_for_sdy")
    private String tkTotalRateForSdy;
    @JSONField(name = "pub_share_pre_fee_for_sdy")
    private String pubSharePreFeeForSdy;
    @JSONField(name = "pub_share_fee_for_sdy")
    private String pubShareFeeForSdy;
    /**
     * A nested JSON object decoded into a separate type. It stays null when the key is missing, so
     * a chained call such as getAlimmShareInfoDto().getX() needs a null guard first.
     */
    @JSONField(name = "alimm_share_info_dto")
    private TaobaoTbkOrderDetailsGetAlimmShareInfoDTO alimmShareInfoDto;
    @JSONField(name = "platform_special_service_rate")
    private String platformSpecialServiceRate;
    @JSONField(name = "platform_special_service_fee")
    private String platformSpecialServiceFee;
    /**
     * Same rule as the other nested object: it is null unless the key was present, and it is only
     * set or read as a whole reference.
     */
    @JSONField(name = "platform_special_share_info_dto")
    private TaobaoTbkOrderDetailsGetPlatformSpecialShareInfoDTO platformSpecialShareInfoDto;

    
    /**
     * Returns the stored text unchanged. Fastjson pairs this getter with the annotated field, so
     * serialization writes the value under the snake_case key, and under fastjson's default
     * settings a null value is left out of the output.
     */
    public String getTbPaidTime() {
        return this.tbPaidTime;
    }
    
    /**
     * Stores the argument as given, null included. Because no setter checks anything, a record can
     * hold any mix of filled and null fields.
     */
    public void setTbPaidTime(String tbPaidTime) {
        this.tbPaidTime = tbPaidTime;
    }
    
    public String getTkPaidTime() {
        return this.tkPaidTime;
    }
    
    public void setTkPaidTime(String tkPaidTime) {
        this.tkPaidTime = tkPaidTime;
    }
    
    /**
     * Returns text, so adding two prices with + joins strings: "1.50" + "2.00" gives "1.502.00".
     * Parse each to BigDecimal first, which gives 3.50.
     */
    public String getPayPrice() {
        return this.payPrice;
    }
    
    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }
    
    public String getPubShareFee() {
        return this.pubShareFee;
    }
    
    public void setPubShareFee(String pubShareFee) {
        this.pubShareFee = pubShareFee;
    }
    
    public String getTradeId() {
        return this.tradeId;
    }
    
    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }
    
    public Long getTkOrderRole() {
        return this.tkOrderRole;
    }
    
    public void setTkOrderRole(Long tkOrderRole) {
        this.tkOrderRole = tkOrderRole;
    }
    
    public String getTkEarningTime() {
        return this.tkEarningTime;
    }
    
    public void setTkEarningTime(String tkEarningTime) {
        this.tkEarningTime = tkEarningTime;
    }
    
    public Long getAdzoneId() {
        return this.adzoneId;
    }
    
    public void setAdzoneId(Long adzoneId) {
        this.adzoneId = adzoneId;
    }
    
    public String getPubShareRate() {
        return this.pubShareRate;
    }
    
    public void setPubShareRate(String pubShareRate) {
        this.pubShareRate = pubShareRate;
    }
    
    public String getUnid() {
        return this.unid;
    }
    
    public void setUnid(String unid) {
        this.unid = unid;
    }
    
    public Long getRefundTag() {
        return this.refundTag;
    }
    
    public void setRefundTag(Long refundTag) {
        this.refundTag = refundTag;
    }
    
    public String getSubsidyRate() {
        return this.subsidyRate;
    }
    
    public void setSubsidyRate(String subsidyRate) {
        this.subsidyRate = subsidyRate;
    }
    
    public String getTkTotalRate() {
        return this.tkTotalRate;
    }
    
    public void setTkTotalRate(String tkTotalRate) {
        this.tkTotalRate = tkTotalRate;
    }
    
    public String getItemCategoryName() {
        return this.itemCategoryName;
    }
    
    public void setItemCategoryName(String itemCategoryName) {
        this.itemCategoryName = itemCategoryName;
    }
    
    public String getSellerNick() {
        return this.sellerNick;
    }
    
    public void setSellerNick(String sellerNick) {
        this.sellerNick = sellerNick;
    }
    
    public Long getPubId() {
        return this.pubId;
    }
    
    public void setPubId(Long pubId) {
        this.pubId = pubId;
    }
    
    public String getAlimamaRate() {
        return this.alimamaRate;
    }
    
    public void setAlimamaRate(String alimamaRate) {
        this.alimamaRate = alimamaRate;
    }
    
    public String getSubsidyType() {
        return this.subsidyType;
    }
    
    public void setSubsidyType(String subsidyType) {
        this.subsidyType = subsidyType;
    }
    
    public String getItemImg() {
        return this.itemImg;
    }
    
    public void setItemImg(String itemImg) {
        this.itemImg = itemImg;
    }
    
    public String getPubSharePreFee() {
        return this.pubSharePreFee;
    }
    
    public void setPubSharePreFee(String pubSharePreFee) {
        this.pubSharePreFee = pubSharePreFee;
    }
    
    public String getAlipayTotalPrice() {
        return this.alipayTotalPrice;
    }
    
    public void setAlipayTotalPrice(String alipayTotalPrice) {
        this.alipayTotalPrice = alipayTotalPrice;
    }
    
    public String getItemTitle() {
        return this.itemTitle;
    }
    
    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }
    
    public String getSiteName() {
        return this.siteName;
    }
    
    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }
    
    /**
     * Returns the boxed value. Arithmetic such as getItemNum() * 3 gives 6 when itemNum is 2L, but
     * it unboxes the Long and so throws NullPointerException if the key was absent.
     */
    public Long getItemNum() {
        return this.itemNum;
    }
    
    public void setItemNum(Long itemNum) {
        this.itemNum = itemNum;
    }
    
    public String getSubsidyFee() {
        return this.subsidyFee;
    }
    
    public void setSubsidyFee(String subsidyFee) {
        this.subsidyFee = subsidyFee;
    }
    
    public String getAlimamaShareFee() {
        return this.alimamaShareFee;
    }
    
    public void setAlimamaShareFee(String alimamaShareFee) {
        this.alimamaShareFee = alimamaShareFee;
    }
    
    public String getTradeParentId() {
        return this.tradeParentId;
    }
    
    public void setTradeParentId(String tradeParentId) {
        this.tradeParentId = tradeParentId;
    }
    
    public String getOrderType() {
        return this.orderType;
    }
    
    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
    
    public String getTkCreateTime() {
        return this.tkCreateTime;
    }
    
    public void setTkCreateTime(String tkCreateTime) {
        this.tkCreateTime = tkCreateTime;
    }
    
    public String getFlowSource() {
        return this.flowSource;
    }
    
    public void setFlowSource(String flowSource) {
        this.flowSource = flowSource;
    }
    
    public String getTerminalType() {
        return this.terminalType;
    }
    
    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }
    
    public String getClickTime() {
        return this.clickTime;
    }
    
    public void setClickTime(String clickTime) {
        this.clickTime = clickTime;
    }
    
    /**
     * Writing getTkStatus() == 3 unboxes the Long and so throws NullPointerException when the
     * status was absent, whereas Long.valueOf(3).equals(getTkStatus()) returns false in that case.
     */
    public Long getTkStatus() {
        return this.tkStatus;
    }
    
    public void setTkStatus(Long tkStatus) {
        this.tkStatus = tkStatus;
    }
    
    public String getItemPrice() {
        return this.itemPrice;
    }
    
    public void setItemPrice(String itemPrice) {
        this.itemPrice = itemPrice;
    }
    
    /**
     * Returned as a String even where it looks numeric. Call Long.parseLong yourself if a number
     * is needed; it throws NumberFormatException on text that is not digits.
     */
    public String getItemId() {
        return this.itemId;
    }
    
    public void setItemId(String itemId) {
        this.itemId = itemId;
    }
    
    public String getAdzoneName() {
        return this.adzoneName;
    }
    
    public void setAdzoneName(String adzoneName) {
        this.adzoneName = adzoneName;
    }
    
    public String getTotalCommissionRate() {
        return this.totalCommissionRate;
    }
    
    public void setTotalCommissionRate(String totalCommissionRate) {
        this.totalCommissionRate = totalCommissionRate;
    }
    
    public String getItemLink() {
        return this.itemLink;
    }
    
    public void setItemLink(String itemLink) {
        this.itemLink = itemLink;
    }
    
    public Long getSiteId() {
        return this.siteId;
    }
    
    public void setSiteId(Long siteId) {
        this.siteId = siteId;
    }
    
    public String getSellerShopTitle() {
        return this.sellerShopTitle;
    }
    
    public void setSellerShopTitle(String sellerShopTitle) {
        this.sellerShopTitle = sellerShopTitle;
    }
    
    public String getIncomeRate() {
        return this.incomeRate;
    }
    
    public void setIncomeRate(String incomeRate) {
        this.incomeRate = incomeRate;
    }
    
    public String getTotalCommissionFee() {
        return this.totalCommissionFee;
    }
    
    public void setTotalCommissionFee(String totalCommissionFee) {
        this.totalCommissionFee = totalCommissionFee;
    }
    
    public Long getSpecialId() {
        return this.specialId;
    }
    
    public void setSpecialId(Long specialId) {
        this.specialId = specialId;
    }
    
    public Long getRelationId() {
        return this.relationId;
    }
    
    public void setRelationId(Long relationId) {
        this.relationId = relationId;
    }
    
    public String getDepositPrice() {
        return this.depositPrice;
    }
    
    public void setDepositPrice(String depositPrice) {
        this.depositPrice = depositPrice;
    }
    
    public String getTbDepositTime() {
        return this.tbDepositTime;
    }
    
    public void setTbDepositTime(String tbDepositTime) {
        this.tbDepositTime = tbDepositTime;
    }
    
    public String getTkDepositTime() {
        return this.tkDepositTime;
    }
    
    public void setTkDepositTime(String tkDepositTime) {
        this.tkDepositTime = tkDepositTime;
    }
    
    public String getTpOrderId() {
        return this.tpOrderId;
    }
    
    public void setTpOrderId(String tpOrderId) {
        this.tpOrderId = tpOrderId;
    }
    
    /**
     * Returns the stored list itself, so adding or removing elements through the result changes
     * this record and what it later serializes.
     */
    public List<TaobaoTbkOrderDetailsGetServiceFeeDTO> getServiceFeeDtoList() {
        return this.serviceFeeDtoList;
    }
    
    /**
     * Keeps the caller's list reference, not a copy, so later changes the caller makes to that
     * list also show up in this record.
     */
    public void setServiceFeeDtoList(List<TaobaoTbkOrderDetailsGetServiceFeeDTO> serviceFeeDtoList) {
        this.serviceFeeDtoList = serviceFeeDtoList;
    }
    
    public String getItemCategoryLevel2Name() {
        return this.itemCategoryLevel2Name;
    }
    
    public void setItemCategoryLevel2Name(String itemCategoryLevel2Name) {
        this.itemCategoryLevel2Name = itemCategoryLevel2Name;
    }
    
    public String getMarketingType() {
        return this.marketingType;
    }
    
    public void setMarketingType(String marketingType) {
        this.marketingType = marketingType;
    }
    
    public String getModifiedTime() {
        return this.modifiedTime;
    }
    
    public void setModifiedTime(String modifiedTime) {
        this.modifiedTime = modifiedTime;
    }
    
    public String getTalentPid() {
        return this.talentPid;
    }
    
    public void setTalentPid(String talentPid) {
        this.talentPid = talentPid;
    }
    
    public String getTbGmvTotalPrice() {
        return this.tbGmvTotalPrice;
    }
    
    public void setTbGmvTotalPrice(String tbGmvTotalPrice) {
        this.tbGmvTotalPrice = tbGmvTotalPrice;
    }
    
    public String getExtraMktId() {
        return this.extraMktId;
    }
    
    public void setExtraMktId(String extraMktId) {
        this.extraMktId = extraMktId;
    }
    
    public String getUntts() {
        return this.untts;
    }
    
    public void setUntts(String untts) {
        this.untts = untts;
    }
    
    public String getPubSharePreFeeForCommission() {
        return this.pubSharePreFeeForCommission;
    }
    
    public void setPubSharePreFeeForCommission(String pubSharePreFeeForCommission) {
        this.pubSharePreFeeForCommission = pubSharePreFeeForCommission;
    }
    
    public String getPubShareFeeForCommission() {
        return this.pubShareFeeForCommission;
    }
    
    public void setPubShareFeeForCommission(String pubShareFeeForCommission) {
        this.pubShareFeeForCommission = pubShareFeeForCommission;
    }
    
    /**
     * Same sharing as the service-fee list: the returned list is the stored one, not a copy.
     */
    public List<TaobaoTbkOrderDetailsGetSubsidyDetailDTO> getSubsidyInfoDtoList() {
        return this.subsidyInfoDtoList;
    }
    
    /**
     * Stores the reference passed in; passing null makes later calls to the getter return null.
     */
    public void setSubsidyInfoDtoList(List<TaobaoTbkOrderDetailsGetSubsidyDetailDTO> subsidyInfoDtoList) {
        this.subsidyInfoDtoList = subsidyInfoDtoList;
    }
    
    public String getPubShareRateForSdy() {
        return this.pubShareRateForSdy;
    }
    
    public void setPubShareRateForSdy(String pubShareRateForSdy) {
        this.pubShareRateForSdy = pubShareRateForSdy;
    }
    
    public String getTkTotalRateForSdy() {
        return this.tkTotalRateForSdy;
    }
    
    public void setTkTotalRateForSdy(String tkTotalRateForSdy) {
        this.tkTotalRateForSdy = tkTotalRateForSdy;
    }
    
    public String getPubSharePreFeeForSdy() {
        return this.pubSharePreFeeForSdy;
    }
    
    public void setPubSharePreFeeForSdy(String pubSharePreFeeForSdy) {
        this.pubSharePreFeeForSdy = pubSharePreFeeForSdy;
    }
    
    public String getPubShareFeeForSdy() {
        return this.pubShareFeeForSdy;
    }
    
    public void setPubShareFeeForSdy(String pubShareFeeForSdy) {
        this.pubShareFeeForSdy = pubShareFeeForSdy;
    }
    
    /**
     * Returns the nested object itself, so setting fields on the result alters this record.
     */
    public TaobaoTbkOrderDetailsGetAlimmShareInfoDTO getAlimmShareInfoDto() {
        return this.alimmShareInfoDto;
    }
    
    public void setAlimmShareInfoDto(TaobaoTbkOrderDetailsGetAlimmShareInfoDTO alimmShareInfoDto) {
        this.alimmShareInfoDto = alimmShareInfoDto;
    }
    
    public String getPlatformSpecialServiceRate() {
        return this.platformSpecialServiceRate;
    }
    
    public void setPlatformSpecialServiceRate(String platformSpecialServiceRate) {
        this.platformSpecialServiceRate = platformSpecialServiceRate;
    }
    
    public String getPlatformSpecialServiceFee() {
        return this.platformSpecialServiceFee;
    }
    
    public void setPlatformSpecialServiceFee(String platformSpecialServiceFee) {
        this.platformSpecialServiceFee = platformSpecialServiceFee;
    }
    
    public TaobaoTbkOrderDetailsGetPlatformSpecialShareInfoDTO getPlatformSpecialShareInfoDto() {
        return this.platformSpecialShareInfoDto;
    }
    
    public void setPlatformSpecialShareInfoDto(TaobaoTbkOrderDetailsGetPlatformSpecialShareInfoDTO platformSpecialShareInfoDto) {
        this.platformSpecialShareInfoDto = platformSpecialShareInfoDto;
    }
}
