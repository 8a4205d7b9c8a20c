/* Stand-in for the platform's older client SDK (com.taobao.api), as far as 006_datapush calls it. */
package com.taobao.api.domain;

import com.taobao.api.TaobaoObject;

import java.util.Date;

/** The content of a refund notification. */
public class NotifyRefund extends TaobaoObject {

	private static final long serialVersionUID = 1L;

	private Long rid;

	private Long tid;

	private Long userId;

	private String status;

	private Date modified;

	public Long getRid() {
		return rid;
	}

	public Long getTid() {
		return tid;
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
