/*
 * Holds the outcome of a reviewbwc stock lock as a lock id and an expiry time. The expiry is in
 * seconds, so multiply by 1000 for millisecond-based APIs; for example, 90 seconds becomes 90000
 * milliseconds.
 */
package com.taobao.top.defaultability.domain;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class AlibabaAlscUnionElemeStorepromotionReviewbwcStockLockReviewBwcStockLockResult implements Serializable{
    
    /**
     * 锁id
     *
     */
    @JSONField(name = "lock_id")
    private Long lockId;
    
    /**
     * 锁的到期时间，UTC+8的时间戳，单位秒
     *
     */
    @JSONField(name = "lock_time")
    private Long lockTime;
    
    public Long getLockId() {
        return this.lockId;
    }
    
    public void setLockId(Long lockId) {
        this.lockId = lockId;
    }
    
    public Long getLockTime() {
        return this.lockTime;
    }
    
    public void setLockTime(Long lockTime) {
        this.lockTime = lockTime;
    }
    
}
