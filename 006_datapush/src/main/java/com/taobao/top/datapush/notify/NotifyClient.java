/*
 * Opens reliable streaming connections to a notification server for one application and routes
 * each pushed message to processing. init builds one request per connection index, or per user and
 * index when the app's push config enables binding. It attaches both listeners to each request,
 * records it by connection id and starts a single stream over the whole set. Each received message
 * is decoded, checked for stored session data, passed to the DataCenter registered for its type
 * and to the optional NotifyService, then acknowledged or left for rollback depending on the
 * outcome. The setters must be called before init, and restart runs stop then init.
 */
package com.taobao.top.datapush.notify;

import com.taobao.api.ApiException;
import com.taobao.api.internal.stream.GroupEnum;
import com.taobao.api.internal.stream.TopCometStream;
import com.taobao.api.internal.stream.TopCometStreamFactory;
import com.taobao.api.internal.stream.TopCometStreamRequest;
import com.taobao.api.internal.stream.connect.ConnectionLifeCycleListener;
import com.taobao.api.internal.stream.message.DataPushMsgListener;
import com.taobao.api.internal.stream.message.MessageStatus;
import com.taobao.top.datapush.center.DataCenter;
import com.taobao.top.datapush.config.Configurable;
import com.taobao.top.datapush.config.Configuration;
import com.taobao.top.datapush.domain.AppInfo;
import com.taobao.top.datapush.domain.NotifyData;
import com.taobao.top.datapush.domain.log.NotifyLog;
import com.taobao.top.datapush.service.NotifyService;
import com.taobao.top.datapush.service.TopApiService;
import com.taobao.top.datapush.utils.LogUtils;
import com.taobao.top.datapush.utils.MixUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@SuppressWarnings("deprecation")
public class NotifyClient implements Configurable {
	
	private static final Log log = LogFactory.getLog(NotifyClient.class);
	
	private String appKey;
	
	private Configuration config;
	
	private NotifyService notifyService;
	
	private TopApiService topApiService;
	
	private Map<String, DataCenter> dataCenters;
	
	/**
	 * 通知服务客户端
	 */
	private TopCometStream cometStream;
	
