package com.taobao.dc.sdk.core.model;

import lombok.Data;

/**
 * A row of system_module: a module the platform offers to every template.
 */
@Data
public class SystemModuleDO {
	private long id;
	private String name;
	private String description;
}
