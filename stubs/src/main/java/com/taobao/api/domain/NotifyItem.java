/* Stand-in for the platform's older client SDK (com.taobao.api), as far as 006_datapush calls it. */
package com.taobao.api.domain;

import com.taobao.api.TaobaoObject;

import java.util.Date;

/** The content of an item notification. */
public class NotifyItem extends TaobaoObject {

	private static final long serialVersionUID = 1L;

	private Long numIid;

	private Long userId;

	private String status;

	private Date modified;

	public Long getNumIid() {
		return numIid;
	}

	public Long getUserId() {
		return userId;
	}

	public String getStatus() {
		return status;
	}

	public Date getModified() {
		return modified;
	}
}
