/*
 * The four states of an API or data structure, each with its display text.
 */
package com.taobao.top.autoapi.domain.enums;

/**
 * API和数据结构的状态
 */
public enum StatusType {
	NEW("新建"), TESTING("测试中"), PUBLISHED("已发布"), OFFLINE("已下线");

	private final String displayName;

	StatusType(String displayName) {
		this.displayName = displayName;
	}

	public String getDisplayName() {
		return displayName;
	}
}
