/*
 * Describes a deal's electronic ticket: a validity-period object and a list of time rules for when
 * it can be used. fastjson maps them from ticket_period and ticket_time_rules.
 */
package com.taobao.top.defaultability.domain;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 电子凭证
 */
public class AlibabaAlscUnionKbItemDetailGetItemTicket implements Serializable {

	/**
	 * The period object is null when ticket_period is missing.
	 */
	@JSONField(name = "ticket_period")
	private AlibabaAlscUnionKbItemDetailGetTicketPeriod ticketPeriod;


	// 卡券可用时间规则
	@JSONField(name = "ticket_time_rules")
	private List<AlibabaAlscUnionKbItemDetailGetTicketTimeRule> ticketTimeRules;



	public AlibabaAlscUnionKbItemDetailGetTicketPeriod getTicketPeriod() {
		return this.ticketPeriod;
	}


	public void setTicketPeriod(AlibabaAlscUnionKbItemDetailGetTicketPeriod ticketPeriod) {
		this.ticketPeriod = ticketPeriod;
	}

	/**
	 * Each entry is a separate rule. An empty list and a missing key, which gives null, are
	 * different states here.
	 */
	public List<AlibabaAlscUnionKbItemDetailGetTicketTimeRule> getTicketTimeRules() {
		return this.ticketTimeRules;
	}


	public void setTicketTimeRules(List<AlibabaAlscUnionKbItemDetailGetTicketTimeRule> ticketTimeRules) {
		this.ticketTimeRules = ticketTimeRules;
	}

}
