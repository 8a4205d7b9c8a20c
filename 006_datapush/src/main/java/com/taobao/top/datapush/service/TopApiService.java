/*
 * Sends TOP API requests for an application key, either as the app alone or with a user's session
 * key. Session data is held in one LocalCache per app key, keyed by user id. On a miss it is
 * loaded from userService when that is set, otherwise from sessionService. Item, trade, refund and
 * import-task lookups run with the user's session, and error responses become ApiException. The
 * overload that also takes appKey and userId invalidates the JDP user when the error code marks
 * bad authorization. The configuration must be set before any call, because every request takes
 * its client from it.
 */
package com.taobao.top.datapush.service;

import com.taobao.api.ApiException;
import com.taobao.api.TaobaoClient;
import com.taobao.api.TaobaoRequest;
import com.taobao.api.TaobaoResponse;
import com.taobao.api.domain.DataPushTask;
import com.taobao.api.domain.Item;
import com.taobao.api.domain.Refund;
import com.taobao.api.domain.Task;
import com.taobao.api.domain.Trade;
import com.taobao.api.internal.util.StringUtils;
import com.taobao.api.request.AppipGetRequest;
import com.taobao.api.request.FeedbackAddRequest;
import com.taobao.api.request.ItemGetRequest;
import com.taobao.api.request.ItemsInventoryGetRequest;
import com.taobao.api.request.ItemsOnsaleGetRequest;
import com.taobao.api.request.JushitaJdpTaskUpdateRequest;
import com.taobao.api.request.JushitaJdpTasksGetRequest;
import com.taobao.api.request.JushitaJdpUserAddRequest;
import com.taobao.api.request.JushitaJdpUserDeleteRequest;
import com.taobao.api.request.JushitaJdpUserInvalidRequest;
import com.taobao.api.request.RefundGetRequest;
import com.taobao.api.request.TimeGetRequest;
import com.taobao.api.request.TopatsItemsAllGetRequest;
import com.taobao.api.request.TopatsRefundsReceiveGetRequest;
import com.taobao.api.request.TopatsResultGetRequest;
import com.taobao.api.request.TopatsTradesSoldGetRequest;
import com.taobao.api.request.TradeFullinfoGetRequest;
import com.taobao.api.request.UserSellerGetRequest;
import com.taobao.api.response.AppipGetResponse;
import com.taobao.api.response.FeedbackAddResponse;
import com.taobao.api.response.ItemGetResponse;
import com.taobao.api.response.ItemsInventoryGetResponse;
import com.taobao.api.response.ItemsOnsaleGetResponse;
import com.taobao.api.response.JushitaJdpTaskUpdateResponse;
import com.taobao.api.response.JushitaJdpTasksGetResponse;
import com.taobao.api.response.JushitaJdpUserAddResponse;
import com.taobao.api.response.JushitaJdpUserDeleteResponse;
import com.taobao.api.response.JushitaJdpUserInvalidResponse;
import com.taobao.api.response.RefundGetResponse;
import com.taobao.api.response.TimeGetResponse;
import com.taobao.api.response.TopatsItemsAllGetResponse;
import com.taobao.api.response.TopatsRefundsReceiveGetResponse;
import com.taobao.api.response.TopatsResultGetResponse;
import com.taobao.api.response.TopatsTradesSoldGetResponse;
import com.taobao.api.response.TradeFullinfoGetResponse;
import com.taobao.api.response.UserSellerGetResponse;
import com.taobao.top.datapush.common.LocalCache;
import com.taobao.top.datapush.config.Configurable;
import com.taobao.top.datapush.config.Configuration;
import com.taobao.top.datapush.domain.SessionData;
import com.taobao.top.datapush.domain.TaskData;
import com.taobao.top.datapush.domain.TaskQuery;
import com.taobao.top.datapush.utils.DateKit;
import com.taobao.top.datapush.utils.JsonKit;
import com.taobao.top.datapush.utils.MixUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * @desc <span style="color: red;">这是TOP API客户端</span>
 */
