/**
 * Stand-in for the user center's read service: users from a properties file, one a line,
 * {@code <userId>=<nick>,<email>,<mobile>,<identity>} (the last three may be left empty).
 */
package com.taobao.uic.common.service.userinfo;

import com.taobao.uic.common.domain.BaseUserDO;
import com.taobao.uic.common.exception.ServiceException;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

public class UserReadService {
	private final Map<Long, BaseUserDO> users = new ConcurrentHashMap<Long, BaseUserDO>();

	public void setDataFile(URL dataFile) throws Exception {
		Properties p = new Properties();
		try (InputStream in = dataFile.openStream()) {
			p.load(in);
		}
		for (String id : p.stringPropertyNames()) {
			String[] f = (p.getProperty(id) + ",,,").split(",", -1);
			BaseUserDO u = new BaseUserDO();
			u.setUserId(Long.valueOf(id.trim()));
			u.setNick(f[0].trim());
			u.setEmail(f[1].trim().isEmpty() ? null : f[1].trim());
			u.setMobilePhone(f[2].trim().isEmpty() ? null : f[2].trim());
			u.setId(f[3].trim().isEmpty() ? id.trim() : f[3].trim());
			users.put(u.getUserId(), u);
		}
	}

	public BaseUserDO getUserAndUserExtraById(Long userId) throws ServiceException {
		BaseUserDO u = users.get(userId);
		if (u == null)
			throw new ServiceException("no user " + userId);
		return u;
	}

	public Long getUserNumIdByNick(String nick) throws ServiceException {
		for (BaseUserDO u : users.values())
			if (u.getNick().equals(nick))
				return u.getUserId();
		return null;
	}
}
