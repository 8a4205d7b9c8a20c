/*
 * Holds a mobile number and an activity id as two string properties, which fastjson maps to the
 * JSON keys mobile and media_activity_id.
 */
package com.taobao.top.defaultability.domain;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class AlibabaAlscUnionElemeMediaActivityCouponSendMediaActivityCouponSendRequest implements Serializable {

	/**
	 * 手机号
	 */
	@JSONField(name = "mobile")
	private String mobile;

	/**
	 * 活动ID
	 */
	@JSONField(name = "media_activity_id")
	private String mediaActivityId;

	public String getMobile() {
		return this.mobile;
	}

	/**
	 * No format check is made here, so any string, including an empty one or null, is stored
	 * exactly as given.
	 */
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getMediaActivityId() {
		return this.mediaActivityId;
	}

	public void setMediaActivityId(String mediaActivityId) {
		this.mediaActivityId = mediaActivityId;
	}

}
