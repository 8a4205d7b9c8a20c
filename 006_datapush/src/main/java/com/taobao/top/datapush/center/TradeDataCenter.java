/*
 * Keeps a seller's trade records current through an injected DataPersist, fed from three sources:
 * full-info JSON responses, pushed trade notifications, and periodic incremental queries against
 * the sold-trades increment API. The service client and config it uses are inherited from
 * DataCenterBase. createAtsTask limits how far back an async task may reach. getCheckStrategy
 * builds the time windows that the incremental check walks, each region at most 24 hours long.
 */
package com.taobao.top.datapush.center;

import com.taobao.api.ApiException;
import com.taobao.api.TaobaoRequest;
import com.taobao.api.domain.NotifyTrade;
import com.taobao.api.domain.Task;
import com.taobao.api.domain.Trade;
import com.taobao.api.internal.util.TaobaoUtils;
import com.taobao.api.request.TradesSoldIncrementGetRequest;
import com.taobao.api.response.TradeFullinfoGetResponse;
import com.taobao.api.response.TradesSoldIncrementGetResponse;
import com.taobao.top.datapush.common.Constants;
import com.taobao.top.datapush.domain.CheckStrategy;
import com.taobao.top.datapush.domain.NotifyData;
import com.taobao.top.datapush.domain.TaskData;
import com.taobao.top.datapush.persist.DataPersist;
import com.taobao.top.datapush.utils.DateKit;

import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TradeDataCenter extends DataCenterBase {
	private static final Log log = LogFactory.getLog(TradeDataCenter.class);
	private static final Long MAX_PAGE_SIZE = 100L;

	private DataPersist<Trade> dataPersist;

	public void setDataPersist(DataPersist<Trade> dataPersist) {
		this.dataPersist = dataPersist;
	}

	@Override
	public void saveHistoryData(String json, String appKey, Long userId) throws Exception {
		// The JSON is parsed into a full-info response, and nothing is stored when it carries no
		// trade.
		TradeFullinfoGetResponse rsp = TaobaoUtils.parseResponse(json, TradeFullinfoGetResponse.class);
		if (rsp.getTrade() != null) {
			dataPersist.saveOrUpdate(rsp.getTrade(), appKey, userId);
		}
	}

	@Override
	public Task createAtsTask(String appKey, Long userId, Date start, Date end) throws ApiException {
		Date now = topApiService.getTopNowTime(appKey);
		// The oldest allowed start is midnight 91 days before the platform's current time, not the
		// local clock, so any earlier start is moved forward to that midnight.
		Date oldest = DateKit.getStartTimeOfDay(DateKit.addDays(now, -91));
		if (start.before(oldest)) {
			start = oldest;
		}
		return topApiService.addTradeTask(start, end, appKey, userId);
	}

	@Override
	public void processNotify(NotifyData notify) throws Exception {
		NotifyTrade trade = (NotifyTrade) notify.getData();
		// Notifications of type "fenxiao" are skipped. For the rest only the trade id is
		// persisted, not the full trade.
		if (!"fenxiao".equals(trade.getType())) {
			dataPersist.saveOrUpdate(trade.getTid(), notify.getAppKey(), trade.getUserId());
		}
	}

	@Override
	public void incrementCheck(Date start, Date end, TaskData task) throws Exception {
		TradesSoldIncrementGetRequest req = new TradesSoldIncrementGetRequest();
		req.setFields(Constants.FIELD_TRADE_ID);
		req.setType(config.getTradeTypes());
		req.setStartModified(start);
		req.setEndModified(end);
		// This first call asks for one row and only the id field, just to learn the total result
		// count.
		req.setPageSize(1L);
		req.setUseHasNext(false);

		TradesSoldIncrementGetResponse rsp = topApiService.execute(req, task.getAppKey(), task.getUserId());
		if (rsp.isSuccess()) {
			// Ceiling division: 250 results give (250 + 99) / 100 = 3 pages, and 0 results give 0,
			// so the loop is skipped.
			long pageCount = (rsp.getTotalResults() + MAX_PAGE_SIZE - 1) / MAX_PAGE_SIZE;
			// Pages are fetched from the last to the first, with the id and modified fields and
			// 100 rows each.
			for (; pageCount > 0; pageCount--) {
				req.setFields(Constants.FIELD_TRADE_ID + "," + Constants.FIELD_TRADE_MODIFIED);
				req.setPageSize(MAX_PAGE_SIZE);
				req.setPageNo(pageCount);
				req.setUseHasNext(true);
				rsp = topApiService.execute(req, task.getAppKey(), task.getUserId());
				if (rsp.isSuccess()) {
					if (rsp.getTrades() != null && !rsp.getTrades().isEmpty()) {
						Date maxModified = null;
						for (Trade t : rsp.getTrades()) {
							// Tracks the latest modified time on this page while each trade id is
							// persisted with its own modified time.
							if ((maxModified == null) || t.getModified().after(maxModified)) {
								maxModified = t.getModified();
							}
							dataPersist.saveOrUpdate(t.getTid(), t.getModified(), task.getAppKey(), task.getUserId());
						}
						// Each non-empty page overwrites the task's sync time, so the value left
						// after the loop comes from the last page fetched, which is page 1.
						task.setNowSyncTime(maxModified);
					}
				} else {
					// Adding one cancels the loop's decrement, so the same page is requested again
					// until it succeeds.
					pageCount++;
					log.warn("增量查询订单出错，继续重试...");
				}
			}
		} else {
			// Only a failure of the counting request is raised to the caller.
			throw topApiService.createApiException(rsp, task.getAppKey(), task.getUserId());
		}
	}

	@Override
	public CheckStrategy getCheckStrategy(Date start, String appKey) throws ApiException {
		CheckStrategy cs = new CheckStrategy();
		cs.setChaseCheck(config.isChaseCheck());// 是否追赶
		cs.setCheckDelay(config.getTradeCheckDelay());// 检测延迟
		cs.setCheckPeriod(config.getTradeCheckPeriod()); // 检测间隔
		cs.setTopNow(topApiService.getTopNowTime(appKey)); // 淘宝现在时间
		// The strategy derives the end from start, using the delay, period, chase flag and
		// platform time set above.
		Date end = cs.getCheckEndTime(start);
		cs.setRegions(DateKit.splitTimeInHours(start, end, 24));
		return cs;
	}
}
