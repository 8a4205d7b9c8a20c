/*
 * Holds an app's push settings: a binding flag, subscribed topics, history days and the hosts with
 * their assigned user IDs. Its methods look hosts up by IP and name, add and remove users per
 * host, and compare a host's user set against a new configuration. Every host-walking method
 * treats a null host list as empty.
 */
package com.taobao.top.datapush.domain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 推送配置数据
 */
public class PushConfig {

	private Boolean binding;

	private List<String> topics;

	private Integer historyDays;

	private List<PushHost> pushHosts;

	public Boolean getBinding() {
		return binding;
	}

	public void setBinding(Boolean binding) {
		this.binding = binding;
	}

	public List<String> getTopics() {
		return topics;
	}

	public void setTopics(List<String> topics) {
		this.topics = topics;
	}

	public Integer getHistoryDays() {
		return historyDays;
	}

	public void setHistoryDays(Integer historyDays) {
		this.historyDays = historyDays;
	}

	public List<PushHost> getPushHosts() {
		return pushHosts;
	}

	/**
	 * The host list is created lazily, and a host equal to one already listed, by PushHost's
	 * equals, is not added again.
	 */
	public void addPushHost(PushHost pushHost) {
		if (pushHosts == null) {
			pushHosts = new ArrayList<PushHost>();
		}
		if (!pushHosts.contains(pushHost)) {
			pushHosts.add(pushHost);
		}
	}
	
	public void setPushHosts(List<PushHost> pushHosts) {
		this.pushHosts = pushHosts;
	}

	/**
	 * 获取所有分配的用户,Map<userId, hostIp>
	 * @return 分配的用户地图
	 */
	public Map<Long, String> findAllUsers() {
		// If a user appears under several hosts, the host that comes later in the list wins in the
		// map.
		Map<Long, String> userIdMap = new HashMap<Long, String>();
		if (pushHosts == null) {
			return userIdMap;
		}
		for (PushHost pushHost : pushHosts) {
			if (pushHost.getUserIds() != null) {
				for (Long userId : pushHost.getUserIds()) {
					userIdMap.put(userId, pushHost.getHostIp());
				}
			}
		}
		return userIdMap;
	}

	/**
	 * 添加用户
	 * @param hostIp 用户的主机IP
	 * @param userId 用户ID
	 */
	public void addUser(String hostIp, Long userId) {
		// Adding to an unknown host does nothing.
		PushHost pushHost = findPushHost(hostIp, null);
		if (pushHost != null) {
			pushHost.addUserId(userId);
		}
	}
	
	/**
	 * 删除用户
	 * @param userId 用户ID
	 */
	public void deleteUser(Long userId) {
		// Users are removed from every host, and only when binding is true. Because binding is a
		// Boolean, it must be non-null here, or unboxing throws.
		if (binding && pushHosts != null) {
			for (PushHost pushHost : pushHosts) {
				pushHost.removeUserId(userId);
			}
		}
	}
	
	/**
	 * 检查配置是否有topic属性
	 * @return true/false
	 */
	public boolean hasTopics() {
		if (topics == null || topics.isEmpty()) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * 获得指定主机IP的配置
	 * @param hostIp 主机IP
	 * @return 配置的主机
	 */
	public PushHost findPushHost(String hostIp) {
		return findPushHost(hostIp, null);
	}
	
	/**
	 * 获得指定主机IP的配置
	 * @param hostIp 主机IP
	 * @param hostName 主机名
	 * @return 配置的主机
	 */
	public PushHost findPushHost(String hostIp, String hostName) {
		// Returns the first host that PushHost.matches accepts; the one-argument overload passes a
		// null host name.
		if (pushHosts != null) {
			for (PushHost pushHost : pushHosts) {
				if (pushHost.matches(hostIp, hostName)) {
					return pushHost;
				}
			}
		}
		return null;
	}

	/**
	 * 检查主机对应的用户是否发生了变化
	 * @param newHost 新的主机配置
	 * @return true/false
	 */
	public boolean checkUserChanged(PushHost newHost) {
		// The old host is found by IP alone, and a missing or disabled old host always counts as a
		// change.
		PushHost oldHost = findPushHost(newHost.getHostIp());
		if (oldHost == null || !oldHost.isEnable()) { // 主机信息没有或者处于停止状态
			return true;
		}

		// A count mismatch is the quick exit. Otherwise both lists are checked for containment in
		// each direction. Example: old [1,2] and new [2,3] have equal counts, but 1 is absent from
		// new, so the result is true.
		if (oldHost.countUsers() != newHost.countUsers()) {
			return true;
		}

		List<Long> oldUserIds = oldHost.getUserIds();
		List<Long> newUserIds = newHost.getUserIds();

		if (oldUserIds != null) {
			for (Long userId : oldUserIds) {
				if (newUserIds != null) {
					if (!newUserIds.contains(userId)) {
						return true;
					}
				} else {
					return true;
				}
			}
		}

		if (newUserIds != null) {
			for (Long userId : newUserIds) {
				if (oldUserIds != null) {
					if (!oldUserIds.contains(userId)) {
						return true;
					}
				} else {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 查找有效的订阅配置
	 * @return 有效的订阅配置主机
	 */
	public List<PushHost> findValidPushHost() {
		// Returns a new list with only the enabled hosts, in their original order.
		List<PushHost> result = new ArrayList<PushHost>();
		if (pushHosts == null) {
			return result;
		}
		for (PushHost pushHost : pushHosts) {
			if (pushHost.isEnable()) {
				result.add(pushHost);
			}
		}
		return result;
	}

}
