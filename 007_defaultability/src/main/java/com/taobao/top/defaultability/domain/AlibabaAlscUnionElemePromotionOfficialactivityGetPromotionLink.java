/*
 * Holds every way of opening one official activity that the response can carry: a mini-program app
 * id and path, an Alipay mini-program URL, an H5 URL and short link, an app scheme URL, a
 * passphrase, a cover picture and several QR code images. Each is an independent string bound by
 * fastjson to its snake_case key. Any of them may be null when the JSON leaves it out, and the
 * class does not pick or prefer one.
 */
package com.taobao.top.defaultability.domain;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class AlibabaAlscUnionElemePromotionOfficialactivityGetPromotionLink
		implements Serializable {

	/**
	 * wx appid
	 */
	@JSONField(name = "wx_appid")
	private String wxAppid;

	/**
	 * 微信路径
	 */
	@JSONField(name = "wx_path")
	private String wxPath;

	/**
	 * 封面图
	 */
	@JSONField(name = "picture")
	private String picture;

	/**
	 * 支付宝小程序链接
	 */
	@JSONField(name = "alipay_mini_url")
	private String alipayMiniUrl;

	/**
	 * h5链接
	 */
	@JSONField(name = "h5_url")
	private String h5Url;

	/**
	 * 淘宝二维码
	 */
	@JSONField(name = "tb_qr_code")
	private String tbQrCode;

	/**
	 * 小程序码
	 */
	@JSONField(name = "mini_qrcode")
	private String miniQrcode;

	/**
	 * 淘宝小程序码
	 */
	@JSONField(name = "tb_mini_qrcode")
	private String tbMiniQrcode;

	/**
	 * ele scheme
	 */
	@JSONField(name = "ele_scheme_url")
	private String eleSchemeUrl;

	/**
	 * h5短链
	 */
	@JSONField(name = "h5_short_link")
	private String h5ShortLink;

	/**
	 * h5二维码
	 */
	@JSONField(name = "h5_mini_qrcode")
	private String h5MiniQrcode;

	/**
	 * 饿了么口令
	 */
	@JSONField(name = "eleme_word")
	private String elemeWord;

	/**
	 * wx_appid and wx_path only work as a pair, but they are set one at a time, so a caller should
	 * check both before building a jump.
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

	public String getAlipayMiniUrl() {
		return this.alipayMiniUrl;
	}

	public void setAlipayMiniUrl(String alipayMiniUrl) {
		this.alipayMiniUrl = alipayMiniUrl;
	}

	public String getH5Url() {
		return this.h5Url;
	}

	public void setH5Url(String h5Url) {
		this.h5Url = h5Url;
	}

	/**
	 * The QR code fields come from distinct keys (tb_qr_code, mini_qrcode and tb_mini_qrcode, plus
	 * h5_mini_qrcode) and are not interchangeable.
	 */
	public String getTbQrCode() {
		return this.tbQrCode;
	}

	public void setTbQrCode(String tbQrCode) {
		this.tbQrCode = tbQrCode;
	}

	public String getMiniQrcode() {
		return this.miniQrcode;
	}

	public void setMiniQrcode(String miniQrcode) {
		this.miniQrcode = miniQrcode;
	}

	public String getTbMiniQrcode() {
		return this.tbMiniQrcode;
	}

	public void setTbMiniQrcode(String tbMiniQrcode) {
		this.tbMiniQrcode = tbMiniQrcode;
	}

	public String getEleSchemeUrl() {
		return this.eleSchemeUrl;
	}

	public void setEleSchemeUrl(String eleSchemeUrl) {
		this.eleSchemeUrl = eleSchemeUrl;
	}

	/**
	 * The short link is stored apart from h5_url and is not derived from it here.
	 */
	public String getH5ShortLink() {
		return this.h5ShortLink;
	}

	public void setH5ShortLink(String h5ShortLink) {
		this.h5ShortLink = h5ShortLink;
	}

	public String getH5MiniQrcode() {
		return this.h5MiniQrcode;
	}

	public void setH5MiniQrcode(String h5MiniQrcode) {
		this.h5MiniQrcode = h5MiniQrcode;
	}

	/**
	 * The passphrase is kept verbatim, with no trimming or formatting.
	 */
	public String getElemeWord() {
		return this.elemeWord;
	}

	public void setElemeWord(String elemeWord) {
		this.elemeWord = elemeWord;
	}

}
