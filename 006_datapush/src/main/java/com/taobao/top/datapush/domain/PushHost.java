/*
 * Describes one push host from the configuration and the users assigned to it. equals and hashCode
 * use only the IP, so a set or map keeps one entry per IP whatever the name or users.
 */
package com.taobao.top.datapush.domain;

import java.util.ArrayList;
import java.util.List;

/**
 * 推送配置中的一台主机(来自配置JSON)：IP、主机名、是否启用、分配的用户
 */
public class PushHost {

	private String hostIp;

	private String hostName;

	private boolean enable;

	private List<Long> userIds;

	public String getHostIp() {
		return hostIp;
	}

	public boolean isEnable() {
		return enable;
	}

	public List<Long> getUserIds() {
		return userIds;
	}

	/**
	 * IP相同，且两边都给出主机名时主机名也相同(不分大小写)
	 */
	public boolean matches(String ip, String name) {
		if (hostIp == null || !hostIp.equals(ip)) {
			return false;
		}
		// A null name on either side skips the name check; a null hostIp never matches.
		return name == null || hostName == null || hostName.equalsIgnoreCase(name);
	}

	public int countUsers() {
		return userIds == null ? 0 : userIds.size();
	}

	public void addUserId(Long userId) {
		// The list is created on first add, and an id already present is ignored, so countUsers
		// counts distinct users.
		if (userIds == null) {
			userIds = new ArrayList<Long>();
		}
		if (!userIds.contains(userId)) {
			userIds.add(userId);
		}
	}

	public void removeUserId(Long userId) {
		if (userIds != null) {
			// The argument is a Long, so List.remove(Object) removes that element rather than an
			// index.
			userIds.remove(userId);
		}
	}

	/** 同一IP即同一主机 */
	public boolean equals(Object obj) {
		return obj instanceof PushHost && hostIp != null && hostIp.equals(((PushHost) obj).hostIp);
	}

	public int hashCode() {
		return hostIp == null ? 0 : hostIp.hashCode();
	}
}
