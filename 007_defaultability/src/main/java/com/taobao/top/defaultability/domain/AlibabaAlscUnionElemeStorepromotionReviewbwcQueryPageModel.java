/*
 * Wraps one page of reviewbwc query results as a session id and a records list; unlike the other
 * page model, it has no page size. The sessionId read from one page is passed into the next query
 * to continue paging. The records getter returns the stored list, which can be null.
 */
package com.taobao.top.defaultability.domain;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class AlibabaAlscUnionElemeStorepromotionReviewbwcQueryPageModel implements Serializable{
    
    /**
     * 下页的会话id，翻页查询时传入，第一页不填
     *
     */
    @JSONField(name = "session_id")
    private String sessionId;
    
    /**
     * 记录列表
     *
     */
    @JSONField(name = "records")
    private java.util.List<AlibabaAlscUnionElemeStorepromotionReviewbwcQueryReviewBwcStorePromotionDto> records;
    
    public String getSessionId() {
        return this.sessionId;
    }
    
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
    
    public java.util.List<AlibabaAlscUnionElemeStorepromotionReviewbwcQueryReviewBwcStorePromotionDto> getRecords() {
        return this.records;
    }
    
    public void setRecords(java.util.List<AlibabaAlscUnionElemeStorepromotionReviewbwcQueryReviewBwcStorePromotionDto> records) {
        this.records = records;
    }
    
}
