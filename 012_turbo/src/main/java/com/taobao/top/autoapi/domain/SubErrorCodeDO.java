/*
 * A sub error code of an API with its description text, held as Lombok bean fields.
 */
package com.taobao.top.autoapi.domain;

import lombok.Getter;
import lombok.Setter;

/**
 * API的子错误码
 */
@Getter
@Setter
public class SubErrorCodeDO {
	private String subCode;
	private String description;
}
