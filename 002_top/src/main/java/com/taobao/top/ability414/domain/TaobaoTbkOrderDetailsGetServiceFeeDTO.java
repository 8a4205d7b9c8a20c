/*
 * Holds one entry of an order's service-fee list, which fastjson fills from the snake_case key
 * named on each field. The role type is a Long that stays null when its key is absent. The rate
 * and both fee amounts are kept as unparsed strings, so callers convert them, for example with
 * BigDecimal.
 */
package com.taobao.top.ability414.domain;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class TaobaoTbkOrderDetailsGetServiceFeeDTO implements Serializable {
    @JSONField(name = "tk_share_role_type")
    private Long tkShareRoleType;
    @JSONField(name = "share_relative_rate")
    private String shareRelativeRate;
    @JSONField(name = "share_fee")
    private String shareFee;
    @JSONField(name = "share_pre_fee")
    private String sharePreFee;

    
    /**
     * Unboxing a null result, as in a switch on getTkShareRoleType(), throws NullPointerException.
     */
    public Long getTkShareRoleType() {
        return this.tkShareRoleType;
    }
    
    public void setTkShareRoleType(Long tkShareRoleType) {
        this.tkShareRoleType = tkShareRoleType;
    }
    
    public String getShareRelativeRate() {
        return this.shareRelativeRate;
    }
    
    public void setShareRelativeRate(String shareRelativeRate) {
        this.shareRelativeRate = shareRelativeRate;
    }
    
    public String getShareFee() {
        return this.shareFee;
    }
    
    public void setShareFee(String shareFee) {
        this.shareFee = shareFee;
    }
    
    public String getSharePreFee() {
        return this.sharePreFee;
    }
    
    public void setSharePreFee(String sharePreFee) {
        this.sharePreFee = sharePreFee;
    }
}
