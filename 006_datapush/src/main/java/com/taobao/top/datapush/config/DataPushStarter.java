/*
 * Starts and controls data push for one app on top of the schedule manager factory.
 * setConfiguration builds the ZooKeeper settings from the app key, so setAppKey must come first.
 * init checks connectivity and the secret on a short-lived session, starts the scheduler and waits
 * for it. It then loads and validates the push config through a ConfigWatcher, guards against a
 * second bound instance and starts the NotifyClient; a failure in that part stops everything.
 * Afterwards the watcher calls pauseClient, resumeClient and restartNotify as the config changes,
 * and the paused flag records which of the first two ran last.
 */
package com.taobao.top.datapush.config;

import com.taobao.pamirs.schedule.ScheduleUtil;
import com.taobao.pamirs.schedule.strategy.ManagerFactoryInfo;
import com.taobao.pamirs.schedule.strategy.TBScheduleManagerFactory;
import com.taobao.pamirs.schedule.zk.ZKManager;
import com.taobao.top.datapush.center.DataCenter;
import com.taobao.top.datapush.domain.AppInfo;
import com.taobao.top.datapush.exception.ConfigException;
import com.taobao.top.datapush.notify.NotifyClient;
import com.taobao.top.datapush.service.NotifyService;
import com.taobao.top.datapush.service.TopApiService;
import com.taobao.top.datapush.utils.ZkUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.zookeeper.KeeperException;
import org.apache.zookeeper.WatchedEvent;
import org.apache.zookeeper.Watcher;
import org.apache.zookeeper.ZooKeeper;

public class DataPushStarter extends TBScheduleManagerFactory implements Configurable {

	private static final Log log = LogFactory.getLog(DataPushStarter.class);
	
	/** zookeeper根目录模板(参数:AppKey) */
	private static final String ZK_APP_PATH = "/jst/isv/%s/task";
	
	private String appKey;
	private Configuration config;
	
	/** 通知处理服务 */
	private NotifyService notifyService;
	
	/** top服务接口 */
	private TopApiService topApiService;
	
	/** 数据中心实例Map(Key为数据类型名称)  */
	private Map<String, DataCenter> dataCenters;
	
	private ConfigWatcher configWatcher;
	
	private NotifyClient notifyClient;
	
