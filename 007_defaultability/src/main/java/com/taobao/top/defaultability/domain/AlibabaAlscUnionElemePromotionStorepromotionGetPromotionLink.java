/*
 * Holds three sets of mini-program launch targets for one store promotion: the main one, a
 * reduction-activity one and a media-activity one, each as an app id and path. It also carries a
 * picture, a reduction picture and a QR code. All are strings that fastjson binds to the
 * snake_case keys in the annotations, and each may be null independently.
 */
package com.taobao.top.defaultability.domain;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class AlibabaAlscUnionElemePromotionStorepromotionGetPromotionLink
		implements Serializable {

	/**
	 * 微信小程序id
	 */
	@JSONField(name = "wx_appid")
	private String wxAppid;

	/**
	 * 小程序路径
	 */
	@JSONField(name = "wx_path")
	private String wxPath;

	/**
	 * 图片
	 */
	@JSONField(name = "picture")
	private String picture;

	/**
	 * 减免活动小程序id
	 */
	@JSONField(name = "reduce_wx_appid")
	private String reduceWxAppid;

	/**
	 * 减免活动小程序路径
	 */
	@JSONField(name = "reduce_wx_path")
	private String reduceWxPath;

	/**
	 * 减免活动图片
	 */
	@JSONField(name = "reduce_picture")
	private String reducePicture;

	/**
	 * 小程序码
	 */
	@JSONField(name = "mini_qrcode")
	private String miniQrcode;

	/**
	 * 媒体活动小程序id
	 */
	@JSONField(name = "media_activity_wx_appid")
	private String mediaActivityWxAppid;

	/**
	 * 媒体活动小程序路径
	 */
	@JSONField(name = "media_activity_wx_path")
	private String mediaActivityWxPath;

	/**
	 * Pairs with getWxPath; the reduce_ and media_activity_ pairs are separate targets and do not
	 * fall back to this one when empty.
	 */
	public String getWxAppid() {
		return this.wxAppid;
	}

	public void setWxAppid(String wxAppid) {
		this.wxAppid = wxAppid;
	}

	public String getWxPath() {
		return this.wxPath;
	}

	public void setWxPath(String wxPath) {
		this.wxPath = wxPath;
	}

	public String getPicture() {
		return this.picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	/**
	 * Read together with getReduceWxPath; an id set without its path is not detected here.
	 */
	public String getReduceWxAppid() {
		return this.reduceWxAppid;
	}

	public void setReduceWxAppid(String reduceWxAppid) {
		this.reduceWxAppid = reduceWxAppid;
	}

	public String getReduceWxPath() {
		return this.reduceWxPath;
	}

	public void setReduceWxPath(String reduceWxPath) {
		this.reduceWxPath = reduceWxPath;
	}

	public String getReducePicture() {
		return this.reducePicture;
	}

	public void setReducePicture(String reducePicture) {
		this.reducePicture = reducePicture;
	}

	public String getMiniQrcode() {
		return this.miniQrcode;
	}

	public void setMiniQrcode(String miniQrcode) {
		this.miniQrcode = miniQrcode;
	}

	/**
	 * The media-activity pair has no picture of its own in this class; only the main and reduction
	 * targets carry one.
	 */
	public String getMediaActivityWxAppid() {
		return this.mediaActivityWxAppid;
	}

	public void setMediaActivityWxAppid(String mediaActivityWxAppid) {
		this.mediaActivityWxAppid = mediaActivityWxAppid;
	}

	public String getMediaActivityWxPath() {
		return this.mediaActivityWxPath;
	}

	/**
	 * Stored as given, with no check that the path is well formed.
	 */
	public void setMediaActivityWxPath(String mediaActivityWxPath) {
		this.mediaActivityWxPath = mediaActivityWxPath;
	}

}
