/*
 * Holds one rule for when a ticket can be used. fastjson binds each field to the snake_case JSON
 * key named in its @JSONField. The apply mode and the three rule lists are plain strings, and this
 * class never parses or checks their format.
 */
package com.taobao.top.defaultability.domain;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 卡券可用时间规则
 */
public class AlibabaAlscUnionKbBbtItemDetailGetTicketTimeRule implements Serializable {

	// 适用时间规则
	@JSONField(name = "rule_apply_mode")
	private String ruleApplyMode;


	// 时分规则
	@JSONField(name = "hour_min_rules")
	private List<String> hourMinRules;


	// 周规则
	@JSONField(name = "week_rules")
	private List<String> weekRules;


	// 日期规则
	@JSONField(name = "date_rules")
	private List<String> dateRules;



	public String getRuleApplyMode() {
		return this.ruleApplyMode;
	}


	public void setRuleApplyMode(String ruleApplyMode) {
		this.ruleApplyMode = ruleApplyMode;
	}

	/**
	 * Returns the stored list itself, not a copy, so a caller that edits it changes this object's
	 * state.
	 */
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
