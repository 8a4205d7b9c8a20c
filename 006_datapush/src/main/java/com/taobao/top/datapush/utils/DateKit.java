/*
 * Provides the date helpers used by the push code: calendar arithmetic, cutting a span into
 * DateRegion lists, and text conversion with the two pattern constants. Calendar work uses the
 * default time zone. A new SimpleDateFormat is made for every call, so no instance of that
 * non-thread-safe class is shared between threads.
 */
package com.taobao.top.datapush.utils;

import com.taobao.top.datapush.common.Constants;
import com.taobao.top.datapush.domain.DateRegion;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 日期工具
 */
public abstract class DateKit {

	public static Date addDays(Date date, int days) {
		return add(date, Calendar.DATE, days);
	}

	public static Date addMinutes(Date date, int minutes) {
		return add(date, Calendar.MINUTE, minutes);
	}

	private static Date add(Date date, int field, int amount) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.add(field, amount);
		return cal.getTime();
	}

	/** 当天0点 */
	public static Date getStartTimeOfDay(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		return cal.getTime();
	}

	/** 把[start, end]等分为count段 */
	public static List<DateRegion> divideTime(Date start, Date end, int count) {
		List<DateRegion> regions = new ArrayList<DateRegion>();
		// Integer division leaves the remainder to the last piece. Example: 10 ms in 3 pieces
		// gives a step of 3 and regions [0,3], [3,6], [6,10]. A count of 0 throws
		// ArithmeticException.
		long step = (end.getTime() - start.getTime()) / count;
		Date from = start;
		for (int i = 1; i <= count; i++) {
			// Each region's end becomes the next region's start, so neighbouring regions share a
			// boundary.
			Date to = (i == count) ? end : new Date(start.getTime() + step * i);
			regions.add(new DateRegion(from, to));
			from = to;
		}
		return regions;
	}

	/** 把[start, end]按每段最多hours小时切开；end不晚于start时没有时间段 */
	public static List<DateRegion> splitTimeInHours(Date start, Date end, int hours) {
		List<DateRegion> regions = new ArrayList<DateRegion>();
		Date from = start;
		// Example: a 5 hour span cut by 2 gives 2, 2 and 1 hour regions. hours must be positive,
		// or from never moves toward end.
		while (end.after(from)) {
			Date to = add(from, Calendar.HOUR_OF_DAY, hours);
			if (to.after(end)) {
				to = end;
			}
			regions.add(new DateRegion(from, to));
			from = to;
		}
		return regions;
	}

	/** yyyyMMdd */
	public static String formatDayTime(Date date) {
		return new SimpleDateFormat(Constants.DAY_TIME_FORMAT).format(date);
	}

	/** yyyy-MM-dd HH:mm:ss */
	public static String formatDateTime(Date date) {
		return new SimpleDateFormat(Constants.DATE_TIME_FORMAT).format(date);
	}

	/** yyyy-MM-dd HH:mm:ss */
	public static Date parseDateTime(String str) {
		try {
			return new SimpleDateFormat(Constants.DATE_TIME_FORMAT).parse(str);
		} catch (ParseException e) {
			// Wrapping the checked ParseException lets callers such as TaskParameter.parse skip a
			// throws clause.
			throw new IllegalArgumentException("Invalid date: " + str, e);
		}
	}
}