public class TopApiService implements Configurable {

	private static final Log log = LogFactory.getLog(TopApiService.class);
	// 与系统时间同步
	private static final Object lock = new Object();
	/**
	 * Local clock in millis at the last successful TOP time fetch. Starting at 0 forces a fetch on
	 * the first call. Being static, it is shared by every instance.
	 */
	private static final AtomicLong sysTime = new AtomicLong(0);
	/**
	 * TOP time returned by that fetch. It is handed back unchanged until the next refresh, so it
	 * can be up to 3 seconds behind.
	 */
	private static final AtomicReference<Date> topTime = new AtomicReference<Date>();

	private Configuration config;
	
	private UserService userService;//如果为空，则使用会话服务

	private SessionService sessionService;
	
	/**
	 * One LocalCache per app key, filled lazily by getSessionCache; entries are SessionData keyed
	 * by user id.
	 */
	private ConcurrentHashMap<String, LocalCache> sessionCaches = new ConcurrentHashMap<String, LocalCache>();

	@Override
	public void setConfiguration(Configuration config) {
		this.config = config;
	}
	
	public void setUserService(UserService userService) {
		this.userService = userService;
	}
	
	public void setSessionService(SessionService sessionService) {
		this.sessionService = sessionService;
	}
	// API调用
	public <T extends TaobaoResponse> T execute(TaobaoRequest<T> request, String appKey) throws ApiException {
		// App-level call: no session key and no session headers are sent.
		TaobaoClient client = config.getTaobaoClient(appKey);
		return client.execute(request);
	}

	public <T extends TaobaoResponse> T execute(TaobaoRequest<T> request, String appKey, Long userId) throws ApiException {
		SessionData session = getSessionData(appKey, userId);
		// A missing session or an empty key fails here, before any network request.
		if (session == null || StringUtils.isEmpty(session.getSessionKey())) {
			throw new ApiException(String.format("Missing session: AppKey=%s, UserId=%s", appKey, userId));
		}
		// 非R1接口才附加会话的HTTP头
		boolean isR1 = config.isR1Api(request.getApiMethodName());
		// Headers stored with the session are merged into the request's header map and replace
		// same-named entries. Methods that config.isR1Api reports as R1 are sent without them.
		if (session.getHttpHeaders() != null && !isR1) {
			request.getHeaderMap().putAll(session.getHttpHeaders());
		}
		TaobaoClient client = config.getTaobaoClient(appKey);// 取应用配置
		return client.execute(request, session.getSessionKey());
	}
	
	// 检查session
	public boolean hasSessionData(String appKey, Long userId) {
		SessionData sd = getSessionData(appKey, userId);
		// Only a null key counts as missing here, whereas execute also rejects an empty key.
		return sd != null && sd.getSessionKey() != null;
	}

	// 取session
	public SessionData getSessionData(String appKey, Long userId) {
		LocalCache cache = getSessionCache(appKey);
		SessionData session = cache.get(userId);
		// On a miss, userService wins when it is set and its key is wrapped in a new SessionData;
		// sessionService is asked only when userService is null.
		if (session == null) {
			if (userService != null) {
				session = new SessionData(userService.getSessionKey(appKey, userId));
			} else {//否则使用会话服务
				session = sessionService.getSessionData(appKey, userId);
			}
			// Null results are not cached, so an unknown user is looked up again on every call.
			if (session != null) {//取到时才缓存起来
				// Entries expire after 30, in the units LocalCache uses, so changed keys are
				// picked up again.
				cache.put(userId, session, 30);
			}
		}
		return session;
	}

