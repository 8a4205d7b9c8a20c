/*
 * Reads a raw cache result of type T: whether it succeeded or hit, its value, and the exception it
 * maps to.
 */
package com.taobao.top.common.cache.tair.ops;

import com.taobao.top.common.cache.OperationTimeoutException;

import java.util.concurrent.ExecutionException;

public interface OperationAnalizer<T> {
	boolean isHit(T result);

	boolean isSuccess(T result);

	Object getValue(T result);

	void throwException(String message, T result)
			throws OperationTimeoutException, ExecutionException;

}
