/*
 * Keeps stored refunds in step with the remote API, with DataService holding the rows and
 * TopApiService fetching refund details by id. Every save path compares the stored modified time
 * with the incoming one inside RetryUtils.dbRetry. It inserts when no row exists and updates when
 * the new data wins. LogUtils tallies the counts or sets the notify operation.
 */
package com.taobao.top.datapush.persist;

import com.taobao.api.domain.Refund;
import com.taobao.top.datapush.common.RetryOperation;
import com.taobao.top.datapush.service.DataService;
import com.taobao.top.datapush.service.TopApiService;
import com.taobao.top.datapush.utils.LogUtils;
import com.taobao.top.datapush.utils.RetryUtils;

import java.util.Date;

public class RefundDataPersist implements DataPersist<Refund> {
	private TopApiService topApiService;

	public void setTopApiService(TopApiService topApiService) {
		this.topApiService = topApiService;
	}

	private DataService<Refund> dataService;

	public void setDataService(DataService<Refund> dataService) {
		this.dataService = dataService;
	}

	@Override
	public void saveOrUpdate(final Refund refund, final String appKey,
			final Long userId) throws Exception {
		// Equal timestamps skip the write, so only a refund modified strictly after the stored one
		// updates the row.
		LogUtils.addTaskSelectCount();
		RetryUtils.dbRetry(new RetryOperation<Object>() {
			public Object execute() throws Exception {
				Date dbModified = dataService.selectModified(
						refund.getRefundId(), appKey, userId);
				if (dbModified == null) {
					dataService.insertData(refund, appKey, userId);
					LogUtils.addTaskInsertCount();
				} else if (refund.getModified().after(dbModified)) {
					dataService.updateData(refund, appKey, userId);
					LogUtils.addTaskUpdateCount();
				}
				return null;
			}
		});
	}

	@Override
	public void saveOrUpdate(final Long rid, final String appKey,
			final Long userId) throws Exception {
		// The refund is fetched once, before the retry block, and a null refund means nothing is
		// written. The update test is inclusive, so a stored time equal to the fetched one still
		// rewrites the row.
		final Refund refund = topApiService.getRefundDetail(rid, appKey, userId);
		LogUtils.setNotifyDetailData(refund);
		RetryUtils.dbRetry(new RetryOperation<Object>() {
			public Object execute() throws Exception {
				if (refund != null) {
					Date dbModified = dataService.selectModified(rid, appKey,
							userId);
					if (dbModified == null) {
						dataService.insertData(refund, appKey, userId);
						LogUtils.setNotifyOperation("insert");
					} else if (!dbModified.after(refund.getModified())) {
						dataService.updateData(refund, appKey, userId);
						LogUtils.setNotifyOperation("update");
					}
				}
				return null;
			}
		});
	}

	@Override
	public void saveOrUpdate(final Long rid, final Date modified,
			final String appKey, final Long userId) throws Exception {
		// The select comes first, so the detail call happens only when a write follows. An update
		// needs the given time to be strictly after the stored one: a stored 10:00 and a given
		// 10:00 fetches nothing.
		LogUtils.addTaskSelectCount();
		RetryUtils.dbRetry(new RetryOperation<Object>() {
			public Object execute() throws Exception {
				Date dbModified = dataService.selectModified(rid, appKey,
						userId);
				if (dbModified == null) {
					Refund refund = topApiService.getRefundDetail(rid, appKey,
							userId);
					if (refund != null) {
						dataService.insertData(refund, appKey, userId);
						LogUtils.addTaskInsertCount();
						LogUtils.logInsert("refund", rid, refund.getModified());
					}
				} else if (modified.after(dbModified)) {
					Refund refund = topApiService.getRefundDetail(rid, appKey,
							userId);
					if (refund != null) {
						dataService.updateData(refund, appKey, userId);
						LogUtils.addTaskUpdateCount();
						LogUtils.logUpdate("refund", rid, dbModified,
								refund.getModified());
					}
				}
				return null;
			}
		});
	}

	@Override
	public void delete(Long rid, String appKey, Long userId) throws Exception {
		// This runs outside dbRetry, and the counters and log calls follow only if deleteData
		// returns normally.
		dataService.deleteData(rid, appKey, userId);
		LogUtils.addTaskDeleteCount();
		LogUtils.setNotifyOperation("delete");
		LogUtils.logDelete("refund", rid);
	}
}
