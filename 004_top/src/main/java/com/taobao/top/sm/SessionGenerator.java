/*
 * Joins the session fields with newlines and DES-encrypts them into an opaque string, and reverses
 * that on lookup. A renewal leaves the string unchanged: updateDesSession records the new end date
 * in an in-memory map keyed by session string, and revertSession prefers that date over the
 * encrypted one, so renewals are known only to this instance.
 */
package com.taobao.top.sm;

import com.taobao.top.common.encrypt.DESUtil;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang.StringUtils;

/**
 * 生成与还原会话串：会话内容以DES加密成会话串，延长后的有效期记在本地
 */
public class SessionGenerator {
	private static final String SEP = "\n";

	private String desKey;
	private final Map<String, Date> renewed = new ConcurrentHashMap<String, Date>();

	public void setDesKey(String desKey) {
		this.desKey = desKey;
	}

	/**
	 * @param validThru 有效时长（毫秒）
	 * @param renewable 是否可以延长有效期
	 */
	public String generateKeepAliveSession(String scope, String nick, String userId, long validThru, boolean renewable,
			String silkworm, String... appKeys) throws SessionGenerateException {
		if (StringUtils.isEmpty(nick) || StringUtils.isEmpty(userId) || validThru <= 0)
			throw new SessionGenerateException("nick, userId and a positive validity are needed");
		long now = System.currentTimeMillis();
		// Field order is the format revertSession depends on: scope, nick, userId, start, end,
		// renewable, silkworm, then comma-joined app keys. A null scope or silkworm is written as
		// an empty string and read back as null.
		String[] f = { scope == null ? "" : scope, nick, userId, Long.toString(now), Long.toString(now + validThru),
				Boolean.toString(renewable), silkworm == null ? "" : silkworm, StringUtils.join(appKeys, ',') };
		return DESUtil.encrypt(StringUtils.join(f, SEP), desKey);
	}

	public Session revertSession(String sessionId) throws SessionRevertException {
		String value = DESUtil.decrypt(sessionId, desKey);
		if (value == null)
			throw new SessionRevertException("invalid session: " + sessionId);
		// The -1 limit keeps trailing empty fields, so a session without app keys still splits
		// into 8 parts.
		String[] f = value.split(SEP, -1);
		// Start and end must be 1 to 18 digits, so Long.parseLong below cannot fail on them.
		if (f.length != 8 || !f[3].matches("\\d{1,18}") || !f[4].matches("\\d{1,18}"))
			throw new SessionRevertException("invalid session: " + sessionId);
		Session s = new Session();
		s.setId(sessionId);
		s.setScope(f[0].isEmpty() ? null : f[0]);
		s.setNick(f[1]);
		s.setUserId(f[2]);
		s.setValidFrom(new Date(Long.parseLong(f[3])));
		Date end = renewed.get(sessionId);
		s.setValidEnd(end != null ? end : new Date(Long.parseLong(f[4])));
		s.setRenewable(Boolean.parseBoolean(f[5]));
		s.setSilkworm(f[6].isEmpty() ? null : f[6]);
		// An empty app-key field gives an empty array.
		s.setAppKeys(StringUtils.split(f[7], ','));
		// Expiry uses the renewed end date when one is recorded, so a renewed session stays valid
		// past its encrypted end.
		if (s.getValidEnd().getTime() < System.currentTimeMillis())
			throw new SessionRevertException("session expired: " + sessionId);
		return s;
	}

	/**
	 * 记下会话的新有效期
	 */
	public void updateDesSession(Session session) throws SessionGenerateException {
		if (!session.isRenewable())
			throw new SessionGenerateException("session is not renewable");
		renewed.put(session.getId(), session.getValidEnd());
	}
}
