/*
 * Extends the API's DataPushTask with local execution state: status, next run time, error text and
 * executing host. Params are kept as a TaskParameter that is parsed lazily and written back to the
 * params string when set.
 */
package com.taobao.top.datapush.domain;

import com.taobao.api.domain.DataPushTask;

import java.util.Date;

/**
 * 任务数据
 */
public class TaskData extends DataPushTask {

	private static final long serialVersionUID = 1423259097119369664L;

	private Long status;

	private Date nextExecuteTime;

	private String errorMessage;
	
	private String executeHost;
	
	private TaskParameter property;

	public TaskData() {
		super();
	}

	/**
	 * Copies the listed DataPushTask fields; status, next execute time, error, host and property
	 * stay null.
	 */
	public TaskData(DataPushTask task) {
		super();
		setAppKey(task.getAppKey());
		setId(task.getId());
		setNowSyncTime(task.getNowSyncTime());
		setParams(task.getParams());
		setType(task.getType());
		setUserId(task.getUserId());
		setVersion(task.getVersion());
	}

	public Long getStatus() {
		return status;
	}

	public void setStatus(Long status) {
		this.status = status;
	}

	public void setStatus(TaskStatus status) {
		// Stores the enum's numeric code, for example FAIL becomes -1.
		this.status = (long)status.getCode();
	}

	public Date getNextExecuteTime() {
		return nextExecuteTime;
	}

	public void setNextExecuteTime(Date nextExecuteTime) {
		this.nextExecuteTime = nextExecuteTime;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		// Messages over 100 characters are cut to their first 100; null is stored as is.
		if (errorMessage != null && errorMessage.length() > 100) {
			this.errorMessage = errorMessage.substring(0, 100);
		} else {
			this.errorMessage = errorMessage;
		}
	}

	public String getExecuteHost() {
		return executeHost;
	}

	public void setExecuteHost(String executeHost) {
		this.executeHost = executeHost;
	}

	public TaskParameter getProperty() {
		// Parses params once and caches the result, so later setParams calls are not reflected
		// until the property is reset.
		if (property == null) {
			this.property = TaskParameter.parse(getParams());
		}
		return property;
	}

	public void setProperty(TaskParameter property) {
		this.property = property;
		// Keeps params in step with the property. A null property leaves params unchanged, and the
		// next getProperty parses them again.
		if (this.property != null) {
			setParams(this.property.toString());
		}
	}
}
