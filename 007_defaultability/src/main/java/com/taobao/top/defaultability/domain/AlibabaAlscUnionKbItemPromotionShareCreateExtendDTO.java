/*
 * Collects the share outputs for an item promotion: image URLs, a wx app id and path, QR code
 * strings, alipay watchwords, an alipay scheme URL and an H5 URL. Each field is mapped by
 * @JSONField to its key. Every field is a plain String with no format checks, so a value comes
 * back exactly as it was set or parsed. Any of them may be null when the key is missing.
 */
package com.taobao.top.defaultability.domain;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class AlibabaAlscUnionKbItemPromotionShareCreateExtendDTO implements Serializable{

    @JSONField(name = "img_url")
    private String imgUrl;

    /**
     * The key is wx_appid, not the wx_app_id used by the promotion DTO, so changing this string
     * changes which JSON value fills the field.
     */
    @JSONField(name = "wx_appid")
    private String wxAppid;

    @JSONField(name = "wx_path")
    private String wxPath;

    /**
     * miniQrCode and alipayMiniQrCode are opaque Strings. Nothing here decodes them or fixes what
     * form their content takes.
     */
    @JSONField(name = "mini_qr_code")
    private String miniQrCode;

    @JSONField(name = "alipay_img_url")
    private String alipayImgUrl;

    /**
     * The watchword and its suggested form are stored separately, and neither is derived from the
     * other.
     */
    @JSONField(name = "alipay_watchword")
    private String alipayWatchword;

    @JSONField(name = "alipay_watchword_suggest")
    private String alipayWatchwordSuggest;

    @JSONField(name = "alipay_mini_qr_code")
    private String alipayMiniQrCode;

    /**
     * The scheme URL and the H5 URL below are independent, and either can be null. Callers
     * choosing a link must test each one.
     */
    @JSONField(name = "alipay_scheme_url")
    private String alipaySchemeUrl;

    @JSONField(name = "h5_url")
    private String h5Url;

    public String getImgUrl() {
        return this.imgUrl;
    }
    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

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

    public String getMiniQrCode() {
        return this.miniQrCode;
    }
    public void setMiniQrCode(String miniQrCode) {
        this.miniQrCode = miniQrCode;
    }

    public String getAlipayImgUrl() {
        return this.alipayImgUrl;
    }
    public void setAlipayImgUrl(String alipayImgUrl) {
        this.alipayImgUrl = alipayImgUrl;
    }

    public String getAlipayWatchword() {
        return this.alipayWatchword;
    }
    public void setAlipayWatchword(String alipayWatchword) {
        this.alipayWatchword = alipayWatchword;
    }

    public String getAlipayWatchwordSuggest() {
        return this.alipayWatchwordSuggest;
    }
    public void setAlipayWatchwordSuggest(String alipayWatchwordSuggest) {
        this.alipayWatchwordSuggest = alipayWatchwordSuggest;
    }

    public String getAlipayMiniQrCode() {
        return this.alipayMiniQrCode;
    }
    public void setAlipayMiniQrCode(String alipayMiniQrCode) {
        this.alipayMiniQrCode = alipayMiniQrCode;
    }

    public String getAlipaySchemeUrl() {
        return this.alipaySchemeUrl;
    }
    public void setAlipaySchemeUrl(String alipaySchemeUrl) {
        this.alipaySchemeUrl = alipaySchemeUrl;
    }

    public String getH5Url() {
        return this.h5Url;
    }
    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

}
