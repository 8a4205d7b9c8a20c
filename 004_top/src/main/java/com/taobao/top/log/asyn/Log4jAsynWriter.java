/*
 * Queues each non-null record onto one daemon thread, so records are written in submission order
 * and the writer thread does not keep the JVM alive. logger.info receives the object itself, so
 * the written text is its toString.
 */
package com.taobao.top.log.asyn;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.log4j.Logger;

/**
 * 在后台线程里通过log4j写日志（null不写）
 */
public class Log4jAsynWriter<T> implements IAsynWriter<T> {
	private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
		Thread t = new Thread(r, "top-log-writer");
		t.setDaemon(true);
		return t;
	});
	private final Logger logger = Logger.getLogger("com.taobao.top.log");

	public void write(final T log) {
		if (log != null)
			executor.execute(() -> logger.info(log));
	}
}
