/*
 * Carries the parameters for fetching one official activity: pid, activity id, sid, and two flags
 * asking for a mini-program image and a QR code. fastjson writes each one under the key in its
 * @JSONField.
 */
package com.taobao.top.defaultability.domain;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class AlibabaAlscUnionElemePromotionOfficialactivityGetActivityRequest
		implements Serializable {

	/**
	 * 媒体ID
	 */
	@JSONField(name = "pid")
	private String pid;

	/**
	 * 活动ID
	 */
	@JSONField(name = "activity_id")
	private String activityId;

	/**
	 * sid carries no description; it is stored and returned unchanged.
	 */
	@JSONField(name = "sid")
	private String sid;

	/**
	 * 是否返回小程序图片
	 */
	@JSONField(name = "include_wx_img")
	private Boolean includeWxImg;

	/**
	 * 是否返回二维码
	 */
	@JSONField(name = "include_qr_code")
	private Boolean includeQrCode;

	public String getPid() {
		return this.pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getActivityId() {
		return this.activityId;
	}

	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}

	public String getSid() {
		return this.sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	/**
	 * Both flags are Boolean wrappers, so leaving one null differs from false: fastjson omits null
	 * fields by default rather than sending false.
	 */
	public Boolean getIncludeWxImg() {
		return this.includeWxImg;
	}

	public void setIncludeWxImg(Boolean includeWxImg) {
		this.includeWxImg = includeWxImg;
	}

	public Boolean getIncludeQrCode() {
		return this.includeQrCode;
	}

	public void setIncludeQrCode(Boolean includeQrCode) {
		this.includeQrCode = includeQrCode;
	}

}
