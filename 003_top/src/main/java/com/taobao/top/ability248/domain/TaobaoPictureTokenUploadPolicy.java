/*
 * Carries the limits of an upload policy, namely size, mime type, target directory and expiry, as
 * boxed fields that fastjson maps by snake_case names, so any absent value stays null.
 */
package com.taobao.top.ability248.domain;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class TaobaoPictureTokenUploadPolicy implements Serializable{
	@JSONField(name = "size_limit")
	private Long sizeLimit;
	/**
	 * mimeLimit is one plain string; this class neither splits nor checks it.
	 */
	@JSONField(name = "mime_limit")
	private String mimeLimit;
	@JSONField(name = "dir_id")
	private Long dirId;
	@JSONField(name = "expired_time")
	private Long expiredTime;
	public Long getSizeLimit() {
		return this.sizeLimit;
	}
	public void setSizeLimit(Long sizeLimit) {
		this.sizeLimit = sizeLimit;
	}
	public String getMimeLimit() {
		return this.mimeLimit;
	}
	public void setMimeLimit(String mimeLimit) {
		this.mimeLimit = mimeLimit;
	}
	public Long getDirId() {
		return this.dirId;
	}
	public void setDirId(Long dirId) {
		this.dirId = dirId;
	}
	public Long getExpiredTime() {
		return this.expiredTime;
	}
	public void setExpiredTime(Long expiredTime) {
		this.expiredTime = expiredTime;
	}
}
