/*
 * Packages one tm.get lookup for a key as a Callable returning the raw Result, which
 * TairResultOperationAnalizer can then read for hit, value and error.
 */
package com.taobao.top.common.cache.tair.ops;

import com.taobao.common.tair.DataEntry;
import com.taobao.common.tair.Result;
import com.taobao.common.tair.TairManager;
import com.taobao.top.common.cache.ops.Operation;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

public class GetOperation extends Operation<Result<DataEntry>> {
	public GetOperation(final CountDownLatch latch,final TairManager tm,final int namespace,final Object key) {
		super(latch,new Callable<Result<DataEntry>>() {
					public Result<DataEntry> call() throws Exception {
						return tm.get(namespace, key);
					}
				});
		// The name comes from key.toString(), so a null key throws NullPointerException here.
		super.setName(key.toString());
	}

	public GetOperation(final TairManager tm,final int namespace,final Object key) {
		this(null,tm, namespace, key);
	}

}
