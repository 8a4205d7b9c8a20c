/*
 * Holds six string values read by fastjson from snake_case JSON keys named in @JSONField: a rate,
 * a pre fee and a fee for content tech service and the same three for traffic tech service. It has
 * no logic; getters and setters read and write the fields directly, and Serializable allows Java
 * serialization of instances.
 */
package com.taobao.top.ability414.domain;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * platform special share info dto
 */
public class TaobaoTbkOrderDetailsGetPlatformSpecialShareInfoDTO implements Serializable {

    /**
     * content_tech_service_rate
     */
    @JSONField(name="content_tech_service_rate")
    private String contentTechServiceRate;

    /**
     * content_tech_service_pre_fee
     */
    @JSONField(name="content_tech_service_pre_fee")
    private String contentTechServicePreFee;

    /**
     * content_tech_service_fee
     */
    @JSONField(name="content_tech_service_fee")
    private String contentTechServiceFee;

    /**
     * traffic_tech_service_rate
     */
    @JSONField(name="traffic_tech_service_rate")
    private String trafficTechServiceRate;

    /**
     * traffic_tech_service_pre_fee
     */
    @JSONField(name="traffic_tech_service_pre_fee")
    private String trafficTechServicePreFee;

    /**
     * traffic_tech_service_fee
     */
    @JSONField(name="traffic_tech_service_fee")
    private String trafficTechServiceFee;

    /**
     * Returns the raw string from "content_tech_service_rate", or null when that key was absent;
     * nothing here parses or checks it as a number.
     */
    public String getContentTechServiceRate() {
        return contentTechServiceRate;
    }

    public void setContentTechServiceRate(String contentTechServiceRate) {
        this.contentTechServiceRate = contentTechServiceRate;
    }

    /**
     * The pre fee and the fee are filled from separate keys, and this class never computes either
     * one from the rate.
     */
    public String getContentTechServicePreFee() {
        return contentTechServicePreFee;
    }

    public void setContentTechServicePreFee(String contentTechServicePreFee) {
        this.contentTechServicePreFee = contentTechServicePreFee;
    }

    public String getContentTechServiceFee() {
        return contentTechServiceFee;
    }

    public void setContentTechServiceFee(String contentTechServiceFee) {
        this.contentTechServiceFee = contentTechServiceFee;
    }

    /**
     * The traffic values mirror the content ones: the same three kinds, each with its own key and
     * null when that key is missing.
     */
    public String getTrafficTechServiceRate() {
        return trafficTechServiceRate;
    }

    public void setTrafficTechServiceRate(String trafficTechServiceRate) {
        this.trafficTechServiceRate = trafficTechServiceRate;
    }

    public String getTrafficTechServicePreFee() {
        return trafficTechServicePreFee;
    }

    public void setTrafficTechServicePreFee(String trafficTechServicePreFee) {
        this.trafficTechServicePreFee = trafficTechServicePreFee;
    }

    public String getTrafficTechServiceFee() {
        return trafficTechServiceFee;
    }

    public void setTrafficTechServiceFee(String trafficTechServiceFee) {
        this.trafficTechServiceFee = trafficTechServiceFee;
    }
}
