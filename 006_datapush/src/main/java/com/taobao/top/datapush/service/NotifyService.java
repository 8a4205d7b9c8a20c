/*
 * Single entry point that takes a user-data change notification for processing.
 */
package com.taobao.top.datapush.service;

import com.taobao.top.datapush.domain.NotifyData;

public interface NotifyService {
    /**
     * 用户数据更新通知，批量分发给多个业务处理
     */
    public void process(NotifyData notifyData);
}
