/* Stand-in for the platform's older client SDK (com.taobao.api), as far as 006_datapush calls it. */
package com.taobao.api.domain;

import com.taobao.api.TaobaoObject;

import java.util.Date;

/** An item (goods) of a seller. */
public class Item extends TaobaoObject {

	private static final long serialVersionUID = 1L;

	private Long numIid;

	private String title;

	private String approveStatus;

	private Boolean isTiming;

	private Date listTime;

	private Date delistTime;

	private Date modified;

	public Long getNumIid() {
		return numIid;
	}

	public String getTitle() {
		return title;
	}

	public String getApproveStatus() {
		return approveStatus;
	}

	public Boolean getIsTiming() {
		return isTiming;
	}

	public Date getListTime() {
		return listTime;
	}

	public Date getDelistTime() {
		return delistTime;
	}

	public Date getModified() {
		return modified;
	}
}
