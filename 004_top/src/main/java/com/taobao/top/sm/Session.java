/*
 * Data holder built by SessionGenerator.revertSession; Lombok generates accessors, equals,
 * hashCode and toString.
 */
package com.taobao.top.sm;

import java.util.Date;

import lombok.Data;

/**
 * 会话：会话串中带的用户、有效期和应用
 */
@Data
public class Session {
	/** 会话串本身 */
	private String id;
	/** 适用范围，"all"为所有应用，null为appKeys中的应用 */
	private String scope;
	private String nick;
	private String userId;
	private Date validFrom;
	private Date validEnd;
	/** 是否可以延长有效期 */
	private boolean renewable;
	private String silkworm;
	private String[] appKeys;
}
