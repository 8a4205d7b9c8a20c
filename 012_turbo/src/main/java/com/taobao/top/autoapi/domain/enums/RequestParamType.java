/*
 * Maps each stored request parameter type code to its define-file name and its mapping-file Java
 * type, with a lookup by code.
 */
package com.taobao.top.autoapi.domain.enums;

/**
 * 请求参数类型: definitionName is written in the define file, mappingName is the Java type in the
 * mapping file.
 */
public enum RequestParamType {
	STRING(1L, "String", "java.lang.String"),
	NUMBER(2L, "Number", "java.lang.Long"),
	BOOLEAN(3L, "Boolean", "java.lang.Boolean"),
	DATE(4L, "Date", "java.util.Date"),
	/**
	 * STRING, PRICE and FIELD_LIST share java.lang.String as their mapping type, so the mapping
	 * type alone cannot tell them apart.
	 */
	PRICE(5L, "Price", "java.lang.String"),
	BYTE_ARRAY(6L, "byte[]", "byte[]"),
	FIELD_LIST(7L, "Field List", "java.lang.String");

	private final Long dbCode;
	private final String definitionName;
	private final String mappingName;

	RequestParamType(Long dbCode, String definitionName, String mappingName) {
		this.dbCode = dbCode;
		this.definitionName = definitionName;
		this.mappingName = mappingName;
	}

	/**
	 * Does a linear scan over the seven constants; a null or unknown code gives null.
	 */
	public static RequestParamType getEnumByDbCode(Long dbCode) {
		for (RequestParamType type : values()) {
			if (type.dbCode.equals(dbCode)) {
				return type;
			}
		}
		return null;
	}

	public Long getDbCode() {
		return dbCode;
	}

	public String getDefinitionName() {
		return definitionName;
	}

	public String getMappingName() {
		return mappingName;
	}
}
