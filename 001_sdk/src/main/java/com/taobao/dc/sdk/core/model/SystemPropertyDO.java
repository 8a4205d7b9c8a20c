package com.taobao.dc.sdk.core.model;

import lombok.Data;

/**
 * A row of system_property: one setting of the SDK.
 */
@Data
public class SystemPropertyDO {
	private long id;
	private String key;
	private String value;
}
