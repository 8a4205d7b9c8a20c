/*
 * Declares the remote session operations: turn a session id back into a Session, move its expiry,
 * and create a session for a nick, user id and app keys. SessionHsfProviderImpl implements them by
 * delegating to a SessionGenerator.
 */
package com.taobao.top.service;

import com.taobao.top.sm.Session;
import com.taobao.top.sm.SessionGenerateException;
import com.taobao.top.sm.SessionRevertException;

/**
 * session hsf传输类
 */
public interface SessionHsfProvider {

	public Session revertSession(String sessionId) throws SessionRevertException;

	public void updateSession(String sessionId, long expiredTime) throws SessionGenerateException;
	
	public String generatorSession(String sessionNick, String userId, long validThru,
			String silkworm, String... appKeys) throws SessionGenerateException;
}
