/*
 * Records how one notification was handled. The constructor copies app key, user and type from the
 * NotifyData; operation, success and error message are set during handling. log() stamps logTime
 * and writes the object as one JSON line without null fields, at fatal, log4j's highest level.
 */
package com.taobao.top.datapush.domain.log;

import com.taobao.top.datapush.domain.NotifyData;
import com.taobao.top.datapush.utils.JsonKit;

import java.util.Date;

import org.apache.log4j.Logger;

/**
 * 一条主动通知的处理日志；log()以JSON写入datapush.log
 */
public class NotifyLog {

	private String appKey;
	private Long userId;
	private String type;
	private String operation;
	private boolean success;
	private String errMsg;
	private Date logTime;

	public NotifyLog(NotifyData notifyData) {
		this.appKey = notifyData.getAppKey();
		this.userId = notifyData.getUserId();
		this.type = notifyData.getType();
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}

	public void log() {
		this.logTime = new Date();
		Logger.getLogger(NotifyLog.class).fatal(JsonKit.objectToJson(this, true));
	}
}
