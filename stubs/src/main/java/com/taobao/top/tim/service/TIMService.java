/**
 * Stand-in for the app registry service: apps and account binds read from a properties file
 * ({@code <appkey>.<field>=value} for each TinyAppDO field, lists comma-separated;
 * {@code bind.<n>=appkey,appUserId,taobaoUserId}); new binds are kept in memory.
 * Subscriptions (the app-store part) always answer "unpaid".
 */
package com.taobao.top.tim.service;

import com.taobao.top.tim.domain.AppAccountDO;
import com.taobao.top.tim.domain.TinyAppDO;

import java.beans.PropertyDescriptor;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.springframework.beans.BeanUtils;

public class TIMService {
	private final Map<String, TinyAppDO> apps = new ConcurrentHashMap<String, TinyAppDO>();
	private final List<AppAccountDO> binds = new CopyOnWriteArrayList<AppAccountDO>();

	public void setDataFile(URL dataFile) throws Exception {
		Properties p = new Properties();
		try (InputStream in = dataFile.openStream()) {
			p.load(in);
		}
		for (String name : p.stringPropertyNames()) {
			String value = p.getProperty(name).trim();
			int dot = name.indexOf('.');
			if (name.startsWith("bind.")) {
				String[] b = value.split(",");
				bindAppAccount(b[0].trim(), b[1].trim(), Long.valueOf(b[2].trim()));
				continue;
			}
			TinyAppDO app = apps.computeIfAbsent(name.substring(0, dot), k -> new TinyAppDO());
			app.setAppKey(name.substring(0, dot));
			PropertyDescriptor pd = new PropertyDescriptor(name.substring(dot + 1), TinyAppDO.class);
			Class<?> type = pd.getPropertyType();
			Object v = type == String.class ? value : type == Long.class ? Long.valueOf(value) : type == Integer.class
					? Integer.valueOf(value) : type == Double.class ? Double.valueOf(value) : longs(value);
			pd.getWriteMethod().invoke(app, v);
		}
	}

	private static List<Long> longs(String value) {
		List<Long> list = new ArrayList<Long>();
		for (String s : value.split(","))
			list.add(Long.valueOf(s.trim()));
		return list;
	}

	public TinyAppDO getTinyAppByAppKey(String appKey) throws TIMServiceException {
		return appKey == null ? null : copy(apps.get(appKey));
	}

	public TinyAppDO getTinyAppById(Long id) throws TIMServiceException {
		for (TinyAppDO app : apps.values())
			if (Objects.equals(app.getId(), id))
				return copy(app);
		return null;
	}

	/** A copy per call, as the real service hands out: callers may set fields on it. */
	private static TinyAppDO copy(TinyAppDO app) {
		if (app == null)
			return null;
		TinyAppDO copy = new TinyAppDO();
		BeanUtils.copyProperties(app, copy);
		return copy;
	}

	/** App-store subscription check: the stand-in has no paid orders. */
	public boolean isSubscribed(Long tadgetId, Long userId) throws TIMServiceException {
		return false;
	}

	public AppAccountDO getBindedAppAccountByAppKeyAppUidTaobaoUid(String appKey, String appUid, Long taobaoUid)
			throws TIMServiceException {
		for (AppAccountDO a : binds)
			if (a.getAppKey().equals(appKey) && (appUid == null || appUid.equals(a.getAppUserId()))
					&& (taobaoUid == null || taobaoUid.equals(a.getTaobaoUserId())))
				return a;
		return null;
	}

	public synchronized Long bindAppAccount(String appKey, String appUid, Long taobaoUid) throws TIMServiceException {
		AppAccountDO a = new AppAccountDO();
		a.setId((long) binds.size() + 1);
		a.setAppKey(appKey);
		a.setAppUserId(appUid);
		a.setTaobaoUserId(taobaoUid);
		binds.add(a);
		return a.getId();
	}
}
