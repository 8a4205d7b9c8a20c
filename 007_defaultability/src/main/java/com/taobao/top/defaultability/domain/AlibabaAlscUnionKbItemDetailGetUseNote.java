/*
 * Holds usage notes for an item: whether a reservation is needed with its description, and whether
 * user count is limited with the limit. fastjson fills each field from its snake_case key.
 */
package com.taobao.top.defaultability.domain;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class AlibabaAlscUnionKbItemDetailGetUseNote implements Serializable{

    @JSONField(name = "need_reserve")
    private Boolean needReserve;

    @JSONField(name = "reserve_desc")
    private String reserveDesc;

    /**
     * limitUserNum and userNumLimited are not linked. userNumLimited may be null while
     * limitUserNum is true, so callers should check both before relying on the limit.
     */
    @JSONField(name = "limit_user_num")
    private Boolean limitUserNum;

    @JSONField(name = "user_num_limited")
    private Long userNumLimited;

    public Boolean getNeedReserve() {
        return this.needReserve;
    }
    public void setNeedReserve(Boolean needReserve) {
        this.needReserve = needReserve;
    }

    public String getReserveDesc() {
        return this.reserveDesc;
    }
    public void setReserveDesc(String reserveDesc) {
        this.reserveDesc = reserveDesc;
    }

    public Boolean getLimitUserNum() {
        return this.limitUserNum;
    }
    public void setLimitUserNum(Boolean limitUserNum) {
        this.limitUserNum = limitUserNum;
    }

    public Long getUserNumLimited() {
        return this.userNumLimited;
    }
    public void setUserNumLimited(Long userNumLimited) {
        this.userNumLimited = userNumLimited;
    }

}
