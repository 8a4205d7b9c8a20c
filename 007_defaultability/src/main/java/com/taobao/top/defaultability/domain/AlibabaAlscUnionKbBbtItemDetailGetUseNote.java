/*
 * Carries a deal's usage notes: whether booking is needed, with its description, and whether a
 * per-user limit applies, with the limit count. fastjson maps each field from the snake_case key
 * named in its @JSONField.
 */
package com.taobao.top.defaultability.domain;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 使用须知
 */
public class AlibabaAlscUnionKbBbtItemDetailGetUseNote implements Serializable {

	// 是否需要预约
	@JSONField(name = "need_reserve")
	private Boolean needReserve;


	// 预约描述
	@JSONField(name = "reserve_desc")
	private String reserveDesc;


	// 是否限制用户
	@JSONField(name = "limit_user_num")
	private Boolean limitUserNum;


	// 限制人数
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

	/**
	 * The flags are boxed Booleans, so an absent key leaves null, which is not the same as false.
	 * Unboxing that null throws NullPointerException.
	 */
	public Boolean getLimitUserNum() {
		return this.limitUserNum;
	}


	public void setLimitUserNum(Boolean limitUserNum) {
		this.limitUserNum = limitUserNum;
	}

	/**
	 * The limit is kept even when limitUserNum is false, because the class never links the two
	 * fields.
	 */
	public Long getUserNumLimited() {
		return this.userNumLimited;
	}


	public void setUserNumLimited(Long userNumLimited) {
		this.userNumLimited = userNumLimited;
	}

}
