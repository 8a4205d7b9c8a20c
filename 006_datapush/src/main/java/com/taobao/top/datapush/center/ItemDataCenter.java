/*
 * Keeps items in sync through the base flow: a full load goes either to incremental queries or to
 * an ATS item task, depending on the item count. Notifications save or delete single items, and
 * incremental checks list on-sale items and each configured kind of inventory item modified in a
 * window. Each listing first asks for one record to learn the total, then fetches pages of 200
 * from last to first and saves each item's id and modified time through dataPersist. Windows whose
 * totals exceed the listing limits are split in two and checked recursively until each piece fits.
 */
package com.taobao.top.datapush.center;

import com.taobao.api.ApiException;
import com.taobao.api.domain.Item;
import com.taobao.api.domain.NotifyItem;
import com.taobao.api.domain.Task;
import com.taobao.api.internal.util.TaobaoUtils;
import com.taobao.api.request.ItemsInventoryGetRequest;
import com.taobao.api.request.ItemsOnsaleGetRequest;
import com.taobao.api.response.ItemGetResponse;
import com.taobao.api.response.ItemsInventoryGetResponse;
import com.taobao.api.response.ItemsOnsaleGetResponse;
import com.taobao.top.datapush.domain.CheckStrategy;
import com.taobao.top.datapush.domain.DateRegion;
import com.taobao.top.datapush.domain.NotifyData;
import com.taobao.top.datapush.domain.TaskData;
import com.taobao.top.datapush.domain.TaskParameter;
import com.taobao.top.datapush.domain.TaskStatus;
import com.taobao.top.datapush.persist.DataPersist;
import com.taobao.top.datapush.utils.DateKit;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * @ClassName: ItemDataCenter
 * @description: 商品数据中心
 */
public class ItemDataCenter extends DataCenterBase {

	private static final Log log = LogFactory.getLog(ItemDataCenter.class);
	private static final Long MAX_PAGE_SIZE = 200L;
	/**
	 * Inventory windows needing more than 100 pages of 200 (over 20,000 items) are split.
	 */
	private static final Long MAX_TOTAL_PAGES = 100L;
	/**
	 * On-sale windows with more than this many results are split.
	 */
	private static final Long MAX_TOTAL_RESULTS = 100000L;
	private static final String ITEM_DELETE = "ItemDelete";
	private static final String ITEM_PUNISH_DELETE = "ItemPunishDelete";
	private DataPersist<Item> dataPersist;

	public void setDataPersist(DataPersist<Item> dataPersist) {
		this.dataPersist = dataPersist;
	}

	@Override
	public void syncHistory(TaskData task) throws Exception {
		TaskParameter tp = task.getProperty();
		// The count decides the route: zero items ends the task at once, fewer than itemAtsGetNum
		// are fetched with the incremental listing over the whole range, and only larger loads go
		// to an ATS task.
		long total = topApiService.getItemTotals(tp.getStartTime(),
				tp.getEndTime(), task.getAppKey(), task.getUserId());
		// 如果全量的条数太少，则用增量同步功能来实现
		if (total == 0) {
			task.setStatus(TaskStatus.DONE);
			task.setNextExecuteTime(Calendar.getInstance().getTime());
		} else if (total < config.getItemAtsGetNum()) {
			this.incrementCheck(tp.getStartTime(), tp.getEndTime(), task);
			task.setStatus(TaskStatus.DONE);
			task.setNextExecuteTime(Calendar.getInstance().getTime());
		} else {
			super.syncHistory(task);
		}
	}

	@Override
	public void saveHistoryData(String json, String appKey, Long userId)
			throws Exception {
		ItemGetResponse rsp = TaobaoUtils.parseResponse(json,
				ItemGetResponse.class);
		if (rsp.getItem() != null) {
			dataPersist.saveOrUpdate(rsp.getItem(), appKey, userId);
		}
	}

	@Override
	public Task createAtsTask(String appKey, Long userId, Date start, Date end)
			throws ApiException {
		Date now = topApiService.getTopNowTime(appKey);
		// Start times earlier than 00:00 of the day 91 days before TOP's current time are moved up
		// to that point before the task is created.
		Date oldest = DateKit.getStartTimeOfDay(DateKit.addDays(now, -91));
		if (start.before(oldest)) {
			start = oldest;
		}
		return topApiService.addItemTask(start, end, appKey, userId);
	}

	@Override
	public void processNotify(NotifyData notify) throws Exception {
		NotifyItem item = (NotifyItem) notify.getData();
		// Deleted or punish-deleted items are removed; every other status saves the item by its
		// id.
		if (ITEM_DELETE.equals(item.getStatus())
				|| ITEM_PUNISH_DELETE.equals(item.getStatus())) {
			dataPersist
					.delete(item.getNumIid(), notify.getAppKey(), item.getUserId());
		} else {
			dataPersist.saveOrUpdate(item.getNumIid(), notify.getAppKey(), item.getUserId());
		}
	}

