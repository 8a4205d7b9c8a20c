/*
 * Record for an account binding notification; Lombok generates accessors, and equals and toString
 * include the inherited time.
 */
package com.taobao.top.log;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 帐号绑定通知日志
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class TopIdLog extends TopLog {
	private String appKey;
	private String opr;
	private String appUserId;
	private String taobaoUserId;
}
