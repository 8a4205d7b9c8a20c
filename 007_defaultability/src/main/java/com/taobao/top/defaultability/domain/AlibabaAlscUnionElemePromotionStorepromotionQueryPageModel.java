/*
 * Wraps one page of paged store-promotion results: that page's records, its size and a session id.
 * The sessionId read here is what the query request's sessionId field takes when fetching the
 * following page, so a caller copies it across between calls.
 */
package com.taobao.top.defaultability.domain;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class AlibabaAlscUnionElemePromotionStorepromotionQueryPageModel implements Serializable{
    
    /**
     * 会话id
     *
     */
    @JSONField(name = "session_id")
    private String sessionId;
    
    /**
     * 记录列表
     *
     */
    @JSONField(name = "records")
    private java.util.List<AlibabaAlscUnionElemePromotionStorepromotionQueryStorePromotionDto> records;
    
    /**
     * 当前页的数据量
     *
     */
    @JSONField(name = "page_size")
    private Long pageSize;
    
    public String getSessionId() {
        return this.sessionId;
    }
    
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
    
    /**
     * Returns the stored list reference, which is null if the response carried no records key.
     */
    public java.util.List<AlibabaAlscUnionElemePromotionStorepromotionQueryStorePromotionDto> getRecords() {
        return this.records;
    }
    
    public void setRecords(java.util.List<AlibabaAlscUnionElemePromotionStorepromotionQueryStorePromotionDto> records) {
        this.records = records;
    }
    
    public Long getPageSize() {
        return this.pageSize;
    }
    
    public void setPageSize(Long pageSize) {
        this.pageSize = pageSize;
    }
    
}
