/*
 * Holds two alipay link strings for a queried item, the scheme URL and the H5 URL, under the keys
 * alipay_scheme_url and alipay_h5_url. Either may be null, and neither is checked or parsed here.
 */
package com.taobao.top.defaultability.domain;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class AlibabaAlscUnionKbItemQueryPromotionLink implements Serializable{

    @JSONField(name = "alipay_scheme_url")
    private String alipaySchemeUrl;

    @JSONField(name = "alipay_h5_url")
    private String alipayH5Url;

    public String getAlipaySchemeUrl() {
        return this.alipaySchemeUrl;
    }
    public void setAlipaySchemeUrl(String alipaySchemeUrl) {
        this.alipaySchemeUrl = alipaySchemeUrl;
    }

    public String getAlipayH5Url() {
        return this.alipayH5Url;
    }
    public void setAlipayH5Url(String alipayH5Url) {
        this.alipayH5Url = alipayH5Url;
    }

}
