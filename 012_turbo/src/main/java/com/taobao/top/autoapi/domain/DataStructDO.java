package com.taobao.top.autoapi.domain;

import com.taobao.top.autoapi.domain.enums.StatusType;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * 数据结构: a named structure of properties; type is a ResponseParamDO structure type.
 */
@Getter
@Setter
public class DataStructDO {
	private String name;
	private String chineseName;
	private String description;
	private Long type;
	/**
	 * null means the status is left unchanged.
	 */
	private StatusType statusEnum;
	private List<StructPropertyDO> structProperties;
}
