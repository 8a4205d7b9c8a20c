/*
 * Holds one request parameter, with its type and required flag stored as Long codes that are
 * turned into enums on demand.
 */
package com.taobao.top.autoapi.domain;

import com.taobao.top.autoapi.domain.enums.RequestParamRequireType;
import com.taobao.top.autoapi.domain.enums.RequestParamType;

import lombok.Getter;
import lombok.Setter;

/**
 * API请求参数; type holds a RequestParamType code, requireType a RequestParamRequireType code.
 */
@Getter
@Setter
public class RequestParamDO {
	private String name;
	private Long type;
	private Long requireType;
	private String defaultValue;
	private String demoValue;
	private String description;
	private Long docVisible;
	private Long maxLength;
	private Long maxListSize;
	private Long minValue;
	private Long maxValue;
	private String fileExt;

	/**
	 * Gives null when type is null or matches no RequestParamType code; for example, 7 gives
	 * FIELD_LIST and 8 gives null.
	 */
	public RequestParamType getTypeEnum() {
		return RequestParamType.getEnumByDbCode(type);
	}

	public RequestParamRequireType getRequireTypeEnum() {
		return RequestParamRequireType.getEnumByDbCode(requireType);
	}
}
