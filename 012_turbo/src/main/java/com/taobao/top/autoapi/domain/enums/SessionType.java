/*
 * The three levels of user authorization an API can need, each with its display text.
 */
package com.taobao.top.autoapi.domain.enums;

/**
 * 用户授权类型
 */
public enum SessionType {
	REQUIRED("必须"), OPTIONAL("可选"), NO_NEED("不需要");

	private final String displayName;

	SessionType(String displayName) {
		this.displayName = displayName;
	}

	public String getDisplayName() {
		return displayName;
	}
}
