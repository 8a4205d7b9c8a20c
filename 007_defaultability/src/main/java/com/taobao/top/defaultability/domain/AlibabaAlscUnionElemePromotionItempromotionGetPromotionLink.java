/*
 * Holds the launch targets returned for one promotion item: a mini-program app id and page path, a
 * QR code, a cover image and an Alipay scheme URL, all as strings bound by fastjson to the keys in
 * each @JSONField.
 */
package com.taobao.top.defaultability.domain;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class AlibabaAlscUnionElemePromotionItempromotionGetPromotionLink implements Serializable {

	/**
	 * 微信小程序id
	 */
	@JSONField(name = "wx_appid")
	private String wxAppid;

	/**
	 * 微信小程序跳转页面
	 */
	@JSONField(name = "wx_path")
	private String wxPath;

	/**
	 * 小程序码
	 */
	@JSONField(name = "wx_mini_qrcode")
	private String wxMiniQrcode;

	/**
	 * 小程序封面图
	 */
	@JSONField(name = "wx_picture")
	private String wxPicture;

	/**
	 * 支付宝scheme跳转链接
	 */
	@JSONField(name = "alipay_scheme_url")
	private String alipaySchemeUrl;

	/**
	 * App id and path are stored separately, yet a jump into the mini program needs both; nothing
	 * here checks that they are set together.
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

	public String getWxMiniQrcode() {
		return this.wxMiniQrcode;
	}

	public void setWxMiniQrcode(String wxMiniQrcode) {
		this.wxMiniQrcode = wxMiniQrcode;
	}

	public String getWxPicture() {
		return this.wxPicture;
	}

	public void setWxPicture(String wxPicture) {
		this.wxPicture = wxPicture;
	}

	public String getAlipaySchemeUrl() {
		return this.alipaySchemeUrl;
	}

	public void setAlipaySchemeUrl(String alipaySchemeUrl) {
		this.alipaySchemeUrl = alipaySchemeUrl;
	}

}
