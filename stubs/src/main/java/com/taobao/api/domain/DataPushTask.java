/* Stand-in for the platform's older client SDK (com.taobao.api), as far as 006_datapush calls it. */
package com.taobao.api.domain;

import com.taobao.api.TaobaoObject;

import java.util.Date;

/** A data-push sync task handed out by the platform. */
public class DataPushTask extends TaobaoObject {

	private static final long serialVersionUID = 1L;

	/**
	 * Fields carry no API-name annotations, unlike the SDK's domain classes; JsonConverter's
	 * underscore naming policy binds now_sync_time to nowSyncTime instead.
	 */
	private Long id;

	private String appKey;

	private Long userId;

	private Long type;

	private String params;

	private Date nowSyncTime;

	private Long version;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getAppKey() {
		return appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public Long getType() {
		return type;
	}

	public void setType(Long type) {
		this.type = type;
	}

	public String getParams() {
		return params;
	}

	public void setParams(String params) {
		this.params = params;
	}

	public Date getNowSyncTime() {
		return nowSyncTime;
	}

	public void setNowSyncTime(Date nowSyncTime) {
		this.nowSyncTime = nowSyncTime;
	}

	public Long getVersion() {
		return version;
	}

	public void setVersion(Long version) {
		this.version = version;
	}
}