	private LocalCache getSessionCache(String appKey) {
		LocalCache cache = sessionCaches.get(appKey);
		if (cache == null) {//缓存不存在时创建
			cache = new LocalCache();
			// putIfAbsent makes concurrent first callers share a single cache; a thread that loses
			// the race drops the cache it just made.
			LocalCache oldCache = sessionCaches.putIfAbsent(appKey, cache);
			if (oldCache != null) {//并发时其他线程已放入，使用已有的缓存
				cache = oldCache;
			}
		}
		return cache;
	}

	// 取TAOBAO当前时间（与系统时间同步）
	public Date getTopNowTime(String appKey) throws ApiException {
		// Example: last fetch at 10,000 ms. A call at 12,500 returns the stored time; a call at
		// 13,000 refreshes it.
		if (System.currentTimeMillis() - sysTime.get() >= 3000) {// 3秒获取一次
			synchronized (lock) {
				long nowTime = System.currentTimeMillis();
				// Checked again inside the lock so threads that waited on it do not each send
				// another request.
				if (nowTime - sysTime.get() >= 3000) {// 双重检测
					TimeGetRequest req = new TimeGetRequest();
					TimeGetResponse rsp = execute(req, appKey);
					// On failure the local time is returned and sysTime is left alone, so the next
					// call tries again.
					if (!rsp.isSuccess()) {
						return Calendar.getInstance().getTime();
					}
					// nowTime was taken before the request, so the 3-second interval counts from
					// when the request started.
					sysTime.set(nowTime);
					topTime.set(rsp.getTime());
				}
			}
		}
		return topTime.get();
	}

	// 获取出口IP
	public String getRealIpAddress(String appKey) throws ApiException {
		AppipGetRequest req = new AppipGetRequest();
		AppipGetResponse rsp = execute(req, appKey);
		if (rsp.isSuccess()) {
			return rsp.getIp();
		}
		// Uses the overload without a user, because this call has no user to invalidate.
		throw createApiException(rsp);
	}

	// 获取商品详情
	public Item getItemDetail(Long iid, String appKey, Long userId) throws ApiException {
		ItemGetRequest req = new ItemGetRequest();
		req.setFields(config.getItemFields());
		req.setNumIid(iid);
		ItemGetResponse rsp = execute(req, appKey, userId);
		if (rsp.isSuccess()) {
			return rsp.getItem();
		}
		// A missing item gives null instead of an exception, so callers must handle null.
		if ("isv.item-get-service-error:ITEM_NOT_FOUND".equals(rsp.getSubCode())) {
			log.warn("商品不存在：ItemId=" + iid + ", Response=" + rsp.getBody());
			return null;
		}
		// With a user given, an authorization error can also invalidate that JDP user.
		throw createApiException(rsp, appKey, userId);
	}

	// 获取交易详情
	public Trade getTradeDetail(Long tid, String appKey, Long userId) throws ApiException {
		TradeFullinfoGetRequest req = new TradeFullinfoGetRequest();
		req.setFields(config.getTradeFields());
		req.setTid(tid);
		TradeFullinfoGetResponse rsp = execute(req, appKey, userId);
		if (rsp.isSuccess()) {
			return rsp.getTrade();
		}
		// An invalid tid is treated as a trade that does not exist, and null is returned.
		if ("isv.invalid-parameter:tid".equals(rsp.getSubCode())) {
			log.warn("交易不存在：TradeId=" + tid + ", Response=" + rsp.getBody());
			return null;
		}
		throw createApiException(rsp, appKey, userId);
	}

	// 获取退款详情
	public Refund getRefundDetail(Long refundId, String appKey, Long userId) throws ApiException {
		RefundGetRequest req = new RefundGetRequest();
		req.setFields(config.getRefundFields());
		req.setRefundId(refundId);
		RefundGetResponse rsp = execute(req, appKey, userId);
		if (rsp.isSuccess()) {
			return rsp.getRefund();
		}
		// The refund counts as missing if either its trade or the refund itself is not found.
		if ("isv.trade-not-exist".equals(rsp.getSubCode()) || "isv.refund-not-exist".equals(rsp.getSubCode())) {
			log.warn("退款不存在：RefundId=" + refundId + ", Response=" + rsp.getBody());
			return null;
		}
		throw createApiException(rsp, appKey, userId);
	}

