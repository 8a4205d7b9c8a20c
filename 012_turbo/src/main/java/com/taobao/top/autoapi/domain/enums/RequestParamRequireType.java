/*
 * Pairs the stored code for whether a request parameter is required with its display text: 0 is
 * optional and 1 is required.
 */
package com.taobao.top.autoapi.domain.enums;

/**
 * 请求参数是否必须; dbCode is the stored value.
 */
public enum RequestParamRequireType {
	OPTIONAL(0L, "可选"), REQUIRED(1L, "必须");

	private final Long dbCode;
	private final String displayName;

	RequestParamRequireType(Long dbCode, String displayName) {
		this.dbCode = dbCode;
		this.displayName = displayName;
	}

	/**
	 * A null or unknown code gives null rather than failing, because equals is called on the
	 * constant's code.
	 */
	public static RequestParamRequireType getEnumByDbCode(Long dbCode) {
		for (RequestParamRequireType type : values()) {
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
