/*
 * Collects one task run's identity, time span, outcome and row counts. Identity comes from the
 * TaskData in the constructor. The counts grow through LogUtils while this object is the current
 * thread's task log. log() sets logTime and writes everything as one JSON line without null
 * fields, at log4j's fatal level.
 */
package com.taobao.top.datapush.domain.log;

import com.taobao.top.datapush.domain.TaskData;
import com.taobao.top.datapush.utils.JsonKit;

import java.util.Date;

import org.apache.log4j.Logger;

/**
 * 一次任务执行的日志：任务、时间段、结果和各类数据条数；log()以JSON写入datapush.log
 */
public class TaskLog {

	private String appKey;
	private Long taskId;
	private Long userId;
	private Long type;
	private String executeHost;
	private Date startTime;
	private Date endTime;
	private Long status;
	private boolean success;
	private String errMsg;
	private long selectCount;
	private long insertCount;
	private long updateCount;
	private long deleteCount;
	private Date logTime;

	public TaskLog(TaskData task) {
		this.appKey = task.getAppKey();
		this.taskId = task.getId();
		this.userId = task.getUserId();
		this.type = task.getType();
		this.executeHost = task.getExecuteHost();
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public void setStatus(Long status) {
		this.status = status;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}

	public void addSelectCount() {
		selectCount++;
	}

	public void addInsertCount() {
		insertCount++;
	}

	public void addUpdateCount() {
		updateCount++;
	}

	public void addDeleteCount() {
		deleteCount++;
	}

	/** 失败，或本地数据有增删改时回流 */
	public boolean needFeedback() {
		// Selects alone never call for feedback. Example: a successful run with 5 selects and
		// nothing else returns false; one delete or any failure returns true.
		return !success || insertCount + updateCount + deleteCount > 0;
	}

	public void log() {
		this.logTime = new Date();
		Logger.getLogger(TaskLog.class).fatal(JsonKit.objectToJson(this, true));
	}
}