	// 创建商品导入任务
	public Task addItemTask(Date start, Date end, String appKey, Long userId) throws ApiException {
		TopatsItemsAllGetRequest req = new TopatsItemsAllGetRequest();
		req.setFields(config.getItemFields());
		// Start and end are formatted with DateKit.formatDayTime before being sent.
		req.setStartTime(DateKit.formatDayTime(start));
		req.setEndTime(DateKit.formatDayTime(end));
		TopatsItemsAllGetResponse rsp = execute(req, appKey, userId);
		if (rsp.isSuccess()) {
			return rsp.getTask();
		}
		// A duplicate-task error gives back the task that already exists; any other failure is
		// thrown.
		return getDuplicateAtsTask(rsp, appKey);
	}

	// 创建交易导入任务
	public Task addTradeTask(Date start, Date end, String appKey, Long userId) throws ApiException {
		TopatsTradesSoldGetRequest req = new TopatsTradesSoldGetRequest();
		req.setFields(config.getTradeFields());
		req.setStartTime(DateKit.formatDayTime(start));
		req.setEndTime(DateKit.formatDayTime(end));
		TopatsTradesSoldGetResponse rsp = execute(req, appKey, userId);
		if (rsp.isSuccess()) {
			return rsp.getTask();
		}
		return getDuplicateAtsTask(rsp, appKey);
	}

	// 创建退款导入任务
	public Task addRefundTask(Date start, Date end, String appKey, Long userId) throws ApiException {
		TopatsRefundsReceiveGetRequest req = new TopatsRefundsReceiveGetRequest();
		req.setFields(config.getRefundFields());
		req.setStartTime(DateKit.formatDayTime(start));
		req.setEndTime(DateKit.formatDayTime(end));
		TopatsRefundsReceiveGetResponse rsp = execute(req, appKey, userId);
		if (rsp.isSuccess()) {
			return rsp.getTask();
		}
		return getDuplicateAtsTask(rsp, appKey);
	}

	// 任务重复时取已存在的任务
	private Task getDuplicateAtsTask(TaobaoResponse rsp, String appKey) throws ApiException {
		if ("isv.task-duplicate".equals(rsp.getSubCode())) {// 从错误信息中取任务ID
			// Keeps only the digits of the sub message, so "task 12345 exists" gives 12345. Any
			// other digits are joined in too, and a message without digits makes Long.valueOf
			// throw NumberFormatException.
			String taskIdStr = rsp.getSubMsg().replaceAll("\\D", "");
			return getAtsTask(Long.valueOf(taskIdStr), appKey);
		}
		throw createApiException(rsp);
	}

	// 导入任务结果
	public Task getAtsTask(Long taskId, String appKey) throws ApiException {
		TopatsResultGetRequest req = new TopatsResultGetRequest();
		req.setTaskId(taskId);
		// Runs as the app, without a user session.
		TopatsResultGetResponse rsp = execute(req, appKey);
		if (rsp.isSuccess()) {
			return rsp.getTask();
		}
		// An unknown task id gives null.
		if ("isv.task-not-exist".equals(rsp.getSubCode())) {
			return null;
		}
		// An empty result gives a placeholder Task whose status is the string "null", so callers
		// can tell it apart from a task that does not exist.
		if ("isv.task-result-empty".equals(rsp.getSubCode())) {
			Task task = new Task();
			task.setStatus("null");
			return task;
		}
		throw createApiException(rsp);
	}

	// 获取用户id
	public Long getUserId(String appKey, String session) throws ApiException {
		UserSellerGetRequest req = new UserSellerGetRequest();
		req.setFields("user_id");
		TaobaoClient client = config.getTaobaoClient(appKey);
		// The raw session key is used directly, because the user id is not known yet and the cache
		// cannot be consulted.
		UserSellerGetResponse rsp = client.execute(req, session);
		if (rsp.isSuccess()) {
			return rsp.getUser().getUserId();
		}
		throw createApiException(rsp);
	}

