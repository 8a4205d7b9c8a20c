/*
 * Carries the filters, sort order and paging state of a paged store-promotion query, serialized by
 * fastjson under each field's JSONField key. The first call leaves sessionId unset, and each later
 * call copies in the sessionId from the previous page model. Values the service reads as doubles
 * or codes, such as coordinates, sort type and the commission floor, are passed as strings. The
 * caller formats them, and nothing here validates their range or syntax.
 */
package com.taobao.top.defaultability.domain;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class AlibabaAlscUnionElemePromotionStorepromotionQueryPromotionQueryRequest implements Serializable{
    
    /**
     * 会话ID,上一页的会话id，翻页查询时传入，第一页不填
     *
     */
    @JSONField(name = "session_id")
    private String sessionId;
    
    /**
     * 推广渠道的pid
     *
     */
    @JSONField(name = "pid")
    private String pid;
    
    /**
     * double类型经度数据
     *
     */
    @JSONField(name = "longitude")
    private String longitude;
    
    /**
     * double类型纬度数据
     *
     */
    @JSONField(name = "latitude")
    private String latitude;
    
    /**
     * 城市ID，用来筛选（就近原则）
     *
     */
    @JSONField(name = "city_id")
    private String cityId;
    
    /**
     * 排序方式 1 综合排序  2 佣金从高到低  3 人气从高到低
     *
     */
    @JSONField(name = "sort_type")
    private String sortType;
    
    /**
     * 是否只查询展示活动的商家
     *
     */
    @JSONField(name = "in_activity")
    private Boolean inActivity;
    
    /**
     * 促销查询、展示是否可售，false-查询、展示不可售的活动，true-查询、展示可售活动
     *
     */
    @JSONField(name = "has_bonus_stock")
    private Boolean hasBonusStock;
    
    /**
     * 最低的佣金比例
     *
     */
    @JSONField(name = "min_commission_rate")
    private String minCommissionRate;
    
    /**
     * 每页展示数量
     *
     */
    @JSONField(name = "page_size")
    private Long pageSize;
    
    /**
     * 会话ID，调用创建id时返回的id
     *
     */
    @JSONField(name = "sid")
    private String sid;
    
    /**
     * 外卖业务 ele：饿了么，meituan：美团，或者其他业务
     *
     */
    @JSONField(name = "biz_type")
    private String bizType;
    
    /**
     * 要排除的零售一级类目id， 多个id用半角逗号分隔
     *
     */
    @JSONField(name = "filter_first_categories")
    private String filterFirstCategories;
    
    /**
     * 要排除的零售二级类目id， 多个id用半角逗号分隔
     *
     */
    @JSONField(name = "filter_one_point_five_categories")
    private String filterOnePointFiveCategories;
    
    /**
     * 媒体活动ID
     *
     */
    @JSONField(name = "media_activity_id")
    private String mediaActivityId;
    
    /**
     * 搜索关键词（支持店铺粒度的搜索)
     *
     */
    @JSONField(name = "search_content")
    private String searchContent;
    
    public String getSessionId() {
        return this.sessionId;
    }
    
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
    
    public String getPid() {
        return this.pid;
    }
    
    public void setPid(String pid) {
        this.pid = pid;
    }
    
    /**
     * Coordinates are strings, so format them exactly. String.valueOf(120.15) gives "120.15",
     * while a locale-aware formatter can emit a comma as the decimal separator in some locales.
     */
    public String getLongitude() {
        return this.longitude;
    }
    
    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
    
    public String getLatitude() {
        return this.latitude;
    }
    
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
    
    public String getCityId() {
        return this.cityId;
    }
    
    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
    
    public String getSortType() {
        return this.sortType;
    }
    
    /**
     * The code goes over as text, so pass "2", not the number 2. An unknown code such as "4" is
     * stored without complaint.
     */
    public void setSortType(String sortType) {
        this.sortType = sortType;
    }
    
    public Boolean getInActivity() {
        return this.inActivity;
    }
    
    public void setInActivity(Boolean inActivity) {
        this.inActivity = inActivity;
    }
    
    public Boolean getHasBonusStock() {
        return this.hasBonusStock;
    }
    
    /**
     * Null, true and false stay distinct. A null carries no choice, while false explicitly selects
     * unsellable activities.
     */
    public void setHasBonusStock(Boolean hasBonusStock) {
        this.hasBonusStock = hasBonusStock;
    }
    
    public String getMinCommissionRate() {
        return this.minCommissionRate;
    }
    
    public void setMinCommissionRate(String minCommissionRate) {
        this.minCommissionRate = minCommissionRate;
    }
    
    public Long getPageSize() {
        return this.pageSize;
    }
    
    /**
     * This is a Long with no bounds check, so zero or a negative size is stored as given.
     */
    public void setPageSize(Long pageSize) {
        this.pageSize = pageSize;
    }
    
    public String getSid() {
        return this.sid;
    }
    
    /**
     * sid is a separate field from sessionId and is sent under its own key. Setting one does not
     * fill the other.
     */
    public void setSid(String sid) {
        this.sid = sid;
    }
    
    public String getBizType() {
        return this.bizType;
    }
    
    public void setBizType(String bizType) {
        this.bizType = bizType;
    }
    
    public String getFilterFirstCategories() {
        return this.filterFirstCategories;
    }
    
    /**
     * Several ids go in one string joined by ASCII commas: String.join(",", "101", "102") gives
     * "101,102". No splitting or trimming happens here.
     */
    public void setFilterFirstCategories(String filterFirstCategories) {
        this.filterFirstCategories = filterFirstCategories;
    }
    
    public String getFilterOnePointFiveCategories() {
        return this.filterOnePointFiveCategories;
    }
    
    /**
     * This uses the same comma-joined format as the first-level filter, and the two filters are
     * independent strings.
     */
    public void setFilterOnePointFiveCategories(String filterOnePointFiveCategories) {
        this.filterOnePointFiveCategories = filterOnePointFiveCategories;
    }
    
    public String getMediaActivityId() {
        return this.mediaActivityId;
    }
    
    public void setMediaActivityId(String mediaActivityId) {
        this.mediaActivityId = mediaActivityId;
    }
    
    public String getSearchContent() {
        return this.searchContent;
    }
    
    /**
     * The keyword is stored verbatim, and any escaping is left to the JSON serializer.
     */
    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }
    
}
