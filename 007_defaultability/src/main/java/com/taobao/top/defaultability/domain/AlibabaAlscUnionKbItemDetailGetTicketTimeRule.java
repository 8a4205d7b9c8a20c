/*
 * Groups the time rules of a ticket: one mode string and three string lists holding hour-minute,
 * weekday and date rules, each mapped by @JSONField to its snake_case key. The strings are kept as
 * received, and nothing here parses them or applies the mode to them.
 */
package com.taobao.top.defaultability.domain;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class AlibabaAlscUnionKbItemDetailGetTicketTimeRule implements Serializable{

    @JSONField(name = "rule_apply_mode")
    private String ruleApplyMode;

    /**
     * Each list setter stores the caller's list itself. A key absent from the input leaves null,
     * which callers must tell apart from an empty list.
     */
    @JSONField(name = "hour_min_rules")
    private List<String> hourMinRules;

    @JSONField(name = "week_rules")
    private List<String> weekRules;

    @JSONField(name = "date_rules")
    private List<String> dateRules;

    public String getRuleApplyMode() {
        return this.ruleApplyMode;
    }
    public void setRuleApplyMode(String ruleApplyMode) {
        this.ruleApplyMode = ruleApplyMode;
    }

    public List<String> getHourMinRules() {
        return this.hourMinRules;
    }
    public void setHourMinRules(List<String> hourMinRules) {
        this.hourMinRules = hourMinRules;
    }

    public List<String> getWeekRules() {
        return this.weekRules;
    }
    public void setWeekRules(List<String> weekRules) {
        this.weekRules = weekRules;
    }

    public List<String> getDateRules() {
        return this.dateRules;
    }
    public void setDateRules(List<String> dateRules) {
        this.dateRules = dateRules;
    }

}
