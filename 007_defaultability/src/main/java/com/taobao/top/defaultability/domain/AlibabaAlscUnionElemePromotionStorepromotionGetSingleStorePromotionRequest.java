/*
 * Carries the inputs of a single-store promotion lookup as a plain bean that fastjson maps to and
 * from JSON. Each field travels under the snake_case key in its JSONField annotation rather than
 * its Java name, so pid goes as "pid" and shopId as "shop_id".
 */
package com.taobao.top.defaultability.domain;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class AlibabaAlscUnionElemePromotionStorepromotionGetSingleStorePromotionRequest implements Serializable{
    
    /**
     * 推广渠道的pid
     *
     */
    @JSONField(name = "pid")
    private String pid;
    
    /**
     * 淘宝的店铺id，与活动id二选一
     *
     */
    @JSONField(name = "shop_id")
    private String shopId;
    
    /**
     * 店铺对应的平台活动的活动id，与店铺id二选一
     *
     */
    @JSONField(name = "activity_id")
    private String activityId;
    
    /**
     * 会话id
     *
     */
    @JSONField(name = "sid")
    private String sid;
    
    /**
     * 是否需要在link字段内返回 包含pid在内的各个参数的微信图片链接的参数
     *
     */
    @JSONField(name = "include_wx_img")
    private Boolean includeWxImg;
    
    /**
     * 媒体活动ID
     *
     */
    @JSONField(name = "media_activity_id")
    private String mediaActivityId;
    
    public String getPid() {
        return this.pid;
    }
    
    public void setPid(String pid) {
        this.pid = pid;
    }
    
    public String getShopId() {
        return this.shopId;
    }
    
    /**
     * Setting a shop id leaves activityId untouched. The class does not enforce that only one of
     * the two is filled, so the caller must.
     */
    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
    
    public String getActivityId() {
        return this.activityId;
    }
    
    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }
    
    public String getSid() {
        return this.sid;
    }
    
    public void setSid(String sid) {
        this.sid = sid;
    }
    
    public Boolean getIncludeWxImg() {
        return this.includeWxImg;
    }
    
    /**
     * The wrapper type lets null mean not set, separate from an explicit false. Unboxing a null
     * from the getter into a boolean throws NullPointerException.
     */
    public void setIncludeWxImg(Boolean includeWxImg) {
        this.includeWxImg = includeWxImg;
    }
    
    public String getMediaActivityId() {
        return this.mediaActivityId;
    }
    
    public void setMediaActivityId(String mediaActivityId) {
        this.mediaActivityId = mediaActivityId;
    }
    
}
