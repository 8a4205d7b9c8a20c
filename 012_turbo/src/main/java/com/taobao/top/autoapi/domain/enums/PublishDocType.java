/*
 * Pairs the stored code for a doc's visibility with its display text, and looks a constant up by
 * its code.
 */
package com.taobao.top.autoapi.domain.enums;

/**
 * 文档是否公开; dbCode is the stored value.
 */
public enum PublishDocType {
	PRIVATE(0L, "不公开"), PUBLIC(1L, "公开");

	private final Long dbCode;
	private final String displayName;

	PublishDocType(Long dbCode, String displayName) {
		this.dbCode = dbCode;
		this.displayName = displayName;
	}

	public static PublishDocType getEnumByDbCode(Long dbCode) {
		for (PublishDocType type : values()) {
			// Calling equals on the constant's code lets a null argument fall through to the null
			// return.
			if (type.dbCode.equals(dbCode)) {
				return type;
			}
		}
		return null;
	}

	public Long getDbCode() {
		return dbCode;
	}

	public String getDisplayName() {
		return displayName;
	}
}
