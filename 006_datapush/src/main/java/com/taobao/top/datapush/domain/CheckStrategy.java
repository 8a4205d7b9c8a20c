/*
 * Decides which time window a check run covers and when the next run is due, based on topNow, a
 * delay back from it and a period. Regions collect the already-checked spans that qualify.
 */
package com.taobao.top.datapush.domain;

import com.taobao.top.datapush.utils.DateKit;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * checklist表截取策略
 * 1、超过topNow或者别的check任务已经执行过的时间段，不用再进行check
 * 2、第一次立刻进行check，如果是回溯check的方式，则一次性check到指定的时间段
 *    如果不是回溯check的方式，则每隔checkPeriod时间进行一次check
 * 3、每次check开始时间为目前为止check到的最大end_time+1，结束时间为(topNow-checkDelay)、(end_time+checkPeriod)，取小的那个
 */
public class CheckStrategy {

	private Date topNow;

	private int checkDelay; // 当前时间向前推一段时间，以免数据没有同步完全
	private int checkPeriod; // 多少分钟check一次数据
	private boolean chaseCheck; // 是否自动追赶式检查，则在每次开始时check到topNow-checkDelay

	private List<DateRegion> regions;

	public Date getTopNow() {
		return topNow;
	}

	public void setTopNow(Date topNow) {
		this.topNow = topNow;
	}

	public int getCheckDelay() {
		return checkDelay;
	}

	public void setCheckDelay(int checkDelay) {
		this.checkDelay = checkDelay;
	}

	public int getCheckPeriod() {
		return checkPeriod;
	}

	public void setCheckPeriod(int checkPeriod) {
		this.checkPeriod = checkPeriod;
	}

	public boolean isChaseCheck() {
		return chaseCheck;
	}

	public void setChaseCheck(boolean chaseCheck) {
		this.chaseCheck = chaseCheck;
	}

	public List<DateRegion> getRegions() {
		return regions;
	}

	public void setRegions(List<DateRegion> regions) {
		this.regions = regions;
	}
	
	/**
	 * The region list is created on first add.
	 */
	public void addRegion(DateRegion region) {
		if (regions == null) {
			regions = new ArrayList<DateRegion>();
		}
		// A region whose end is not after its start, whether empty or reversed, is dropped.
		if(region.getEnd().after(region.getStart())) {
			regions.add(region);
		}
	}
	
	/**
	 * 获取检查结束时间
	 * @param start
	 * @return
	 */
	public Date getCheckEndTime(Date start) {
		// The end is capped at topNow minus checkDelay. Without chase mode it is also capped at
		// start plus checkPeriod. Example: with topNow 10:00, delay 5 and period 30, start 9:00
		// gives 9:30, while chase mode gives 9:55.
		Date end = DateKit.addMinutes(topNow, -checkDelay);
		if (!chaseCheck) {
			Date tmp = DateKit.addMinutes(start, checkPeriod);
			if (tmp.before(end)) {
				end = tmp;
			}
		}
		return end;
	}
	
	/**
	 * 获取check的下次执行时间
	 * @return
	 */
	public Date getNextExecuteTime() {
		// The next run is one period after topNow, independent of how far the last check reached.
		return DateKit.addMinutes(topNow, checkPeriod);
	}
	
}