	// 注册JDP用户
	public boolean addJdpUser(String appKey, String session) throws ApiException {
		// The user id found from the key is needed to cache the session before registering. The
		// entry stays cached even if registration then fails.
		Long userId = getUserId(appKey, session);
		// 先存起来
		this.getSessionCache(appKey).put(userId, new SessionData(session));
		JushitaJdpUserAddRequest req = new JushitaJdpUserAddRequest();
		TaobaoClient client = config.getTaobaoClient(appKey);
		// Sends the raw key without any session headers, unlike the SessionData overload.
		JushitaJdpUserAddResponse rsp = client.execute(req, session);
		if (rsp.isSuccess()) {
			return rsp.getIsSuccess();
		}
		throw createApiException(rsp);
	}
	
	// 注册JDP用户
	public boolean addJdpUser(String appKey, SessionData session) throws ApiException {
		// The caller's SessionData, headers included, is cached as given.
		Long userId = getUserId(appKey, session.getSessionKey());
		// 先存起来
		this.getSessionCache(appKey).put(userId, session);
		JushitaJdpUserAddRequest req = new JushitaJdpUserAddRequest();
		// Goes through the session-based execute, so the cached headers are attached unless the
		// method is R1.
		JushitaJdpUserAddResponse rsp = execute(req, appKey, userId);
		if (rsp.isSuccess()) {
			return rsp.getIsSuccess();
		}
		throw createApiException(rsp);
	}

	// 删除JDP用户
	public boolean deleteJdpUser(String appKey, Long userId, String userNick) throws ApiException {
		JushitaJdpUserDeleteRequest req = new JushitaJdpUserDeleteRequest();
		req.setNick(userNick);
		req.setUserId(userId);
		// Deletion runs as the app. The nick and user id identify the user, and the session cache
		// is not touched.
		JushitaJdpUserDeleteResponse rsp = execute(req, appKey);
		if (rsp.isSuccess()) {
			return rsp.getIsSuccess();
		}
		throw createApiException(rsp);
	}

	// 冻结JDP用户
	public boolean invalidJdpUser(String appKey, Long userId) throws ApiException {
		JushitaJdpUserInvalidRequest req = new JushitaJdpUserInvalidRequest();
		req.setUserId(userId);
		JushitaJdpUserInvalidResponse rsp = execute(req, appKey);
		if (rsp.isSuccess()) {
			// The cached session is dropped only on success, so the next lookup loads it again
			// from userService or sessionService.
			this.getSessionCache(appKey).remove(userId);
			return rsp.getIsSuccess();
		}
		throw createApiException(rsp);
	}

	/**
	 * 拉取JDP任务
	 */
	public List<DataPushTask> getJdpTasks(TaskQuery query) throws ApiException {
		JushitaJdpTasksGetRequest req = new JushitaJdpTasksGetRequest();
		// Type, taskItemNum and fetchNum are unboxed here, so the query must have them set.
		req.setType(query.getType().longValue());
		req.setTaskItemNum(query.getTaskItemNum().longValue());
		req.setFetchNum(query.getFetchNum().longValue());
		req.setTaskItems(query.getTaskItemsString());
		req.setUserIds(query.getUserIdStringList());
		JushitaJdpTasksGetResponse rsp = execute(req, query.getAppKey());
		if (rsp.isSuccess()) {
			return rsp.getDataPushTasks();
		}
		throw createApiException(rsp);
	}

