/*
 * Packages one tm.put of a Serializable value under a key, with the caller's expireTime and a
 * fixed 0 before it, as a Callable returning the ResultCode that TairResultCodeOperationAnalizer
 * reads.
 */
package com.taobao.top.common.cache.tair.ops;

import com.taobao.common.tair.ResultCode;
import com.taobao.common.tair.TairManager;
import com.taobao.top.common.cache.ops.Operation;

import java.io.Serializable;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

public class PutOperation extends Operation<ResultCode> {

	public PutOperation(final CountDownLatch latch,final TairManager tm, final int namespace,
			final Object key, final Serializable value,final int expireTime) {
		super(latch,new Callable<ResultCode>() {
					public ResultCode call() throws Exception {
						return tm.put(namespace, key, value, 0, expireTime);
					}
				});
		// Naming by key.toString() means a null key throws NullPointerException in the
		// constructor.
		super.setName(key.toString());
		
	}
	
	public PutOperation(final TairManager tm, final int namespace,
			final Object key, final Serializable value,final int expireTime) {
		this(null, tm, namespace, key, value, expireTime);
	}

}
