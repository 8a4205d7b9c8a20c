package com.taobao.top.autoapi.domain;

import com.taobao.top.autoapi.domain.enums.BasicResponseType;

import lombok.Getter;
import lombok.Setter;

/**
 * 数据结构的属性. type uses the ResponseParamDO structure codes; for basic properties typeName holds
 * a BasicResponseType code, for the others dataStructDO (id typeRefId) is the structure.
 */
@Getter
@Setter
public class StructPropertyDO {
	public static final Long PROPERTY_TYPE_BASIC = ResponseParamDO.STRUCT_TYPE_BASIC;

	private String name;
	private Long type;
	private String typeName;
	private Long typeRefId;
	private DataStructDO dataStructDO;
	private String demoValue;
	private String description;
	/**
	 * Only 1 shows the property in docs and demos.
	 */
	private Long docVisible;
	private Boolean privatee;

	public BasicResponseType getBasicTypeEnum() {
		boolean basic = PROPERTY_TYPE_BASIC.equals(type) || ResponseParamDO.STRUCT_TYPE_BASIC_ARRAY.equals(type);
		return basic && typeName != null ? BasicResponseType.getEnumByDbCode(Integer.valueOf(typeName)) : null;
	}
}
