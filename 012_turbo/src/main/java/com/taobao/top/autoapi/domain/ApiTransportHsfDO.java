package com.taobao.top.autoapi.domain;

import lombok.Getter;
import lombok.Setter;

/**
 * HSF接入: the service, its method and its version in each environment; timeout in ms.
 */
@Getter
@Setter
public class ApiTransportHsfDO {
	private String serviceName;
	private String serviceMethod;
	private String dailyVersion;
	private String prePublishVersion;
	private String productionVersion;
	private String sandboxVersion;
	private Long timeout;
}
