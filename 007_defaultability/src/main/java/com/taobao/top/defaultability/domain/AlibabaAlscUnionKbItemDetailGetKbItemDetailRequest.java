/*
 * Carries the three string parameters of an item detail query: item_id, city_id and biz_type,
 * under the keys their @JSONField names give. Each stays null until set, and no setter checks or
 * trims its value.
 */
package com.taobao.top.defaultability.domain;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class AlibabaAlscUnionKbItemDetailGetKbItemDetailRequest implements Serializable{

    @JSONField(name = "item_id")
    private String itemId;

    /**
     * cityId is a single String, while the detail DTO holds apply_city_ids as Integers, so
     * matching the two needs a conversion.
     */
    @JSONField(name = "city_id")
    private String cityId;

    @JSONField(name = "biz_type")
    private String bizType;

    public String getItemId() {
        return this.itemId;
    }
    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getCityId() {
        return this.cityId;
    }
    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getBizType() {
        return this.bizType;
    }
    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

}
