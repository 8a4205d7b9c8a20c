/*
 * Packages one tm.incr call for a key, passing inc and a fixed last argument of 0, as a Callable
 * whose Result<Integer> matches what TairResultIntegerOperationAnalizer takes.
 */
package com.taobao.top.common.cache.tair.ops;

import com.taobao.common.tair.Result;
import com.taobao.common.tair.TairManager;
import com.taobao.top.common.cache.ops.Operation;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

public class IncrementOperation extends Operation<Result<Integer>> {
	public IncrementOperation(final CountDownLatch latch, final TairManager tm, final int namespace,
			final Object key, final int inc) {
		super(latch, new Callable<Result<Integer>>() {
			public Result<Integer> call() throws Exception {
				return tm.incr(namespace, key, inc, 0);
			}
		});
		super.setName(key.toString());

	}
	
	/**
	 * Delegates with a null latch; the callable built is the same.
	 */
	public IncrementOperation(final TairManager tm, final int namespace,
			final Object key, final int inc) {
		this(null, tm, namespace, key, inc);
		
	}
	
}
