/*
 * A new SimpleDateFormat is built on each call because instances of that class must not be shared
 * across threads; parsing and formatting use the JVM default time zone.
 */
package com.taobao.top.common.server;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间工具，时间戳格式 yyyy-MM-dd HH:mm:ss
 */
public class DateKitNew {
	private static final String YMDHMS = "yyyy-MM-dd HH:mm:ss";

	public static String date2ymdhms(Date date) {
		return new SimpleDateFormat(YMDHMS).format(date);
	}

	/**
	 * 时间戳与expect相差超过timeout毫秒时返回true
	 */
	public static boolean isTimestampInvalid(String timestamp, Date expect, long timeout) throws ParseException {
		// The check is symmetric: with timeout 300000, a timestamp six minutes early or late is
		// invalid, five minutes exactly is not.
		Date ts = new SimpleDateFormat(YMDHMS).parse(timestamp);
		return Math.abs(expect.getTime() - ts.getTime()) > timeout;
	}
}
