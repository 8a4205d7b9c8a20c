/*
 * Holds one entry of an order's subsidy list, with fastjson filling each string field from the
 * snake_case key on its annotation. All five values, the upper limit included, are stored as text
 * with no parsing, so the class never compares a fee against its limit or checks a rate's range.
 */
package com.taobao.top.ability414.domain;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class TaobaoTbkOrderDetailsGetSubsidyDetailDTO implements Serializable {
    @JSONField(name = "subsidy_type")
    private String subsidyType;
    @JSONField(name = "subsidy_rate")
    private String subsidyRate;
    @JSONField(name = "subsidy_fee")
    private String subsidyFee;
    @JSONField(name = "subsidy_upper_limit")
    private String subsidyUpperLimit;
    @JSONField(name = "subsidy_share_rate")
    private String subsidyShareRate;

    
    public String getSubsidyType() {
        return this.subsidyType;
    }
    
    public void setSubsidyType(String subsidyType) {
        this.subsidyType = subsidyType;
    }
    
    public String getSubsidyRate() {
        return this.subsidyRate;
    }
    
    public void setSubsidyRate(String subsidyRate) {
        this.subsidyRate = subsidyRate;
    }
    
    public String getSubsidyFee() {
        return this.subsidyFee;
    }
    
    public void setSubsidyFee(String subsidyFee) {
        this.subsidyFee = subsidyFee;
    }
    
    /**
     * Returned as stored. To test a fee against the limit, parse both: new
     * BigDecimal("5.00").compareTo(new BigDecimal("5")) gives 0, while equals gives false because
     * the scales differ, and "5.00".equals("5") is false as well.
     */
    public String getSubsidyUpperLimit() {
        return this.subsidyUpperLimit;
    }
    
    public void setSubsidyUpperLimit(String subsidyUpperLimit) {
        this.subsidyUpperLimit = subsidyUpperLimit;
    }
    
    public String getSubsidyShareRate() {
        return this.subsidyShareRate;
    }
    
    public void setSubsidyShareRate(String subsidyShareRate) {
        this.subsidyShareRate = subsidyShareRate;
    }
}
