/*
 * Captures, at construction, the app key, the local IP from MixUtils, the process id and the
 * current time as the record sent back when a client starts.
 */
package com.taobao.top.datapush.domain.log;

import com.taobao.top.datapush.utils.MixUtils;

import java.util.Date;

/**
 * 客户端启动的回流信息
 */
public class StartupLog {

	private String appKey;
	private String hostIp;
	private int processId;
	private Date startTime;

	public StartupLog(String appKey) {
		this.appKey = appKey;
		this.hostIp = MixUtils.localIp;
		this.processId = MixUtils.getProcessId();
		this.startTime = new Date();
	}
}
