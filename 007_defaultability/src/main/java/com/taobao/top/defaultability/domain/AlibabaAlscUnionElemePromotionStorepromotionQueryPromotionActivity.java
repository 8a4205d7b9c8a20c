/*
 * Holds the stock, fee and time window of one promotion activity attached to a listed store. Money
 * values are whole cents in Long fields and times are second-based timestamps, so each needs
 * converting before display. The class only stores what it is given and computes nothing.
 */
package com.taobao.top.defaultability.domain;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class AlibabaAlscUnionElemePromotionStorepromotionQueryPromotionActivity implements Serializable{
    
    /**
     * 活动id
     *
     */
    @JSONField(name = "activity_id")
    private String activityId;
    
    /**
     * 平台服务费（单位：分）
     *
     */
    @JSONField(name = "service_fee_cent")
    private Long serviceFeeCent;
    
    /**
     * 推广奖金（单位：分）
     *
     */
    @JSONField(name = "bonus_cent")
    private Long bonusCent;
    
    /**
     * 活动单日总库存
     *
     */
    @JSONField(name = "daily_quantity")
    private Long dailyQuantity;
    
    /**
     * 推广单日可售数量 = 单日总库存 - 当前售罄数
     *
     */
    @JSONField(name = "daily_sellable_quantity")
    private Long dailySellableQuantity;
    
    /**
     * 活动开始时间UTC+8 ，时间戳秒
     *
     */
    @JSONField(name = "start_time")
    private Long startTime;
    
    /**
     * 活动结束时间UTC+8  ，时间戳秒
     *
     */
    @JSONField(name = "end_time")
    private Long endTime;
    
    /**
     * 拿到佣金的最小金额
     *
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
     * To convert cents to currency, divide by 100, so 1250 becomes 12.50.
     * BigDecimal.valueOf(cents, 2) does this without floating-point rounding.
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
     * The sellable count is stored as received and is not derived from dailyQuantity here. For
     * example, 100 daily minus 30 sold out arrives as 70, and separate setter calls can leave the
     * two disagreeing.
     */
    public Long getDailySellableQuantity() {
        return this.dailySellableQuantity;
    }
    
    public void setDailySellableQuantity(Long dailySellableQuantity) {
        this.dailySellableQuantity = dailySellableQuantity;
    }
    
    /**
     * The value is in seconds, not milliseconds, so multiply by 1000 before passing it to
     * millisecond-based APIs. Both time fields are Long and may be null, so check them before
     * unboxing.
     */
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
