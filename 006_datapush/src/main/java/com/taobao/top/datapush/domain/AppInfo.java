/*
 * Holds one app's key, secret, push configuration and client handles. getUserIds selects the users
 * assigned to the current machine by comparing MixUtils.localIp with each configured push host's
 * IP.
 */
package com.taobao.top.datapush.domain;

import com.taobao.api.TaobaoClient;
import com.taobao.pamirs.schedule.strategy.TBScheduleManagerFactory;
import com.taobao.top.datapush.utils.MixUtils;

import java.util.List;

import org.apache.zookeeper.ZooKeeper;

/**
 * 应用相关数据
 */
public class AppInfo {

	private String appKey;

	private String appSecret;

	private PushConfig pushConfig;
	
	private TaobaoClient taobaoClient;
	
	private TBScheduleManagerFactory tbschedule;

	public AppInfo(String appKey, String appSecret) {
		super();
		this.appKey = appKey;
		this.appSecret = appSecret;
	}

	public String getAppKey() {
		return appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public String getAppSecret() {
		return appSecret;
	}

	public void setAppSecret(String appSecret) {
		this.appSecret = appSecret;
	}

	public PushConfig getPushConfig() {
		return pushConfig;
	}

	public void setPushConfig(PushConfig pushConfig) {
		this.pushConfig = pushConfig;
	}
	
	public TaobaoClient getTaobaoClient() {
		return taobaoClient;
	}

	public void setTaobaoClient(TaobaoClient taobaoClient) {
		this.taobaoClient = taobaoClient;
	}
	
	/**
	 * Reaches ZooKeeper through the schedule factory, so setTbschedule must have been called
	 * first, or this throws a NullPointerException.
	 */
	public ZooKeeper getZooKeeper() throws Exception {
		return tbschedule.getScheduleStrategyManager().getZooKeeper();
	}

	public void setTbschedule(TBScheduleManagerFactory tbschedule) {
		this.tbschedule = tbschedule;
	}

	/**
	 * Returns the user list of the first host whose IP equals the local IP. The result is null
	 * when there is no config, no host list or no match, so callers must handle null rather than
	 * an empty list.
	 */
	public List<Long> getUserIds() {
		if (pushConfig != null && pushConfig.getPushHosts() != null) {
			for (PushHost pushHost : pushConfig.getPushHosts()) {
				if (MixUtils.localIp.equals(pushHost.getHostIp())) {
					return pushHost.getUserIds();
				}
			}
		}
		return null;
	}
}
