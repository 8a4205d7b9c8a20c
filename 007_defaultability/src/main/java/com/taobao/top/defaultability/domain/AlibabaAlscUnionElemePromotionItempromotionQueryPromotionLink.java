/*
 * Holds the launch targets for a queried promotion item as four strings (mini-program app id, page
 * path, QR code and Alipay scheme URL), each bound by fastjson to its snake_case key.
 */
package com.taobao.top.defaultability.domain;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class AlibabaAlscUnionElemePromotionItempromotionQueryPromotionLink
		implements Serializable {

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
	 * 支付宝scheme跳转链接
	 */
	@JSONField(name = "alipay_scheme_url")
	private String alipaySchemeUrl;

	/**
	 * Unlike the single-item link, this class has no wx_picture key, so fastjson skips any cover
	 * image present in the JSON.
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

	public String getAlipaySchemeUrl() {
		return this.alipaySchemeUrl;
	}

	public void setAlipaySchemeUrl(String alipaySchemeUrl) {
		this.alipaySchemeUrl = alipaySchemeUrl;
	}

}
