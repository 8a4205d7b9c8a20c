/*
 * Holds the mini-program app id and path for one item in a reviewbwc query result, mapped by
 * fastjson to wx_appid and wx_path. Its fields match the detail link bean, but the two are
 * distinct types.
 */
package com.taobao.top.defaultability.domain;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class AlibabaAlscUnionElemeStorepromotionReviewbwcQueryPromotionItem implements Serializable{
    
    /**
     * 微信appid
     *
     */
    @JSONField(name = "wx_appid")
    private String wxAppid;
    
    /**
     * 微信小程序path
     *
     */
    @JSONField(name = "wx_path")
    private String wxPath;
    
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
    
}
