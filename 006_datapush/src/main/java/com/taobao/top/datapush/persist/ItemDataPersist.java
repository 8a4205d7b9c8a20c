/*
 * Keeps a local copy of items in step with the remote API, using the injected DataService for
 * storage and TopApiService for fetching item details. Each save path first reads the stored
 * modified time, then inserts when no row exists or updates when the incoming data wins. That
 * select-then-write step is handed to RetryUtils.dbRetry, and LogUtils records counts or notify
 * fields. Both services must be set before any save or delete is called.
 */
package com.taobao.top.datapush.persist;

import com.taobao.api.ApiException;
import com.taobao.api.domain.Item;
import com.taobao.top.datapush.common.RetryOperation;
import com.taobao.top.datapush.service.DataService;
import com.taobao.top.datapush.service.TopApiService;
import com.taobao.top.datapush.utils.LogUtils;
import com.taobao.top.datapush.utils.RetryUtils;

import java.util.Date;

public class ItemDataPersist implements DataPersist<Item> {
	private TopApiService topApiService;

	public void setTopApiService(TopApiService topApiService) {
		this.topApiService = topApiService;
	}

	private DataService<Item> dataService;

	public void setDataService(DataService<Item> dataService) {
		this.dataService = dataService;
	}

	@Override
	public void saveOrUpdate(final Item item, final String appKey,
			final Long userId) throws Exception {
		// The pushed item is already in hand, so no fetch is needed. An equal timestamp skips the
		// write, so only strictly newer data replaces the row.
		LogUtils.addTaskSelectCount();
		RetryUtils.dbRetry(new RetryOperation<Object>() {
			public Object execute() throws Exception {
				Date dbModified = dataService.selectModified(item.getNumIid(),
						appKey, userId);
				if (dbModified == null) {
					dataService.insertData(item, appKey, userId);
					LogUtils.addTaskInsertCount();
				} else if (item.getModified().after(dbModified)) {
					dataService.updateData(item, appKey, userId);
					LogUtils.addTaskUpdateCount();
				}
				return null;
			}
		});
	}

	@Override
	public void saveOrUpdate(final Long iid, final String appKey,
			final Long userId) throws Exception {
		// The detail is fetched outside the retry block, so it is requested once, and a null
		// result leaves the store untouched. Unlike the path above, an equal stored time still
		// updates: a stored 10:00 and a fetched 10:00 rewrites the row.
		final Item item = getItemDetail(iid, appKey, userId);
		LogUtils.setNotifyDetailData(item);
		RetryUtils.dbRetry(new RetryOperation<Object>() {
			public Object execute() throws Exception {
				if (item != null) {
					Date dbModified = dataService.selectModified(iid, appKey,
							userId);
					if (dbModified == null) {
						dataService.insertData(item, appKey, userId);
						LogUtils.setNotifyOperation("insert");
					} else if (!dbModified.after(item.getModified())) {
						dataService.updateData(item, appKey, userId);
						LogUtils.setNotifyOperation("update");
					}
				}
				return null;
			}
		});
	}

	@Override
	public void saveOrUpdate(final Long iid, final Date modified,
			final String appKey, final Long userId) throws Exception {
		// The detail is fetched only after the select shows that a write is needed. An update runs
		// when the stored time is at or before the given one, but it is counted and logged only
		// when the two times differ.
		LogUtils.addTaskSelectCount();
		RetryUtils.dbRetry(new RetryOperation<Object>() {
			public Object execute() throws Exception {
				Date dbModified = dataService.selectModified(iid, appKey,
						userId);
				if (dbModified == null) {
					Item item = getItemDetail(iid, appKey, userId);
					if (item != null) {
						dataService.insertData(item, appKey, userId);
						LogUtils.addTaskInsertCount();
						LogUtils.logInsert("item", iid, item.getModified());
					}
				} else if (!dbModified.after(modified)) {
					Item item = getItemDetail(iid, appKey, userId);
					if (item != null) {
						dataService.updateData(item, appKey, userId);
						if (!dbModified.equals(modified)) {
							LogUtils.addTaskUpdateCount();
							LogUtils.logUpdate("item", iid, dbModified,
									item.getModified());
						}
					}
				}
				return null;
			}
		});
	}

	@Override
	public void delete(Long iid, String appKey, Long userId) throws Exception {
		dataService.deleteData(iid, appKey, userId);
		LogUtils.addTaskDeleteCount();
		LogUtils.setNotifyOperation("delete");
		LogUtils.logDelete("item", iid);
	}
	
	private Item getItemDetail(Long iid, String appKey, Long userId)
			throws Exception {
		// An ApiException with the deleted-item code removes the local row and returns null, so
		// callers skip their write. Any other ApiException is rethrown.
		try {
			return topApiService.getItemDetail(iid, appKey, userId);
		} catch (ApiException e) {
			// the item no longer exists remotely, so drop the local copy
			if ("isv.item-is-delete:invalid-numIid-or-iid".equals(e.getErrCode())) {
				delete(iid, appKey, userId);
			} else {
				throw e;
			}
		}
		return null;
	}
}
