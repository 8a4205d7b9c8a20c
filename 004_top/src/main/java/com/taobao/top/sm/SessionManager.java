/*
 * Thin front over SessionGenerator: active sessions are created renewable and fixed-time ones are
 * not, which updateDesSession checks before storing a new end date. Neither method passes a
 * silkworm value, and both pass scope, nick, userId, validity and app keys unchanged.
 */
package com.taobao.top.sm;

/**
 * 给应用生成会话：活动会话可以延长有效期，定时会话到期即止
 */
public class SessionManager {
	private SessionGenerator sessionGenerator;

	public void setSessionGenerator(SessionGenerator sessionGenerator) {
		this.sessionGenerator = sessionGenerator;
	}

	/**
	 * @param scope 适用范围，null为appKeys中的应用
	 * @param validTime 有效时长（毫秒）
	 * @param secret 应用密钥，不写入会话串
	 */
	public String generateActiveSession(String scope, String nick, String userId, long validTime, String secret,
			String... appKeys) throws SessionGenerateException {
		return sessionGenerator.generateKeepAliveSession(scope, nick, userId, validTime, true, null, appKeys);
	}

	public String generateFixedTimeSession(String scope, String nick, String userId, long validTime, String secret,
			String... appKeys) throws SessionGenerateException {
		return sessionGenerator.generateKeepAliveSession(scope, nick, userId, validTime, false, null, appKeys);
	}
}