	@Override
	public void incrementCheck(Date start, Date end, TaskData task)
			throws Exception {
		checkOnsaleItems(task.getAppKey(), task.getUserId(), start, end);
		checkInventoryItems(task.getAppKey(), task.getUserId(), start, end);
	}

	@Override
	public CheckStrategy getCheckStrategy(Date start, String appKey)
			throws ApiException {
		CheckStrategy cs = new CheckStrategy();
		cs.setChaseCheck(config.isChaseCheck());
		cs.setCheckDelay(config.getItemCheckDelay());
		cs.setCheckPeriod(config.getItemCheckPeriod());
		cs.setTopNow(topApiService.getTopNowTime(appKey));
		// One region, from start to the end time CheckStrategy derives for it, using the item
		// delay and period from config.
		Date end = cs.getCheckEndTime(start);
		cs.addRegion(new DateRegion(start, end));
		return cs;
	}

	private void checkOnsaleItems(String appKey, Long userId, Date start,
			Date end) throws Exception {
		ItemsOnsaleGetRequest req = new ItemsOnsaleGetRequest();
		req.setFields("num_iid");
		req.setStartModified(start);
		req.setEndModified(end);
		// A one-row request, made just to read the total count before deciding whether to split
		// the window.
		req.setPageSize(1L);
		req.setOrderBy("modified:desc");
		ItemsOnsaleGetResponse rsp = topApiService.execute(req, appKey,
				userId);
		if (rsp.isSuccess()) {
			if (rsp.getTotalResults() > MAX_TOTAL_RESULTS) {
				// Example: a window with 150,000 on-sale results is halved, and each half is
				// queried again, splitting further if it is still above the limit.
				List<DateRegion> regions = DateKit.divideTime(start, end, 2);
				for (DateRegion region : regions) {
					checkOnsaleItems(appKey, userId, region.getStart(),
							region.getEnd());
				}
			} else {
				// Ceiling division: 450 results give (450 + 199) / 200 = 3 pages, fetched as pages
				// 3, 2, then 1.
				long pageCount = (rsp.getTotalResults() + MAX_PAGE_SIZE - 1)
						/ MAX_PAGE_SIZE;
				while (pageCount > 0) {
					req.setFields("num_iid,modified");
					req.setPageSize(MAX_PAGE_SIZE);
					req.setPageNo(pageCount);
					rsp = topApiService.execute(req, appKey, userId);
					if (rsp.isSuccess()) {
						if (rsp.getItems() != null) {
							for (Item item : rsp.getItems()) {
								dataPersist.saveOrUpdate(item.getNumIid(),
										item.getModified(), appKey, userId);
							}
						}
						// Only a successful page moves on to the next; a failed page is requested
						// again.
						pageCount--;
					} else {
						log.warn("增量查询出售中商品出错，继续重试...");
					}
				}
			}
		} else {
			throw topApiService.createApiException(rsp, appKey, userId);
		}
	}

	// 同步所有仓库中商品
	private void checkInventoryItems(String appKey, Long userId, Date start,
			Date end) throws Exception {
		// Each comma-separated entry of itemTypes is sent as the banner, so every kind is counted,
		// split and paged separately.
		String[] types = config.getItemTypes().split(",");
		for (String type : types) {
			ItemsInventoryGetRequest req = new ItemsInventoryGetRequest();
			req.setFields("num_iid");
			req.setBanner(type);
			req.setStartModified(start);
			req.setEndModified(end);
			req.setPageSize(1L);
			req.setOrderBy("modified:desc");
			ItemsInventoryGetResponse rsp = topApiService.execute(req, appKey,
					userId);
			if (rsp.isSuccess()) {
				long pageCount = (rsp.getTotalResults() + MAX_PAGE_SIZE - 1)
						/ MAX_PAGE_SIZE;
				// Example: 20,001 results make 101 pages, which is above 100, so the window is
				// halved.
				if (pageCount > MAX_TOTAL_PAGES) {
					List<DateRegion> regions = DateKit.divideTime(start, end, 2);
					for (DateRegion region : regions) {
						checkInventoryItems(appKey, userId, region.getStart(),
								region.getEnd());
					}
				} else {
					while (pageCount > 0) {
						req.setFields("num_iid,modified");
						req.setPageSize(MAX_PAGE_SIZE);
						req.setPageNo(pageCount);
						rsp = topApiService.execute(req, appKey, userId);
						if (rsp.isSuccess()) {
							if (rsp.getItems() != null) {
								for (Item item : rsp.getItems()) {
									dataPersist.saveOrUpdate(item.getNumIid(),
											item.getModified(), appKey, userId);
								}
							}
							pageCount--;
						} else {
							log.warn("增量查询仓库中商品出错，继续重试...");
						}
					}
				}
			} else {
				throw topApiService.createApiException(rsp, appKey, userId);
			}
		}
	}
}
