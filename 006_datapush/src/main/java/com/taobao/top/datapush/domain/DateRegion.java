/*
 * Holds the start and end of one span; DateKit's divideTime and splitTimeInHours return lists of
 * these.
 */
package com.taobao.top.datapush.domain;

import java.util.Date;

/**
 * 时间段[start, end]
 */
public class DateRegion {

	private Date start;

	private Date end;

	public DateRegion(Date start, Date end) {
		this.start = start;
		this.end = end;
	}

	public Date getStart() {
		return start;
	}

	public Date getEnd() {
		return end;
	}
}