	/** 是否处于暂停状态 */
	private boolean paused = false;
	
	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}
	
	public void setNotifyService(NotifyService notifyService) {
		this.notifyService = notifyService;
	}
	
	public void setTopApiService(TopApiService topApiService) {
		this.topApiService = topApiService;
	}

	public void setDataCenters(Map<String, DataCenter> dataCenters) {
		this.dataCenters = dataCenters;
	}
	
	@Override
	public void setConfiguration(Configuration config) {
		this.config = config;
		
		Map<String, String> zkConfig = new HashMap<String, String>();
		zkConfig.put(ZKManager.keys.zkConnectString.name(), config.getZkConnectHosts());
		// Each app gets its own scheduler root, for example /jst/isv/<appKey>/task, and the app
		// key and secret become the ZooKeeper credentials.
		zkConfig.put(ZKManager.keys.rootPath.name(), String.format(ZK_APP_PATH, appKey));
		zkConfig.put(ZKManager.keys.zkSessionTimeout.name(), String.valueOf(config.getZkSessionTimeout()));
		zkConfig.put(ZKManager.keys.userName.name(), appKey);
		// Throws ConfigException if the app key is not among the configured apps, so
		// Configuration.init must have run first.
		zkConfig.put(ZKManager.keys.password.name(), config.getAppInfo(appKey).getAppSecret());
		zkConfig.put(ZKManager.keys.isCheckParentPath.name(), String.valueOf(false));
		this.setZkConfig(zkConfig);
	}
	
	/**
	 * 初始化调度系统、推送配置和主动通知
	 * <p>
	 * 1、验证是否开通服务<br/>
	 * 2、验证AppSecret<br/>
	 */
	@Override
	public void init() throws Exception {
		// Runs before super.init so a bad host list, an app without push service or a wrong secret
		// fails before the scheduler starts.
		preCheck();
		
		super.init();
		
		//等待连接ZK并初始化
		while (!isZookeeperInitialSucess()) {
			log.info("等待ZK连接建立...");
			Thread.sleep(1000);
		}
		
		boolean isZkStarted = false;
		while (!isZkStarted) {
			log.info("等待调度系统初始化...");
			try {
				Thread.sleep(500);
				// An exception while the manager is not ready counts as not started, and the loop
				// tries again.
				isZkStarted = this.getScheduleStrategyManager() != null;
			} catch (Exception e) {
				isZkStarted = false;
			}
		}
		log.info("调度系统初始化完成！");
		
		try {
			AppInfo appInfo = this.config.getAppInfo(this.appKey);
			appInfo.setTbschedule(this);

			configWatcher = new ConfigWatcher(appInfo.getAppKey(), this.config);
			// Wired before getPushConfig arms the watch, so a change event can never find the
			// starter unset.
			configWatcher.setDataPushStarter(this);
			
			//加载推送配置信息
			appInfo.setPushConfig(configWatcher.getPushConfig());
			configWatcher.checkPushConfig(appInfo.getPushConfig());
			log.info("推送配置加载完成！");
			
			if (appInfo.getPushConfig().getBinding()) {
				// Only binding configs limit a host to one instance.
				checkDuplicateInstance();
			}
			
			//初始化主动通知
			notifyClient = new NotifyClient();
			notifyClient.setAppKey(this.appKey);
			notifyClient.setConfiguration(this.config);
			notifyClient.setNotifyService(this.notifyService);
			notifyClient.setTopApiService(this.topApiService);
			notifyClient.setDataCenters(this.dataCenters);
			notifyClient.init();
			log.info("主动通知初始化完成！");
		}
		catch (Exception e) {
			// Stops whatever was started, the scheduler included, before the error goes to the
			// caller.
			this.stopAll();
			throw e;
		}
	}
	
	/**
	 * 数据推送初始化前置检测
	 * <p/>
	 * 1、验证是否开通服务<br/>
	 * 2、验证AppSecret<br/>
	 * @throws Exception
	 */
	private void preCheck() throws Exception {
		// A session separate from the scheduler's own, closed in the finally block.
		ZooKeeper zk = null;
		try{
			//验证Zookeeper
			final CountDownLatch latch = new CountDownLatch(1);
			zk = new ZooKeeper(
					this.config.getZkConnectHosts(), this.config.getZkSessionTimeout(), new Watcher() {
						
						public void process(WatchedEvent event) {
							if (event.getState() == Watcher.Event.KeeperState.SyncConnected) {
								latch.countDown();
							}
							else if (event.getState() == Watcher.Event.KeeperState.Expired) {
								throw new ConfigException("无法连接Zookeeper服务器：" 
										+ DataPushStarter.this.config.getZkConnectHosts());
							}
						}
					});
			
			// Waits up to one session timeout for SyncConnected.
			if (!latch.await(this.config.getZkSessionTimeout(), TimeUnit.MILLISECONDS)) {
				throw new ConfigException("无法连接Zookeeper服务器：" 
						+ this.config.getZkConnectHosts());
			}

			//验证是否开通服务
			String path = String.format(ZK_APP_PATH, appKey);
			
			//验证AppSecret
			try {
				AppInfo app = this.config.getAppInfo(appKey);
				String auth = app.getAppKey() + ":" + app.getAppSecret();
				// Digest auth uses "appKey:appSecret". It comes before exists, which the node's
				// digest-only ACL refuses too. A NoAuthException below means the secret is rejected.
				zk.addAuthInfo("digest", auth.getBytes());
				if (!ZkUtils.exists(zk ,path)) {
					throw new ConfigException(String.format("AppKey[%s]没有开通数据推送", appKey));
				}
				// Also reads the node's data, with no watcher, since this session is closed
				// straight after.
				ZkUtils.getData(zk, path, null);
			}
			catch(KeeperException.NoAuthException e) {
				throw new ConfigException(String.format("AppKey[%s]的AppSecret有误", appKey));
			}
		}
		finally {
			if (zk != null) {
				zk.close();
			}
		}
	}
	
	private void checkDuplicateInstance() throws Exception {
		if (this.isDuplicateInstance()) {
			// A match fails startup only if it is still there after one session timeout, 30000 ms
			// by default.
			Thread.sleep(config.getZkSessionTimeout());
			if (this.isDuplicateInstance()) {
				throw new ConfigException("绑定用户的VM上只能启动一个实例");
			}
		}
	}
	
	private boolean isDuplicateInstance() throws Exception {
		List<ManagerFactoryInfo> instances = 
			this.getScheduleStrategyManager().loadAllManagerFactoryInfo();
		
		if (instances == null || instances.isEmpty()) {
			return false;
		}
		
		// Instances on the same host carry uuids starting with localIP$hostname; this factory's
		// own uuid is skipped.
		String prefix = ScheduleUtil.getLocalIP() + "$" + ScheduleUtil.getLocalHostName();
		for (ManagerFactoryInfo instance : instances) {
			if (!instance.getUuid().equals(this.getUuid())
					&& instance.getUuid().startsWith(prefix)) {
				return true;
			}
		}
		
		return false;
	}
	
	@Override
	public void reRegisterManagerFactory() throws Exception {
		super.reRegisterManagerFactory();
		// Re-reads the conf node after re-registration, which sets the ConfigWatcher on it again;
		// the returned config is not used.
		this.configWatcher.getPushConfig();
	}
	
	@Override
	public void stopAll() throws Exception {
		log.info("停止数据推送客户端：AppKey=" + this.appKey);
		
		// Null when init failed before the client was created.
		if (this.notifyClient != null) {
			this.notifyClient.stop();
		}
		
		super.stopAll();
	}
	
	/** 临时禁用该机器的订阅任务 */
	public void pauseClient() throws Exception {
		this.paused = true;
		
		// Passes false for this factory's uuid; resumeClient passes true.
		this.getScheduleStrategyManager().updateManagerFactoryInfo(this.getUuid(), false);
		
		if (this.notifyClient != null) {
			this.notifyClient.stop();
		}
		
		log.warn("数据推送已被停用：AppKey=" + appKey);
	}
	
	public void resumeClient() throws Exception {
		this.paused = false;
		
		this.getScheduleStrategyManager().updateManagerFactoryInfo(this.getUuid(), true);
		
		log.warn("数据推送已被恢复：AppKey=" + appKey);
	}
	
	public void restartNotify() throws Exception {
		if (this.notifyClient != null) {
			log.info("重新初始化主动通知：AppKey=" + appKey);
			// Does nothing if init never created the client.
			this.notifyClient.restart();
		}
	}
	
	public boolean isPaused() {
		return this.paused;
	}
}
