/*
 * Keeps refunds in sync through the base flow: full loads use ATS refund tasks whose JSON lines
 * are parsed and saved, notifications save a refund by its id, and incremental checks list
 * received refunds modified in a window. Each listing first fetches one record to read the total,
 * then requests pages of 100 from last to first, saving each refund's id and modified time. Unlike
 * items, the window is never split, whatever the total.
 */
package com.taobao.top.datapush.center;

import com.taobao.api.ApiException;
import com.taobao.api.domain.NotifyRefund;
import com.taobao.api.domain.Refund;
import com.taobao.api.domain.Task;
import com.taobao.api.internal.util.TaobaoUtils;
import com.taobao.api.request.RefundsReceiveGetRequest;
import com.taobao.api.response.RefundGetResponse;
import com.taobao.api.response.RefundsReceiveGetResponse;
import com.taobao.top.datapush.domain.CheckStrategy;
import com.taobao.top.datapush.domain.DateRegion;
import com.taobao.top.datapush.domain.NotifyData;
import com.taobao.top.datapush.domain.TaskData;
import com.taobao.top.datapush.persist.DataPersist;
import com.taobao.top.datapush.utils.DateKit;

import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * @ClassName: RefundDataCenter
 * @description: 退款数据中心
 */
public class RefundDataCenter extends DataCenterBase {

	private static final Log log = LogFactory.getLog(RefundDataCenter.class);
	private static final Long MAX_PAGE_SIZE = 100L;
	private DataPersist<Refund> dataPersist;

	public void setDataPersist(DataPersist<Refund> dataPersist) {
		this.dataPersist = dataPersist;
	}

	@Override
	public void saveHistoryData(String json, String appKey, Long userId)
			throws Exception {
		RefundGetResponse rsp = TaobaoUtils.parseResponse(json,
				RefundGetResponse.class);
		if (rsp.getRefund() != null) {
			dataPersist.saveOrUpdate(rsp.getRefund(), appKey, userId);
		}
	}

	@Override
	public Task createAtsTask(String appKey, Long userId, Date start, Date end)
			throws ApiException {
		Date now = topApiService.getTopNowTime(appKey);
		Date oldest = DateKit.getStartTimeOfDay(DateKit.addDays(now, -91));
		// Start times earlier than 00:00 of the day 91 days before TOP time are moved up to that
		// point.
		if (start.before(oldest)) {
			start = oldest;
		}
		return topApiService.addRefundTask(start, end, appKey, userId);
	}

	@Override
	public void processNotify(NotifyData notify) throws Exception {
		NotifyRefund refund = (NotifyRefund) notify.getData();
		dataPersist.saveOrUpdate(refund.getRid(), notify.getAppKey(),
				refund.getUserId());
	}

	@Override
	public void incrementCheck(Date start, Date end, TaskData task)
			throws Exception {
		RefundsReceiveGetRequest req = new RefundsReceiveGetRequest();
		req.setFields("refund_id");
		req.setType(config.getTradeTypes());
		req.setStartModified(start);
		req.setEndModified(end);
		// One row without has-next paging, so the response carries the total count that sizes the
		// page loop.
		req.setPageSize(1L);
		req.setUseHasNext(false);
		RefundsReceiveGetResponse rsp = topApiService.execute(req,
				task.getAppKey(), task.getUserId());
		if (rsp.isSuccess()) {
			// Example: 250 refunds give (250 + 99) / 100 = 3 pages, requested as 3, 2, then 1.
			long pageCount = (rsp.getTotalResults() + MAX_PAGE_SIZE - 1)
					/ MAX_PAGE_SIZE;
			while (pageCount > 0) {
				req.setFields("refund_id,modified");
				req.setPageSize(MAX_PAGE_SIZE);
				req.setPageNo(pageCount);
				// The page requests switch to has-next paging while still taking the page number
				// from the counter.
				req.setUseHasNext(true);
				rsp = topApiService.execute(req,task.getAppKey(), task.getUserId());
				if (rsp.isSuccess()) {
					if (rsp.getRefunds() != null) {
						for (Refund r : rsp.getRefunds()) {
							dataPersist.saveOrUpdate(r.getRefundId(),
									r.getModified(), task.getAppKey(),
									task.getUserId());
						}
					}
					// Only a successful page counts down; a failed one is retried with the same
					// page number.
					pageCount--;
				} else {
					log.warn("增量查询退款出错，继续重试...");
				}
			}
		} else {
			throw topApiService.createApiException(rsp, task.getAppKey(),
					task.getUserId());
		}
	}

	@Override
	public CheckStrategy getCheckStrategy(Date start, String appKey)
			throws ApiException {
		CheckStrategy cs = new CheckStrategy();
		cs.setChaseCheck(config.isChaseCheck());
		cs.setCheckDelay(config.getRefundCheckDelay());
		cs.setCheckPeriod(config.getRefundCheckPeriod());
		cs.setTopNow(topApiService.getTopNowTime(appKey));
		// One region, from start to the end time CheckStrategy derives for it, using the refund
		// delay and period from config.
		Date end = cs.getCheckEndTime(start);
		cs.addRegion(new DateRegion(start, end));
		return cs;
	}
}
