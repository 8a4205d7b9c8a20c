/*
 * Holds the program's settings, which are key/value properties loaded from a file, stream or map,
 * plus one AppInfo per configured app with its API client, push config and ZooKeeper connection.
 * Properties and the app map are static, so every instance reads and writes the same data. The
 * package-private no-arg constructor reaches that data without loading anything. init must run
 * before app lookups: it validates required keys and field lists, builds the per-app clients, sets
 * up task and notify log output and asks the API for this host's IP. Getters supply defaults and
 * raise numbers to a floor through getInt.
 */
package com.taobao.top.datapush.config;

import com.taobao.api.ApiException;
import com.taobao.api.AutoRetryTaobaoClient;
import com.taobao.api.TaobaoClient;
import com.taobao.api.TaobaoRequest;
import com.taobao.api.internal.util.StringUtils;
import com.taobao.api.request.AppipGetRequest;
import com.taobao.api.response.AppipGetResponse;
import com.taobao.top.datapush.domain.AppInfo;
import com.taobao.top.datapush.domain.PushConfig;
import com.taobao.top.datapush.domain.log.NotifyLog;
import com.taobao.top.datapush.domain.log.TaskLog;
import com.taobao.top.datapush.exception.ConfigException;
import com.taobao.top.datapush.utils.MixUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.log4j.AsyncAppender;
import org.apache.log4j.DailyRollingFileAppender;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.zookeeper.ZooKeeper;

public class Configuration {

	/**
	 * Static, so each constructor adds to one shared set of properties; a later load overwrites
	 * keys already present.
	 */
	private static final Properties props = new Properties();
	
	/**
	 * Lets init run its body only on the first call across all instances; later calls return at
	 * once.
	 */
	private static final AtomicBoolean inited = new AtomicBoolean(false);
	
	/** 增量接口方法名  */
	private static final Set<String> notR1Apis = new HashSet<String>();
	
	/** 应用是授权访问Map(key:appKey,value:AppInfo)  */
	private static final Map<String, AppInfo> appInfos = new HashMap<String, AppInfo>();
	
	static {
		// isR1Api returns false only for these four names.
		notR1Apis.add("taobao.jushita.jdp.user.add");
		notR1Apis.add("taobao.topats.trades.sold.get");
		notR1Apis.add("taobao.trades.sold.increment.get");
		notR1Apis.add("taobao.trade.fullinfo.get");
	}
	
	/** 防止外部初始化 **/
	Configuration() {}
	
	public Configuration(File file) throws IOException {
		this(new FileInputStream(file));
	}
	
	/**
	 * The stream is closed even if loading fails; the File constructor relies on this to close the
	 * stream it opens.
	 */
	public Configuration(InputStream stream) throws IOException {
		try {
			props.load(stream);
		} 
		finally {
			if (stream != null) {
				stream.close();
			}
		}
	}
	
	/**
	 * Null or empty maps add nothing; otherwise each entry is copied into the shared properties.
	 */
	public Configuration(Map<String, String> map) throws IOException {
		if(map != null && !map.isEmpty()) {
			for(Map.Entry<String, String> entry : map.entrySet()){
				props.setProperty(entry.getKey(), entry.getValue());
			}
		}
	}
	
	public void init() throws Exception {
		if (!inited.compareAndSet(false, true)) {
			return;
		}
		
		String app_Keys = this.get("app.keys");
		String app_Secrets = this.get("app.secrets");
		if (StringUtils.isEmpty(app_Keys) || StringUtils.isEmpty(app_Secrets)) {
			throw new ConfigException("app.keys和app.secrets是必填参数");
		}
		else {
			// Keys and secrets pair by position: app.keys "k1,k2" with app.secrets "s1,s2" gives
			// k1 with s1 and k2 with s2, and differing counts are rejected.
			String[] appKeys = app_Keys.split(",");
			String[] appSecrets = app_Secrets.split(",");
			if (appKeys.length != appSecrets.length) {
				throw new ConfigException("app.keys和app.secrets长度不匹配");
			}

			// The lists come from the getters, so an unset key falls back to a default that
			// already holds both required fields.
			List<String> itemFields = Arrays.asList(this.getItemFields().split(","));
			if (!itemFields.contains("num_iid") || !itemFields.contains("modified")) {
				throw new ConfigException("api.item.fields中的num_iid和modified字段是必填的");
			}
			
			List<String> tradeFields = Arrays.asList(this.getTradeFields().split(","));
			if (!tradeFields.contains("tid") || !tradeFields.contains("modified")) {
				throw new ConfigException("api.trade.fields中的tid和modified字段是必填的");
			}
			
			List<String> refundFields = Arrays.asList(this.getRefundFields().split(","));
			if (!refundFields.contains("refund_id") || !refundFields.contains("modified")) {
				throw new ConfigException("api.refund.fields中的refund_id和modified字段是必填的");
			}
			
			// Each app gets its own client on the configured gateway URL with SDK logging turned
			// off; a repeated key replaces the earlier entry.
			for (int i = 0; i < appKeys.length; i++) {
				AppInfo appInfo = new AppInfo(appKeys[i], appSecrets[i]);
				AutoRetryTaobaoClient client = new AutoRetryTaobaoClient(
						this.getTopApiServiceUrl(), appKeys[i], appSecrets[i]);
				client.setNeedEnableLogger(false);
				appInfo.setTaobaoClient(client);
				appInfos.put(appInfo.getAppKey(), appInfo);
			}
			
			// The log file lives under the work directory, for example
			// <user.dir>/logs/datapush.log when sys.work.dir is unset.
			this.initLogger(this.getWorkDir() + "/logs/datapush.log");
			// Needs appInfos filled, since the IP lookup uses a client from the map; the result is
			// the local address that push host lookups match against.
			MixUtils.localIp = this.getRealIpAddress();
		}
	}
	
