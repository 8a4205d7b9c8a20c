/*
 * Exposes session lookup, expiry extension and keep-alive session creation through
 * SessionHsfProvider by delegating to a SessionGenerator. Incoming session ids are URL-decoded
 * before use. Failures are logged and become a null result, a silent return or a message string
 * rather than exceptions. Only nicks listed in the comma-separated validNick setting may create
 * sessions.
 */
package com.taobao.top.service;

import com.alibaba.common.lang.StringUtil;
import com.taobao.top.sm.Session;
import com.taobao.top.sm.SessionGenerateException;
import com.taobao.top.sm.SessionGenerator;
import com.taobao.top.sm.SessionRevertException;

import java.net.URLDecoder;
import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * sesionManager hsf暴露类
 */
public class SessionHsfProviderImpl implements SessionHsfProvider {
	private static final transient Log log = LogFactory
			.getLog(SessionHsfProviderImpl.class);
	private SessionGenerator sessionGenerator;
	/**
	 * Nicks allowed to create keep-alive sessions; null until setValidNick receives a non-null
	 * value.
	 */
	private String[] validNick;

	public void setSessionGenerator(SessionGenerator sessionGenerator) {
		this.sessionGenerator = sessionGenerator;
	}

	/**
	 * Splits on commas without trimming: "a,b" gives ["a","b"], while "a, b" gives ["a"," b"]. A
	 * null argument leaves the previous list in place.
	 */
	public void setValidNick(String validNick) {
		if (validNick != null)
			this.validNick = validNick.split(",");
	}

	public Session revertSession(String sessionId) {
		if (StringUtil.isEmpty(sessionId)) {
			return null;
		}
		try {
			// Ids arrive URL-encoded, for example "%2B" becomes "+", so decoding has to come
			// before the lookup.
			sessionId = URLDecoder.decode(sessionId, "UTF-8");
		} catch (Exception e) {
			log.error(new StringBuilder().append("sessionId:").append(sessionId).append(
					" invalid"));
			return null;
		}

		try {
			// A revert failure is logged and reported as null, the same result as an empty or
			// undecodable id.
			return sessionGenerator.revertSession(sessionId);
		} catch (SessionRevertException e) {
			log.error(new StringBuilder().append("revertSession error:").append(e));
		}
		return null;
	}

	public void updateSession(String sessionId, long expiredTime) {
		// An empty id or a non-positive duration is ignored with no log entry.
		if ((StringUtil.isEmpty(sessionId)) || (expiredTime <= 0L)) {
			return;
		}
		try {
			sessionId = URLDecoder.decode(sessionId, "UTF-8");
		} catch (Exception e) {
			log.error(new StringBuilder().append("sessionId:").append(sessionId).append(
					" invalid"));
			return;
		}

		try {
			Session session = sessionGenerator.revertSession(sessionId);
			// The new end is measured from the session's start, not from now: validFrom 10:00 plus
			// 1,800,000 ms gives an end of 10:30, even if that moment has already passed.
			session.setValidEnd(new Date(session.getValidFrom().getTime() + expiredTime));
			sessionGenerator.updateDesSession(session);
		} catch (Exception e) {
			// Every failure is logged and swallowed, including a NullPointerException if
			// revertSession returns null, so the caller cannot tell whether the update happened.
			log.error(new StringBuilder().append("updateSession error:").append(e));
		}
	}

	/**
	 * 生成keepalive类型session
	 */
	public String generatorSession(String sessionNick, String userId, long validThru,
			String silkworm, String... appKeys) throws SessionGenerateException {
		if (this.validNick == null) {
			// Returns a message string instead of throwing, so a caller can tell a session key
			// from these two messages only by value.
			return "no valid sessionNick";
		}
		for (String nick : this.validNick) {
			if (nick.equals(sessionNick)) {
				return this.sessionGenerator.generateKeepAliveSession("all",
						sessionNick, userId, validThru, true, silkworm, appKeys);
			}
		}
		// A null sessionNick never matches any listed nick and ends here.
		return "invalid sessionNick";
	}
}
