package com.taobao.top.autoapi.domain;

import lombok.Getter;
import lombok.Setter;

/**
 * API文档; publicDocType holds a PublishDocType code.
 */
@Getter
@Setter
public class ApiDocDO {
	private String apiChineseName;
	private String rspSampleJson;
	private String rspSampleXml;
	private Long publicDocType;
}
