/*
 * Wraps two ZooKeeper reads in RetryUtils.zkRetry so callers make one call per lookup: reading a
 * node's data as a UTF-8 string and testing whether a node exists.
 */
package com.taobao.top.datapush.utils;

import com.taobao.top.datapush.common.RetryOperation;

import org.apache.zookeeper.Watcher;
import org.apache.zookeeper.ZooKeeper;
import org.apache.zookeeper.data.Stat;

/**
 * 用于简化zk获取数据
 * 
 */
public abstract class ZkUtils {
	public static String getData(final ZooKeeper zk, final String path,
			final Watcher watcher) throws Exception {
		return RetryUtils.zkRetry(new RetryOperation<String>() {
			@Override
			public String execute() throws Exception {
				byte[] b = zk.getData(path, watcher, null);
				// A node with null data yields null rather than an empty string.
				if (b != null) {
					return new String(b, "utf-8");
				}
				return null;
			}
		});
	}

	public static boolean exists(final ZooKeeper zk, final String path)
			throws Exception {
		return RetryUtils.zkRetry(new RetryOperation<Boolean>() {
			@Override
			public Boolean execute() throws Exception {
				// Passing false leaves no watch on the node.
				Stat s = zk.exists(path, false);
				return s != null;
			}
		});
	}
}
