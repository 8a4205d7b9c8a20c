/*
 * Base log record; time is stamped when the object is created.
 */
package com.taobao.top.log;

import lombok.Data;

/**
 * 日志基类
 */
@Data
public abstract class TopLog {
	private long time = System.currentTimeMillis();
}
