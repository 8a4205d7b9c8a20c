/* Stand-in for the platform's older client SDK (com.taobao.api), as far as 006_datapush calls it. */
package com.taobao.api.domain;

import com.taobao.api.TaobaoObject;

import java.util.Date;

/** A bulk export (ATS) task. */
public class Task extends TaobaoObject {

	private static final long serialVersionUID = 1L;

	private Long taskId;

	private String status;

	private String downloadUrl;

	private String checkCode;

	private Date created;

	public Long getTaskId() {
		return taskId;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public String getCheckCode() {
		return checkCode;
	}

	public Date getCreated() {
		return created;
	}
}
