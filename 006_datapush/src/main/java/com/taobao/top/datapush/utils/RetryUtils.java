/*
 * Wraps database and ZooKeeper calls in one shared retry loop; the two entry points differ only in
 * try count and in the name used in warnings.
 */
package com.taobao.top.datapush.utils;

import com.taobao.top.datapush.common.RetryOperation;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.zookeeper.KeeperException;

/**
 * 重试工具：数据库操作与ZooKeeper操作失败时重试几次，最后一次的异常原样抛出
 */
public abstract class RetryUtils {

	private static final Log log = LogFactory.getLog(RetryUtils.class);

	private static final int DB_TIMES = 3;

	private static final int ZK_TIMES = 3;

	private static final long WAIT_MILLIS = 500;

	public static <T> T dbRetry(RetryOperation<T> operation) throws Exception {
		return retry(operation, DB_TIMES, "数据库");
	}

	/** 没有权限(NoAuthException)时不重试，原样抛出 */
	public static <T> T zkRetry(RetryOperation<T> operation) throws Exception {
		return retry(operation, ZK_TIMES, "ZooKeeper");
	}

	private static <T> T retry(RetryOperation<T> operation, int times, String name) throws Exception {
		// After failed attempt i the loop waits 500·i ms. With three tries that is 500 ms, then
		// 1000 ms, and the third failure is thrown at once.
		for (int i = 1; ; i++) {
			try {
				return operation.execute();
			} catch (KeeperException.NoAuthException e) {
				throw e;
			} catch (Exception e) {
				if (i >= times) {
					throw e;
				}
				log.warn(name + "操作失败，第" + i + "次重试", e);
				// An interrupt during the wait throws InterruptedException out of the loop at
				// once.
				Thread.sleep(WAIT_MILLIS * i);
			}
		}
	}
}
