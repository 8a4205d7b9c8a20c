/*
 * Lets code deep inside a task or notification run reach that run's TaskLog, NotifyLog and
 * NotifyData through thread-locals, so none of them has to be passed down. The runner must set a
 * holder before the work and delete it afterwards on the same thread. If a del is skipped on a
 * reused thread, the old object is counted or filled by the next run. Counters and debug lines act
 * only while a task log is set.
 */
package com.taobao.top.datapush.utils;

import com.taobao.api.TaobaoObject;
import com.taobao.top.datapush.domain.NotifyData;
import com.taobao.top.datapush.domain.log.NotifyLog;
import com.taobao.top.datapush.domain.log.TaskLog;

import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 当前线程的任务日志、通知日志和通知数据；持有者为空时各方法什么也不做
 */
public abstract class LogUtils {

	private static final Log log = LogFactory.getLog(LogUtils.class);

	/**
	 * The three holders are independent: setting or deleting one leaves the others as they are.
	 */
	private static final ThreadLocal<TaskLog> taskLog = new ThreadLocal<TaskLog>();

	private static final ThreadLocal<NotifyLog> notifyLog = new ThreadLocal<NotifyLog>();

	private static final ThreadLocal<NotifyData> notifyData = new ThreadLocal<NotifyData>();

	public static void setTaskLog(TaskLog value) {
		taskLog.set(value);
	}

	public static void delTaskLog() {
		taskLog.remove();
	}

	public static void addTaskSelectCount() {
		if (taskLog.get() != null) {
			taskLog.get().addSelectCount();
		}
	}

	public static void addTaskInsertCount() {
		if (taskLog.get() != null) {
			taskLog.get().addInsertCount();
		}
	}

	public static void addTaskUpdateCount() {
		if (taskLog.get() != null) {
			taskLog.get().addUpdateCount();
		}
	}

	public static void addTaskDeleteCount() {
		if (taskLog.get() != null) {
			taskLog.get().addDeleteCount();
		}
	}

	public static void logInsert(String type, Long id, Date modified) {
		// The message is built only when a task log is set and debug is enabled, so outside a task
		// run these calls cost only the two checks.
		if (taskLog.get() != null && log.isDebugEnabled()) {
			log.debug("insert " + type + ": id=" + id + ", modified=" + modified);
		}
	}

	public static void logUpdate(String type, Long id, Date oldModified, Date newModified) {
		if (taskLog.get() != null && log.isDebugEnabled()) {
			log.debug("update " + type + ": id=" + id + ", modified=" + oldModified + " -> " + newModified);
		}
	}

	public static void logDelete(String type, Long id) {
		if (taskLog.get() != null && log.isDebugEnabled()) {
			log.debug("delete " + type + ": id=" + id);
		}
	}

	public static void setNotifyLog(NotifyLog value) {
		notifyLog.set(value);
	}

	public static void delNotifyLog() {
		notifyLog.remove();
	}

	public static void setNotifyOperation(String operation) {
		if (notifyLog.get() != null) {
			notifyLog.get().setOperation(operation);
		}
	}

	public static void setNotifyData(NotifyData value) {
		notifyData.set(value);
	}

	public static void delNotifyData() {
		notifyData.remove();
	}

	/** 把数据中心取到的详情交给通知数据，供NotifyService使用 */
	public static void setNotifyDetailData(TaobaoObject detail) {
		// With no notification data on this thread the detail is dropped silently.
		if (notifyData.get() != null) {
			notifyData.get().setDetailData(detail);
		}
	}
}
