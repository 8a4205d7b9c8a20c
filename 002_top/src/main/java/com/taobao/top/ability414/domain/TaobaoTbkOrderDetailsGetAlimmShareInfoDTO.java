/*
 * Holds six string values read by fastjson from snake_case JSON keys through the @JSONField names:
 * a rate, a pre fee and a fee for tech service and the same three for agent service. It has no
 * logic; each getter and setter reads or writes one field directly, and Serializable lets
 * instances be sent through Java serialization.
 */
package com.taobao.top.ability414.domain;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * alimm share info dto
 */
public class TaobaoTbkOrderDetailsGetAlimmShareInfoDTO implements Serializable {

    /**
     * alimm_tech_service_rate
     */
    @JSONField(name="alimm_tech_service_rate")
    private String alimmTechServiceRate;

    /**
     * alimm_tech_service_pre_fee
     */
    @JSONField(name="alimm_tech_service_pre_fee")
    private String alimmTechServicePreFee;

    /**
     * alimm_tech_service_fee
     */
    @JSONField(name="alimm_tech_service_fee")
    private String alimmTechServiceFee;

    /**
     * alimm_agent_service_rate
     */
    @JSONField(name="alimm_agent_service_rate")
    private String alimmAgentServiceRate;

    /**
     * alimm_agent_service_pre_fee
     */
    @JSONField(name="alimm_agent_service_pre_fee")
    private String alimmAgentServicePreFee;

    /**
     * alimm_agent_service_fee
     */
    @JSONField(name="alimm_agent_service_fee")
    private String alimmAgentServiceFee;

    /**
     * Returns the value exactly as read from "alimm_tech_service_rate"; it is null when the key
     * was absent, and no number parsing is done, so converting the string is the caller's task.
     */
    public String getAlimmTechServiceRate() {
        return alimmTechServiceRate;
    }

    public void setAlimmTechServiceRate(String alimmTechServiceRate) {
        this.alimmTechServiceRate = alimmTechServiceRate;
    }

    /**
     * The pre fee and the fee come from separate keys; nothing here derives either one from the
     * other or from the rate.
     */
    public String getAlimmTechServicePreFee() {
        return alimmTechServicePreFee;
    }

    public void setAlimmTechServicePreFee(String alimmTechServicePreFee) {
        this.alimmTechServicePreFee = alimmTechServicePreFee;
    }

    public String getAlimmTechServiceFee() {
        return alimmTechServiceFee;
    }

    public void setAlimmTechServiceFee(String alimmTechServiceFee) {
        this.alimmTechServiceFee = alimmTechServiceFee;
    }

    /**
     * The agent service values mirror the three tech service ones, each with its own key and the
     * same null-when-absent behaviour.
     */
    public String getAlimmAgentServiceRate() {
        return alimmAgentServiceRate;
    }

    public void setAlimmAgentServiceRate(String alimmAgentServiceRate) {
        this.alimmAgentServiceRate = alimmAgentServiceRate;
    }

    public String getAlimmAgentServicePreFee() {
        return alimmAgentServicePreFee;
    }

    public void setAlimmAgentServicePreFee(String alimmAgentServicePreFee) {
        this.alimmAgentServicePreFee = alimmAgentServicePreFee;
    }

    public String getAlimmAgentServiceFee() {
        return alimmAgentServiceFee;
    }

    public void setAlimmAgentServiceFee(String alimmAgentServiceFee) {
        this.alimmAgentServiceFee = alimmAgentServiceFee;
    }
}
