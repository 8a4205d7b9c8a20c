/*
 * Holds the link targets for a listed store as three pairs of a mini-program app id and a path:
 * the plain pair, the reduce pair and the media activity pair. Each path is read together with the
 * app id carrying the same prefix. The class ties nothing together, and any of the six fields can
 * be null.
 */
package com.taobao.top.defaultability.domain;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class AlibabaAlscUnionElemePromotionStorepromotionQueryPromotionLink implements Serializable{
    
    /**
     * 微信小程序id
     *
     */
    @JSONField(name = "wx_appid")
    private String wxAppid;
    
    /**
     * 微信链接携带pid的参数
     *
     */
    @JSONField(name = "wx_path")
    private String wxPath;
    
    /**
     * 瓜分红包微信小程序id
     *
     */
    @JSONField(name = "reduce_wx_appid")
    private String reduceWxAppid;
    
    /**
     * 瓜分红包参数
     *
     */
    @JSONField(name = "reduce_wx_path")
    private String reduceWxPath;
    
    /**
     * 媒体活动微信小程序id
     *
     */
    @JSONField(name = "media_activity_wx_appid")
    private String mediaActivityWxAppid;
    
    /**
     * 媒体活动路径参数
     *
     */
    @JSONField(name = "media_activity_wx_path")
    private String mediaActivityWxPath;
    
    public String getWxAppid() {
        return this.wxAppid;
    }
    
    public void setWxAppid(String wxAppid) {
        this.wxAppid = wxAppid;
    }
    
    /**
     * The path is returned verbatim. Any query parameters inside it, such as the pid, are neither
     * parsed nor checked here.
     */
    public String getWxPath() {
        return this.wxPath;
    }
    
    public void setWxPath(String wxPath) {
        this.wxPath = wxPath;
    }
    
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
    
    public String getMediaActivityWxAppid() {
        return this.mediaActivityWxAppid;
    }
    
    public void setMediaActivityWxAppid(String mediaActivityWxAppid) {
        this.mediaActivityWxAppid = mediaActivityWxAppid;
    }
    
    /**
     * Like the other pairs, this is set independently of its app id, so a response can fill one
     * without the other.
     */
    public String getMediaActivityWxPath() {
        return this.mediaActivityWxPath;
    }
    
    public void setMediaActivityWxPath(String mediaActivityWxPath) {
        this.mediaActivityWxPath = mediaActivityWxPath;
    }
    
}
