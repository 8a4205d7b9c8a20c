/*
 * Stand-in for the maker's cache client thread factory (Tair): daemon threads named prefix-N.
 */
package com.taobao.common.tair.comm;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
	private final String prefix;
	private final AtomicInteger count = new AtomicInteger();

	public NamedThreadFactory(String prefix) {
		this.prefix = prefix;
	}

	public Thread newThread(Runnable r) {
		Thread t = new Thread(r, prefix + "-" + count.incrementAndGet());
		t.setDaemon(true);
		return t;
	}
}
