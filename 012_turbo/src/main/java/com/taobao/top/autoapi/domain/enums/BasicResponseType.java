package com.taobao.top.autoapi.domain.enums;

/**
 * 返回参数的基本类型: displayName is the type as users see it, definitionName the Java type. The
 * dbCode is held as text in the typeName of basic response parameters and struct properties.
 */
public enum BasicResponseType {
	STRING(1, "String", "java.lang.String"),
	NUMBER(2, "Number", "java.lang.Long"),
	BOOLEAN(3, "Boolean", "java.lang.Boolean"),
	DATE(4, "Date", "java.util.Date"),
	PRICE(5, "Price", "java.lang.String");

	private final int dbCode;
	private final String displayName;
	private final String definitionName;

	BasicResponseType(int dbCode, String displayName, String definitionName) {
		this.dbCode = dbCode;
		this.displayName = displayName;
		this.definitionName = definitionName;
	}

	public static BasicResponseType getEnumByDbCode(Integer dbCode) {
		for (BasicResponseType type : values()) {
			if (dbCode != null && type.dbCode == dbCode) {
				return type;
			}
		}
		return null;
	}

	public int getDbCode() {
		return dbCode;
	}

	public String getDisplayName() {
		return displayName;
	}

	public String getDefinitionName() {
		return definitionName;
	}
}
