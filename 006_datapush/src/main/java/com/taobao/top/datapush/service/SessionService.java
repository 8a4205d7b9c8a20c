/*
 * Looks up session data for a given app key and user id.
 */
package com.taobao.top.datapush.service;

import com.taobao.top.datapush.domain.SessionData;

public interface SessionService {
    public SessionData getSessionData(String appKey, Long userId);
}
