/*
 * Keeps two values for each listed item, the numeric id and the last-modified time, filled in by
 * fastjson from the reply.
 */
package com.taobao.top.defaultability.domain;

import com.alibaba.fastjson.annotation.JSONField;
import java.io.Serializable;
import java.util.Date;

/**
 * One item of the list; only the keys the item sync reads.
 */
public class TaobaoItemsOnsaleGetItem implements Serializable {

	@JSONField(name = "num_iid")
	private Long numIid;

	/**
	 * The format attribute makes this key text in the yyyy-MM-dd HH:mm:ss pattern; a missing key
	 * leaves the field null.
	 */
	@JSONField(name = "modified", format="yyyy-MM-dd HH:mm:ss")
	private Date modified;

	public Long getNumIid() {
		return this.numIid;
	}

	public void setNumIid(Long numIid) {
		this.numIid = numIid;
	}

	public Date getModified() {
		return this.modified;
	}

	public void setModified(Date modified) {
		this.modified = modified;
	}
}
