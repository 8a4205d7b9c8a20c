/*
 * Mirrors the stored trades to the remote API, with DataService reading and writing rows keyed by
 * trade id, app key and user, and TopApiService supplying full trade details. Each save path
 * checks the stored modified time inside RetryUtils.dbRetry, inserting a missing row or replacing
 * an older one. LogUtils tracks the select, insert and update counts or the notify operation.
 */
package com.taobao.top.datapush.persist;

import com.taobao.api.domain.Trade;
import com.taobao.top.datapush.common.RetryOperation;
import com.taobao.top.datapush.service.DataService;
import com.taobao.top.datapush.service.TopApiService;
import com.taobao.top.datapush.utils.LogUtils;
import com.taobao.top.datapush.utils.RetryUtils;

import java.util.Date;

public class TradeDataPersist implements DataPersist<Trade> {
	private TopApiService topApiService;

	public void setTopApiService(TopApiService topApiService) {
		this.topApiService = topApiService;
	}

	private DataService<Trade> dataService;

	public void setDataService(DataService<Trade> dataService) {
		this.dataService = dataService;
	}

	@Override
	public void saveOrUpdate(final Trade trade, final String appKey,
			final Long userId) throws Exception {
		// A trade whose modified time equals the stored one is not written, because only a
		// strictly later time triggers an update.
		LogUtils.addTaskSelectCount();
		RetryUtils.dbRetry(new RetryOperation<Object>() {
			public Object execute() throws Exception {
				Date dbModified = dataService.selectModified(trade.getTid(), appKey,
						userId);
				if (dbModified == null) {
					dataService.insertData(trade, appKey, userId);
					LogUtils.addTaskInsertCount();
				} else if (trade.getModified().after(dbModified)) {
					dataService.updateData(trade, appKey, userId);
					LogUtils.addTaskUpdateCount();
				}
				return null;
			}
		});
	}

	@Override
	public void saveOrUpdate(final Long tid, final String appKey,
			final Long userId) throws Exception {
		// The trade is fetched before dbRetry, so the remote call is not part of the retried
		// block, and a null trade skips all writes. An update also happens when the times are
		// equal.
		final Trade trade = topApiService.getTradeDetail(tid, appKey, userId);
		LogUtils.setNotifyDetailData(trade);
		RetryUtils.dbRetry(new RetryOperation<Object>() {
			public Object execute() throws Exception {
				if (trade != null) {
					Date dbModified = dataService.selectModified(tid, appKey,
							userId);
					if (dbModified == null) {
						dataService.insertData(trade, appKey, userId);
						LogUtils.setNotifyOperation("insert");
					} else if (!dbModified.after(trade.getModified())) {
						dataService.updateData(trade, appKey, userId);
						LogUtils.setNotifyOperation("update");
					}
				}
				return null;
			}
		});
		
	}

	@Override
	public void saveOrUpdate(final Long tid, final Date modified,
			final String appKey, final Long userId) throws Exception {
		// The trade is fetched only when the select shows no row, or shows a row older than the
		// given time. With a stored 09:00 and a given 09:30 it updates, but with both at 09:30 it
		// does nothing.
		LogUtils.addTaskSelectCount();
		RetryUtils.dbRetry(new RetryOperation<Object>() {
			public Object execute() throws Exception {
				Date dbModified = dataService.selectModified(tid, appKey,
						userId);
				if (dbModified == null) {
					Trade trade = topApiService.getTradeDetail(tid, appKey, userId);
					if (trade != null) {
						dataService.insertData(trade, appKey, userId);
						LogUtils.addTaskInsertCount();
						LogUtils.logInsert("trade", tid, trade.getModified());
					}
				} else if (modified.after(dbModified)) {
					Trade trade = topApiService.getTradeDetail(tid, appKey,
							userId);
					if (trade != null) {
						dataService.updateData(trade, appKey, userId);
						LogUtils.addTaskUpdateCount();
						LogUtils.logUpdate("trade", tid, dbModified,
								trade.getModified());
					}
				}
				return null;
			}
		});
		
	}

	@Override
	public void delete(Long tid, String appKey, Long userId) throws Exception {
		// The row is removed without dbRetry, and the delete count and log follow only when
		// deleteData does not throw.
		dataService.deleteData(tid, appKey, userId);
		LogUtils.addTaskDeleteCount();
		LogUtils.setNotifyOperation("delete");
		LogUtils.logDelete("trade", tid);
	}
}