	private void initLogger(String logFile) {
		DailyRollingFileAppender dataPush = new DailyRollingFileAppender();
		dataPush.setName("datapush");
		dataPush.setFile(logFile);
		// Only FATAL-level events pass this appender, so task and notify records must be logged at
		// that level to be written.
		dataPush.setThreshold(Level.FATAL);
		dataPush.setAppend(true);
		dataPush.setLayout(new PatternLayout("%m%n"));
		dataPush.activateOptions();

		AsyncAppender asyncDataPush = new AsyncAppender();
		asyncDataPush.addAppender(dataPush);
		// Queues up to 512 events between the logging thread and the file writer.
		asyncDataPush.setBufferSize(512);

		Logger.getLogger(TaskLog.class).addAppender(asyncDataPush);//添加异步日志输出
		// Turning off additivity keeps these records out of the root logger's appenders.
		Logger.getLogger(TaskLog.class).setAdditivity(false);
		Logger.getLogger(NotifyLog.class).addAppender(asyncDataPush);//添加异步日志输出
		Logger.getLogger(NotifyLog.class).setAdditivity(false);
	}
	
	private String getRealIpAddress() throws ApiException {
		// Uses the client of whichever app comes first in the map's iteration order; with no apps
		// this index throws.
		TaobaoClient client = this.getAppInfos().toArray(new AppInfo[0])[0].getTaobaoClient();
		AppipGetRequest req = new AppipGetRequest();
		AppipGetResponse rsp = client.execute(req);
		if (rsp.isSuccess()) {
			return rsp.getIp();
		}
		// The sub code and message are used when both are present; otherwise the top-level error
		// code and message are used.
		if(StringUtils.areNotEmpty(rsp.getSubCode(), rsp.getSubMsg())){
			throw new ApiException(rsp.getSubCode(), rsp.getSubMsg());
		} else {
			throw new ApiException(rsp.getErrorCode(), rsp.getMsg());
		}
	}
	
	public String get(String key) {
		return props.getProperty(key);
	}
	
	public String get(String key, String defaultValue) {
		return props.getProperty(key, defaultValue);
	}
	
	public String getWorkDir() {
		// Falls back to the JVM's working directory.
		return this.get("sys.work.dir", System.getProperty("user.dir"));
	}
	
	/** 获取数据推送线程池最小线程数 */
	public int getNotifyMinThreads() {
		return this.getInt("top.notify.min.threads", 5, 1);
	}
	
	/** 获取数据推送线程池最大线程数 */
	public int getNotifyMaxThreads() {
		return this.getInt("top.notify.max.threads", 20, 1);
	}
	
	/** 获取数据推送线程队列大小 */
	public int getNotifyQueueSize() {
		return this.getInt("top.notify.queue.size", 1000, 100);
	}
	
	/** 获取通知接口客户端实例数量 */
	public int getNotifyClientNum() {
		return this.getInt("top.notify.client.num", 1, 1);
	}
	
	/** 获取主动通知接口地址 */
	public String getNotifyConnectUrl() {
		return this.get("top.notify.connect.url", "http://stream.api.taobao.com/stream");
	}
	
	/** 获取top api服务器地址 */
	public String getTopApiServiceUrl() {
		return this.get("top.api.service.url", "http://gw.api.taobao.com/router/rest");
	}
	
	/**  获取ZK连接地址 */
	public String getZkConnectHosts() {
		return this.get("top.zk.connect.hosts", "zk.cloud.tmall.com:8080");
	}
	
