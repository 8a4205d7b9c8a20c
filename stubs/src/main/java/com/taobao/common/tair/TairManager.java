/*
 * Stand-in for the maker's cache cluster client (Tair): the operations the project calls.
 * The cluster itself can't be had; impl.DefaultTairManager keeps the entries in a local folder.
 */
package com.taobao.common.tair;

import java.io.Serializable;

public interface TairManager {

	/** A miss is a successful result whose value is null. */
	Result<DataEntry> get(int namespace, Object key);

	/** expireTime in seconds, 0 for never; version 0 overwrites whatever is stored. */
	ResultCode put(int namespace, Object key, Serializable value, int version, int expireTime);

	ResultCode invalid(int namespace, Object key);

	/** Adds value to the counter at key (defaultValue when absent) and returns the new count. */
	Result<Integer> incr(int namespace, Object key, int value, int defaultValue);
}
