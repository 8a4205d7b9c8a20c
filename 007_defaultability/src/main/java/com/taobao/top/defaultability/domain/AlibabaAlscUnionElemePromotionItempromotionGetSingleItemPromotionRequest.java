/*
 * Carries the parameters of a single-item promotion lookup (item id, pid, business type, sid and
 * an image flag), which fastjson serializes under the snake_case keys in the annotations.
 */
package com.taobao.top.defaultability.domain;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class AlibabaAlscUnionElemePromotionItempromotionGetSingleItemPromotionRequest
		implements Serializable {

	/**
	 * 业务类型
	 */
	@JSONField(name = "biz_type")
	private String bizType;

	/**
	 * 媒体ID，推广位ID
	 */
	@JSONField(name = "pid")
	private String pid;

	/**
	 * 团单ID
	 */
	@JSONField(name = "item_id")
	private String itemId;

	/**
	 * sid has no description; its value is stored and returned unchanged.
	 */
	@JSONField(name = "sid")
	private String sid;

	/**
	 * 是否返回小程序图片
	 */
	@JSONField(name = "include_wx_img")
	private Boolean includeWxImg;

	public String getBizType() {
		return this.bizType;
	}

	public void setBizType(String bizType) {
		this.bizType = bizType;
	}

	public String getPid() {
		return this.pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getItemId() {
		return this.itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getSid() {
		return this.sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	/**
	 * As a Boolean wrapper it has three states, true, false and null, and fastjson by default
	 * leaves null fields out of the written JSON.
	 */
	public Boolean getIncludeWxImg() {
		return this.includeWxImg;
	}

	public void setIncludeWxImg(Boolean includeWxImg) {
		this.includeWxImg = includeWxImg;
	}

}
