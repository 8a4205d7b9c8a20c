/*
 * Starts the data push client: start() builds a Spring context from the Configuration and from the
 * service implementations registered through the setters, checks those implementations, and sends
 * a startup feedback log for every configured app key. The service setters must be called before
 * start(), because buildSpringBeans reads the services map at that point. addUser, delUser and
 * getTopApiService look up the "topApiService" bean in that context, so they rely on start()
 * having built it.
 */
package com.taobao.top.datapush;

import com.taobao.api.ApiException;
import com.taobao.api.domain.Item;
import com.taobao.api.domain.Refund;
import com.taobao.api.domain.Trade;
import com.taobao.top.datapush.config.Configuration;
import com.taobao.top.datapush.config.SpringBuilder;
import com.taobao.top.datapush.domain.AppInfo;
import com.taobao.top.datapush.domain.SessionData;
import com.taobao.top.datapush.domain.log.StartupLog;
import com.taobao.top.datapush.service.DataService;
import com.taobao.top.datapush.service.NotifyService;
import com.taobao.top.datapush.service.SessionService;
import com.taobao.top.datapush.service.TopApiService;
import com.taobao.top.datapush.service.UserService;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.springframework.context.support.GenericApplicationContext;

/**
 * @ClassName: DataPushClient
 * @description: 数据推送客户端启动类
 */
public class DataPushClient {

	/**
	 * Static, so only the first start() call in the whole JVM does any work, even across several
	 * DataPushClient instances.
	 */
	private static final AtomicBoolean inited = new AtomicBoolean(false);
	private Configuration config;
	private GenericApplicationContext context;
	/**
	 * Implementations keyed by bean name, handed to SpringBuilder when start() runs.
	 */
	private Map<String, Object> services = new HashMap<String, Object>();

	public DataPushClient(Configuration config) throws Exception {
		this.config = config;
		this.context = new GenericApplicationContext();
	}

	/** 启动客户端 */
	public void start() throws Exception {
		// 只能启动一次
		if (!inited.compareAndSet(false, true)) {
			// A second or concurrent call returns silently without rebuilding anything.
			return;
		}
		try {
			// 构建spring资源
			SpringBuilder.buildSpringBeans(context, config, services);
			// 检查服务接口实现类
			SpringBuilder.checkServiceImpl(config, services);
			// 添加启动服务日志
			for (AppInfo appInfo : config.getAppInfos()) {
				String appKey = appInfo.getAppKey();
				getTopApiService().addFeedback("tdp-start",
						new StartupLog(appKey), appKey);
			}
		} catch (Exception e) {
			// Any failure in building, checking or logging shuts the context down before the
			// exception is rethrown; the inited flag stays set, so start() will not run again.
			SpringBuilder.stopClient(context, config);
			throw e;
		}
	}

	public TopApiService getTopApiService() {
		return (TopApiService) context.getBean("topApiService");
	}

	public void setUserService(UserService userService) {
		services.put("userService", userService);
	}

	public void setSessionService(SessionService sessionService) {
		services.put("sessionService", sessionService);
	}

	public void setItemDataService(DataService<Item> itemDataService) {
		services.put("itemDataService", itemDataService);
	}

	public void setTradeDataService(DataService<Trade> tradeDataService) {
		services.put("tradeDataService", tradeDataService);
	}

	public void setRefundDataService(DataService<Refund> refundDataService) {
		services.put("refundDataService", refundDataService);
	}

	public void setNotifyService(NotifyService notifyService) {
		services.put("notifyService", notifyService);
	}

	/**
	 * 添加授权用户接口
	 */
	public boolean addUser(String appKey, String session)
			throws ApiException {
		return getTopApiService().addJdpUser(appKey, session);
	}

	/**
	 * 添加授权用户接口
	 */
	public boolean addUser(String appKey, SessionData session)
			throws ApiException {
		return getTopApiService().addJdpUser(appKey, session);
	}

	/**
	 * 通过淘宝名删除用户授权信息
	 */
	public boolean delUser(String appKey, String nick)
			throws ApiException {
		// Deletes by nick only; the user id argument is passed as null.
		return getTopApiService().deleteJdpUser(appKey, null, nick);
	}

	/**
	 * 通过user_id删除用户授权信息
	 */
	public boolean delUser(String appKey, Long userId)
			throws ApiException {
		// Deletes by user id only; the nick argument is passed as null.
		return getTopApiService().deleteJdpUser(appKey, userId, null);
	}
}
