/*
 * Binds one log record to the current thread so code anywhere in the request can reach it; a type
 * mismatch yields null, not an exception.
 */
package com.taobao.top.log;

/**
 * 当前线程的日志
 */
public class TopLogContext {
	private static final ThreadLocal<TopLog> TOP_LOG = new ThreadLocal<TopLog>();

	public static void setTopLog(TopLog topLog) {
		TOP_LOG.set(topLog);
	}

	/**
	 * 当前线程的日志不是该类型时返回null
	 */
	public static <T extends TopLog> T getTopLog(Class<T> type) {
		TopLog log = TOP_LOG.get();
		return type.isInstance(log) ? type.cast(log) : null;
	}
}