	/**
	 * 更新JDP任务
	 */
	public boolean updateJdpTask(TaskData taskData) throws ApiException {
		JushitaJdpTaskUpdateRequest req = new JushitaJdpTaskUpdateRequest();
		req.setId(taskData.getId());
		req.setStatus(taskData.getStatus());
		req.setParams(taskData.getParams());
		req.setNowSyncTime(taskData.getNowSyncTime());
		req.setNextExecuteTime(taskData.getNextExecuteTime());
		// The execute host is always this machine's MixUtils.localIp, not a value from taskData.
		req.setExecuteHost(MixUtils.localIp);
		req.setErrorMessage(taskData.getErrorMessage());
		req.setVersion(taskData.getVersion());
		JushitaJdpTaskUpdateResponse rsp = execute(req, taskData.getAppKey());
		if (rsp.isSuccess()) {
			// Reaching this line means the call succeeded, so it returns true.
			return rsp.isSuccess();
		}
		throw createApiException(rsp);
	}

	// 添加淘宝反馈
	public void addFeedback(String type, Object obj, String appKey) throws ApiException {
		FeedbackAddRequest req = new FeedbackAddRequest();
		req.setType(type);
		// The object is sent as JSON produced by JsonKit.
		req.setInfo(JsonKit.objectToJson(obj, true));
		FeedbackAddResponse rsp = execute(req, appKey);
		// A failed feedback call is only logged and not thrown.
		if (!rsp.isSuccess()) {
			log.warn("向TOP回写日志错误：" + rsp.getBody());
		}
	}

	// 拉取条数
	public long getItemTotals(Date start, Date end, String appKey, Long userId) throws ApiException {
		long total = 0;
		ItemsOnsaleGetRequest onsaleReq = new ItemsOnsaleGetRequest();
		onsaleReq.setFields("xxx");
		onsaleReq.setStartModified(start);
		onsaleReq.setEndModified(end);
		// A page size of 1 keeps responses small, since only totalResults is read.
		onsaleReq.setPageSize(1L);
		ItemsOnsaleGetResponse onsaleRsp = execute(onsaleReq, appKey, userId);
		if (onsaleRsp.isSuccess()) {
			total += onsaleRsp.getTotalResults();
		} else {
			// Any failed count aborts the whole total, which may also invalidate the user on an
			// authorization error.
			throw createApiException(onsaleRsp, appKey, userId);
		}
		for (String inventoryType : config.getItemTypes().split(",")) {
			ItemsInventoryGetRequest inventoryReq = new ItemsInventoryGetRequest();
			inventoryReq.setFields("xxx");
			inventoryReq.setStartModified(start);
			inventoryReq.setEndModified(end);
			inventoryReq.setBanner(inventoryType);
			inventoryReq.setPageSize(1L);
			ItemsInventoryGetResponse inventoryRsp = execute(inventoryReq, appKey, userId);
			if (inventoryRsp.isSuccess()) {
				total += inventoryRsp.getTotalResults();
			} else {
				throw createApiException(inventoryRsp, appKey, userId);
			}
		}
		return total;
	}
	
	public ApiException createApiException(TaobaoResponse rsp) {
		// The sub code and sub message are used only when both are non-empty; otherwise the
		// top-level error code and message are used.
		if (StringUtils.areNotEmpty(rsp.getSubCode(), rsp.getSubMsg())) {
			return new ApiException(rsp.getSubCode(), rsp.getSubMsg());
		}
		return new ApiException(rsp.getErrorCode(), rsp.getMsg());
	}
	
	public ApiException createApiException(TaobaoResponse rsp, String appKey, Long userId) {
		if (StringUtils.areNotEmpty(rsp.getSubCode(), rsp.getSubMsg())) {
			return new ApiException(rsp.getSubCode(), rsp.getSubMsg());
		}
		// For an authorization error the JDP user is invalidated, which also drops the cached
		// session.
		if (MixUtils.isInvalidAuth(rsp.getErrorCode())) {
			try {
				invalidJdpUser(appKey, userId);
			} catch (ApiException e) {
				// If invalidation fails, its exception is returned in place of the original error.
				return e;
			}
		}
		return new ApiException(rsp.getErrorCode(), rsp.getMsg());
	}

}
