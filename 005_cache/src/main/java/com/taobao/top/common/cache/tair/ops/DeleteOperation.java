/*
 * Packages one tm.invalid call for a key as a Callable and passes it, with an optional latch, to
 * Operation, naming the operation by the key's text.
 */
package com.taobao.top.common.cache.tair.ops;

import com.taobao.common.tair.ResultCode;
import com.taobao.common.tair.TairManager;
import com.taobao.top.common.cache.ops.Operation;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

public class DeleteOperation extends Operation<ResultCode> {

	public DeleteOperation(final CountDownLatch latch,final TairManager tm,final int namespace,final Object key) {
		super(latch,
				new Callable<ResultCode>() {
					public ResultCode call() throws Exception {
						return tm.invalid(namespace, key);
					}
				});
		super.setName(key.toString());
	}

	/**
	 * Same as above, with a null latch.
	 */
	public DeleteOperation(final TairManager tm,final int namespace,final Object key) {
		this(null,tm,namespace,key);
	}

}
