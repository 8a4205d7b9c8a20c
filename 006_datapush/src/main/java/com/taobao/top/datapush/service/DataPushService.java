/*
 * Per-app operations to read and change push settings and to add manual sync tasks over a time
 * range. Failures surface as DataPushException.
 */
package com.taobao.top.datapush.service;

import com.taobao.top.datapush.domain.PushConfig;
import com.taobao.top.datapush.exception.DataPushException;

import java.util.Date;

public interface DataPushService {
    public PushConfig getPushConfig(String appKey) throws DataPushException;
    public void updatePushConfig(String appKey, PushConfig pushConfig, boolean syncTask) throws DataPushException;
    public void addManualTask(String appKey, Long userId, String closeSyncTime, Date startTime, Date endTime) throws DataPushException;
}
