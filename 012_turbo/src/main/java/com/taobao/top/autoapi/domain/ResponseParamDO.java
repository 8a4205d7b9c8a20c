package com.taobao.top.autoapi.domain;

import com.taobao.top.autoapi.domain.enums.BasicResponseType;

import lombok.Getter;
import lombok.Setter;

/**
 * API返回参数. type is one of the STRUCT_TYPE codes; for basic and basic-array parameters typeName
 * holds a BasicResponseType code, for the others dataStruct is the structure.
 */
@Getter
@Setter
public class ResponseParamDO {
	public static final Long STRUCT_TYPE_BASIC = 0L;
	public static final Long STRUCT_TYPE_BASIC_ARRAY = 1L;
	public static final Long STRUCT_TYPE_COMPLEX = 2L;
	public static final Long STRUCT_TYPE_COMPLEX_ARRAY = 3L;

	private String name;
	private Long type;
	private String typeName;
	private DataStructDO dataStruct;
	private String demoValue;
	private String description;
	private Boolean required;

	public boolean isBasicType() {
		return STRUCT_TYPE_BASIC.equals(type) || STRUCT_TYPE_BASIC_ARRAY.equals(type);
	}

	public BasicResponseType getBasicTypeEnum() {
		return isBasicType() && typeName != null ? BasicResponseType.getEnumByDbCode(Integer.valueOf(typeName)) : null;
	}

	public String getStructName() {
		return dataStruct == null ? null : dataStruct.getName();
	}
}
