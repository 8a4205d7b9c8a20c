/*
 * Keeps one app's cached push settings in step with its ZooKeeper conf node, and drives the
 * starter's pause, resume and restart from each change. getPushConfig reads the node and registers
 * this object as its watcher. process calls getPushConfig again, so the one-shot watch is re-armed
 * on every data change. checkPushConfig holds the startup rules, and process applies the same
 * three conditions as a pause instead of an error. setDataPushStarter must be called before the
 * first change event arrives, because process calls the starter without a null check.
 */
package com.taobao.top.datapush.config;

import com.taobao.api.internal.util.StringUtils;
import com.taobao.top.datapush.domain.PushConfig;
import com.taobao.top.datapush.domain.PushHost;
import com.taobao.top.datapush.exception.ConfigException;
import com.taobao.top.datapush.utils.JsonKit;
import com.taobao.top.datapush.utils.MixUtils;
import com.taobao.top.datapush.utils.ZkUtils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.zookeeper.WatchedEvent;
import org.apache.zookeeper.Watcher;

/**
 * Zookeeper配置变更监听器
 */
public class ConfigWatcher implements Watcher {

	private static final Log log = LogFactory.getLog(ConfigWatcher.class);
	
	/**
	 * Selects both the cached AppInfo entry and the /jst/isv/<appKey>/conf node.
	 */
	private String appKey;

	private Configuration config;
	
	private DataPushStarter dataPushStarter;

	public ConfigWatcher(String appKey, Configuration config) {
		super();
		this.appKey = appKey;
		this.config = config;
	}
	
	public void setDataPushStarter(DataPushStarter dataPushStarter) {
		this.dataPushStarter = dataPushStarter;
	}

	public void process(WatchedEvent event) {
		if (Event.EventType.NodeDataChanged == event.getType()) {
			try {
				log.info("更新数据推送配置缓存：AppKey=" + appKey);
				// Taken before the update so the old user set can be compared with the new push
				// host further down.
				PushConfig oldPushConfig = config.getPushConfig(appKey);
				
				//更新本地缓存
				PushConfig newPushConfig = this.getPushConfig();
				// The cache is replaced even when the new settings lead to a pause.
				config.updatePushConfig(appKey, newPushConfig);
				
				PushHost pushHost = newPushConfig.findPushHost(MixUtils.localIp);
				// These are the conditions checkPushConfig rejects at startup; here they pause the
				// client instead of failing.
				if (pushHost == null || !pushHost.isEnable() || !newPushConfig.hasTopics() ||
						(newPushConfig.getBinding() && pushHost.countUsers() == 0)) {
					dataPushStarter.pauseClient();
				}
				else {
					if (dataPushStarter.isPaused()) {
						dataPushStarter.resumeClient();
					}
					
					//用户有变化时,重启主动通知客户端
					if (newPushConfig.getBinding() && oldPushConfig.checkUserChanged(pushHost)) {
						dataPushStarter.restartNotify();
					}
				}
			} catch (Exception e) {
				// Caught and logged so no error escapes the watcher callback; if the read failed,
				// the cache still holds the old config.
				log.error("更新数据推送配置信息出错", e);
			}
		}
	}
	
	public PushConfig getPushConfig() throws Exception {
		String confPath = "/jst/isv/" + appKey + "/conf";
		if (!ZkUtils.exists(config.getZooKeeper(appKey), confPath)) {
			throw new ConfigException(String.format("AppKey[%s]没有开通数据推送", appKey));
		}
		
		String json = ZkUtils.getData(config.getZooKeeper(appKey), confPath, this);
		// A node that exists but holds empty data counts the same as a missing one.
		if (StringUtils.isEmpty(json)) {
			throw new ConfigException(String.format("AppKey[%s]没有开通数据推送", appKey));
		}
		
		return JsonKit.jsonToObject(json, PushConfig.class);
	}
	
	public void checkPushConfig(PushConfig pushConfig) throws Exception {
		PushHost pushHost = pushConfig.findPushHost(MixUtils.localIp);
		if (pushHost == null || !pushHost.isEnable()) {
			throw new ConfigException(String.format(
					"AppKey[%s]没有绑定机器[%s],或机器未启用", appKey, MixUtils.localIp));
		}
		else if (!pushConfig.hasTopics()) {
			throw new ConfigException("数据推送已被停用：AppKey=" + appKey);
		}
		else if (pushConfig.getBinding() && pushHost.countUsers() == 0) {
			throw new ConfigException(String.format(
					"AppKey[%s]绑定的机器[%s]没有选择用户", appKey, MixUtils.localIp));
		}
	}
}
