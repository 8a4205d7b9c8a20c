/*
 * Carries the income-confirmation data that TaobaoFuwuSpConfirmApplyRequest sends under
 * "param_income_confirm_d_t_o", each field bound by fastjson to a snake_case JSON key. It is a
 * plain Serializable bean whose getters and setters store values unchanged, and nothing is
 * validated here.
 */
package com.taobao.top.ability302.domain;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class TaobaoFuwuSpConfirmApplyIncomeConfirmDto implements Serializable {

	
	@JSONField(name = "appkey")
	private String appkey;
	
	@JSONField(name = "extend")
	private String extend;
	
	/**
	 * fee is a Long wrapper, so it is null until set; this class defines no unit or range for it.
	 */
	@JSONField(name = "fee")
	private Long fee;
	
	@JSONField(name = "nick")
	private String nick;
	
	/**
	 * order_id is a Long while out_order_id and out_confirm_id are strings, so the two kinds of
	 * order identifier are kept apart by type.
	 */
	@JSONField(name = "order_id")
	private Long orderId;
	
	@JSONField(name = "out_confirm_id")
	private String outConfirmId;
	
	@JSONField(name = "out_order_id")
	private String outOrderId;
	
		

	public String getAppkey() {
		return appkey;
	}

	public void setAppkey(String appkey) {
		this.appkey = appkey;
	}
		
		

	public String getExtend() {
		return extend;
	}

	public void setExtend(String extend) {
		this.extend = extend;
	}
		
		

	public Long getFee() {
		return fee;
	}

	public void setFee(Long fee) {
		this.fee = fee;
	}
		
		

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}
		
		

	public Long getOrderId() {
		return orderId;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}
		
		

	public String getOutConfirmId() {
		return outConfirmId;
	}

	public void setOutConfirmId(String outConfirmId) {
		this.outConfirmId = outConfirmId;
	}
		
		

	public String getOutOrderId() {
		return outOrderId;
	}

	public void setOutOrderId(String outOrderId) {
		this.outOrderId = outOrderId;
	}
		
	
	
}