	/**
	 * Requests by connection id, filled by init and read by reconnect to resubmit the same request
	 * after a server kick-off; stop empties it so a later init starts fresh.
	 */
	private Map<String, TopCometStreamRequest> cometReqMap = new HashMap<String, TopCometStreamRequest>();
	
	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}
	
	@Override
	public void setConfiguration(Configuration config) {
		this.config = config;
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
	
	public void init() throws Exception {
		Set<TopCometStreamRequest> cometReqSet = new HashSet<TopCometStreamRequest>();
		// cNum is the number of connections opened per user in binding mode, or in total
		// otherwise.
		int cNum = config.getNotifyClientNum();
		AppInfo app = config.getAppInfo(this.appKey);
		// Connection ids are built from local IP, process id, optional user id and index, e.g.
		// user 42 at index 1 gives ip-pid-42-1, so ids differ for distinct users and indexes
		// within one process.
		String clientId = MixUtils.localIp + "-" + MixUtils.getProcessId();
		if (app.getPushConfig().getBinding()) {
			List<Long> userIds = app.getUserIds();
			// With binding on and no users, no stream is created and cometStream stays unset,
			// which stop tolerates through its null check.
			if (userIds == null || userIds.isEmpty()) {
				return;
			}
			for (Long userId : userIds) {
				for (int i = 0; i < cNum; i++) {
					String connectId = clientId + "-" + userId + "-" + i;
					TopCometStreamRequest req = new TopCometStreamRequest(app.getAppKey(), app.getAppSecret(), String.valueOf(userId), connectId);
					req.setConnectListener(new ConnectionListener(connectId));
					req.setMsgListener(new NotifyListener(connectId));
					// Marked reliable; NotifyListener acknowledges only through the MessageStatus
					// overload and logs and drops messages that arrive through the one-argument
					// form.
					req.setIsReliable(true);
					req.setGroup(GroupEnum.GROUP_SECONDARY);
					cometReqSet.add(req);
					cometReqMap.put(connectId, req);
				}
			}
		} else {
			for (int i = 0; i < cNum; i++) {
				String connectId = clientId + "-" + i;
				// Without binding no user id is passed and the connection id has no user part,
				// e.g. ip-pid-0.
				TopCometStreamRequest req = new TopCometStreamRequest(app.getAppKey(), app.getAppSecret(), null, connectId);
				req.setConnectListener(new ConnectionListener(connectId));
				req.setMsgListener(new NotifyListener(connectId));
				req.setIsReliable(true);
				req.setGroup(GroupEnum.GROUP_SECONDARY);
				cometReqSet.add(req);
				cometReqMap.put(connectId, req);
			}
		}
		com.taobao.api.internal.stream.Configuration cometConfig = new com.taobao.api.internal.stream.Configuration(cometReqSet);
		cometConfig.setMinThreads(config.getNotifyMinThreads());
		cometConfig.setMaxThreads(config.getNotifyMaxThreads());
		cometConfig.setQueueSize(config.getNotifyQueueSize());
		cometConfig.setConnectUrl(config.getNotifyConnectUrl());
		cometConfig.setRestApiUrl(config.getTopApiServiceUrl());
		// The retry count is 3600 divided by the library's retry interval, so an interval of 10
		// gives 360 attempts; integer division drops any remainder.
		cometConfig.setHttpConnectRetryCount(3600 / cometConfig.getHttpConnectRetryInterval());
		// One stream serves every request collected above, and it is started only after the whole
		// set and its settings are in place.
		this.cometStream = new TopCometStreamFactory(cometConfig).getInstance();
		this.cometStream.start();
	}
	
	public void stop() {
		if (this.cometStream != null) {
			this.cometStream.stop();
		}
		this.cometReqMap.clear();
	}
	
	public void restart() throws Exception {
		stop();
		init();
	}
	
	private void reconnect(String appKey, String connectId) {
		log.warn("appKey:" + appKey + ", connectId:" + connectId + " reconnect to server");
		TopCometStreamRequest cometReq = this.cometReqMap.get(connectId);
		// Re-adds the request that init stored under this id; the id comes from the listener
		// created together with that request.
		this.cometStream.addNewStreamClient(cometReq);
	}
	
	/**
	 * Lifecycle callbacks only log, tagged with app key and connection id; none of them reconnect.
	 */
	private class ConnectionListener implements ConnectionLifeCycleListener {
		
		private String connectId;
		
		public ConnectionListener(String connectId) {
			this.connectId = connectId;
		}
		
		public void onBeforeConnect() {
		}
		
		public void onException(Throwable e) {
			log.error("appKey:" + appKey + ", connectId:" + this.connectId + " connect error", e);
		}
		
		public void onMaxReadTimeoutException() {
			log.error("appKey:" + appKey + ", connectId:" + this.connectId + " reach max read timeout");
		}
		
	}
	
	private class NotifyListener implements DataPushMsgListener {
		
		private String connectId;
		
		public NotifyListener(String connectId) {
			this.connectId =connectId;
		}

		public void onReceiveMsg(String message) {
			log.warn("ignore unreliable message: " + message);
		}
		
		public void onReceiveMsg(String message, MessageStatus msgStatus) {
			NotifyLog notifyLog = null;
			try {
				// A null result (root not a JSON object, or no known notify key) or a missing user
				// id counts as dirty; such a message is still acknowledged at the end of the try
				// block.
				NotifyData notifyData = NotifyDecoder.decodeMsg(message);
				if (notifyData == null || notifyData.getUserId() == null) {
					log.warn("忽略脏消息: " + message);
				} else {
					notifyData.setAppKey(appKey);
					// Context stored through LogUtils here is removed in the finally block on
					// every path, including the early return below.
					LogUtils.setNotifyData(notifyData);
					notifyLog = new NotifyLog(notifyData);
					LogUtils.setNotifyLog(notifyLog);
					boolean has = topApiService.hasSessionData(notifyData.getAppKey(), notifyData.getUserId());
					// Without stored session data for this user, the message is acknowledged and
					// logged as ignored at once, so the log call after the finally block does not
					// run for it.
					if (!has) {
						msgStatus.setNeedRollback(false);
						notifyLog.setOperation("ignore");
						notifyLog.setErrMsg("Missing session");
						notifyLog.log();
						return;
					}
					// Processors are looked up by the decoder's type string, e.g. notify_trade; a
					// type with no registered DataCenter is skipped but still reaches
					// NotifyService.
					DataCenter processor = dataCenters.get(notifyData.getType());
					if (processor != null) {
						processor.processNotify(notifyData);
					}
					if (notifyService != null) {
						notifyService.process(notifyData);
					}
					notifyLog.setSuccess(true);
				}
				// Reached only when decoding and processing did not throw, so this acknowledges
				// the message and it is not rolled back.
				msgStatus.setNeedRollback(false);
			} catch (ApiException e) {
				if (notifyLog != null) {
					notifyLog.setErrMsg(e.getMessage());
				}
				// ISV errors and invalid-auth errors are acknowledged; any other ApiException,
				// like any other exception below, leaves the rollback flag untouched.
				if (MixUtils.isIsvError(e.getErrCode())) {
					log.warn("忽略ISV错误消息: " + message, e);
					msgStatus.setNeedRollback(false);
					
				} else if (MixUtils.isInvalidAuth(e.getErrCode())) {
					log.warn("忽略失效的消息: " + message, e);
					msgStatus.setNeedRollback(false);
					
				} else {
					log.error("处理消息失败：" + message, e);
				}
			} catch (Exception e) {
				if (notifyLog != null) {
					notifyLog.setErrMsg(e.getMessage());
				}
				log.error("处理消息失败：" + message, e);
			} finally {
				LogUtils.delNotifyLog();
				LogUtils.delNotifyData();
			}
			// Logs once, after the context is cleared; notifyLog is null for dirty messages, and
			// on failure it already carries the exception message.
			if (notifyLog != null) {
				notifyLog.log();
			}
		}
		
		public void onServerKickOff() {
			log.warn("appKey:" + appKey + ", connectId:" + connectId + " on server kick off");
			// A server kick-off resubmits this connection's request, while a client kick-off below
			// only logs.
			reconnect(appKey, connectId);
		}

		public void onClientKickOff() {
			log.error("appKey:" + appKey + ", connectId:" + connectId + " on client kick off");
		}
		
		public void onConnectMsg(String message) {
			log.info("appKey:" + appKey + ", connectId:" + connectId + " connected, " +  message);
		}

		public void onHeartBeat() {
			if (log.isDebugEnabled()) {
				log.debug("appKey:" + appKey + ", connectId:" + connectId + " on heart beat");
			}
		}

		public void onDiscardMsg(String message) {
			log.warn("appKey:" + appKey + ", connectId:" + connectId + " discard message, " + message);
		}

		public void onServerUpgrade(String message) {
			log.warn("appKey:" + appKey + ", connectId:" + connectId + " on server upgrade, " + message);
		}

		public void onServerRehash() {
			log.warn("appKey:" + appKey + ", connectId:" + connectId + " on server rehash");
		}

		public void onOtherMsg(String message) {
			log.warn("appKey:" + appKey + ", connectId:" + connectId + " on other message, " + message);
		}

		public void onException(Exception e) {
			log.warn("appKey:" + appKey + ", connectId:" + connectId + " on exception", e);
		}
		
	}
	
}
