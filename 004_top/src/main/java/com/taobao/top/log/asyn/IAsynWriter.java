/*
 * Sink to which the pipe manager hands each finished request log.
 */
package com.taobao.top.log.asyn;

/**
 * 异步写日志
 */
public interface IAsynWriter<T> {
	void write(T log);
}