	/** 获取ZK连接超时时间 */
	public int getZkSessionTimeout() {
		return this.getInt("top.zk.connect.timeout", 30000, 10000);
	}
	
	/** 是否启用回流校验,默认启用 */
	public boolean isEnableFeedback() {
		String value = this.get("top.feedback.enable", "true");
		// Any value other than "true" (ignoring case) turns the feature off.
		return Boolean.valueOf(value);
	}
	
	/** 是否做消息追赶检查 */
	public boolean isChaseCheck() {
		String value = this.get("api.check.chase", "true");
		return Boolean.valueOf(value);
	}
	
	/** 商品字段(逗号分隔) */
	public String getItemFields() {
		return this.get("api.item.fields", "num_iid,modified");
	}
	
	/** 商品消息类型(逗号分隔) */
	public String getItemTypes() {
		return this.get("api.item.types", "for_shelved,sold_out,violation_off_shelf");
	}
	
	/** 获取item_change延迟校验的时间 */
	public int getItemCheckDelay() {
		return this.getInt("api.item.check.delay", 3, 1); 
	}
	
	/** 获取item_change延迟校验的时间间隔 */
	public int getItemCheckPeriod() {
		return this.getInt("api.item.check.period", 30, 5); 
	}
	
	public int getItemAtsGetNum() {
		// The floor is 0, so only negative values are raised.
		return this.getInt("api.item.atsget.num", 2000, 0);
	}
	
	/** 交易字段 */
	public String getTradeFields() {
		return this.get("api.trade.fields", "tid,modified");
	}
	
	/** 交易消息类型(逗号分隔),为空表示没有限制 */
	public String getTradeTypes() {
		return this.get("api.trade.types");
	}
	
	/** 获取trade_change延迟校验的时间 */
	public int getTradeCheckDelay() {
		return this.getInt("api.trade.check.delay", 10, 5); 
	}
	
	/** 获取trade_change延迟校验的时间间隔 */
	public int getTradeCheckPeriod() {
		return this.getInt("api.trade.check.period", 15, 5);
	}
	
	/** 退款字段 */
	public String getRefundFields() {
		return this.get("api.refund.fields", "refund_id,modified");
	}
	
	/** 获取refund_change延迟校验的时间 */
	public int getRefundCheckDelay() {
		return this.getInt("api.refund.check.delay", 3, 1);
	}

	/** 获取refund_change延迟校验时间间隔 */
	public int getRefundCheckPeriod() {
		return this.getInt("api.refund.check.period", 30, 5);
	}
	
	public int getAtsCheckPeriod() {
		// Default and floor are both 15, so any smaller setting becomes 15.
		return this.getInt("api.ats.check.period", 15, 15);
	}
	
	/**
	 * Reads the value, or the default as text, parses it and raises it to minValue:
	 * top.notify.queue.size set to 50 yields 100, and unset yields 1000. A non-numeric value
	 * throws NumberFormatException.
	 */
	private int getInt(String key, int defaultValue, int minValue) {
		String configValue = this.get(key, String.valueOf(defaultValue));
		int value = Integer.parseInt(configValue);
		if (value < minValue) {
			return minValue;
		}
		return value;
	}
	
	/** 获取所有app配置信息 */
	public Collection<AppInfo> getAppInfos() {
		// Returns a view backed by the shared map, not a copy.
		return appInfos.values();
	}
	
	/** 获取指定app配置信息 */
	public AppInfo getAppInfo(String appKey) {
		// Unknown keys, including any lookup before init has filled the map, raise ConfigException
		// instead of returning null.
		AppInfo appInfo = appInfos.get(appKey);
		if (appInfo == null) {
			throw new ConfigException("缺少应用配置：AppKey=" + appKey);
		}
		return appInfo;
	}
	
	/** 获取指定app的TaobaoClient */
	public TaobaoClient getTaobaoClient(String appKey) {
		return this.getAppInfo(appKey).getTaobaoClient();
	}
	
	/** 获取指定app推送配置 */
	public PushConfig getPushConfig(String appKey) {
		return this.getAppInfo(appKey).getPushConfig();
	}
	
	/** 更新指定app推送配置 */
	public void updatePushConfig(String appKey, PushConfig pushConfig) {
		this.getAppInfo(appKey).setPushConfig(pushConfig);
	}
	
	/** 获取指定appKey的ZooKeeper连接 */
	public ZooKeeper getZooKeeper(String appKey) throws Exception {
		return this.getAppInfo(appKey).getZooKeeper();
	}
	
	/** 特定接口是否T+1 */
	public boolean isR1Api(String apiName) {
		// Any name outside the four added at class load counts as T+1, null included.
		return !notR1Apis.contains(apiName);
	}
}
