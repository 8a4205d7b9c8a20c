/* Stand-in for the platform's older client SDK (com.taobao.api), as far as 006_datapush calls it. */
package com.taobao.api.domain;

import com.taobao.api.TaobaoObject;

import java.util.Date;

/** A refund. */
public class Refund extends TaobaoObject {

	private static final long serialVersionUID = 1L;

	private Long refundId;

	private Long tid;

	private String status;

	private Date modified;

	public Long getRefundId() {
		return refundId;
	}

	public Long getTid() {
		return tid;
	}

	public String getStatus() {
		return status;
	}

	public Date getModified() {
		return modified;
	}
}
