/*
 * Record filled while the container opens an app; Lombok generates accessors, and equals and
 * toString include the inherited time.
 */
package com.taobao.top.log;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 容器加载应用的会话日志
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class TopSessionLog extends TopLog {
	private String appkey;
	private String authcode;
	private String tid;
	private String nick;
	private String sessionType;
	private String ip;
	private long requestConsume;
}
