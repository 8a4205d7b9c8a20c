package com.taobao.top.autoapi.domain;

import lombok.Getter;
import lombok.Setter;

/**
 * HTTP透传: the redirect URL in each environment.
 */
@Getter
@Setter
public class ApiTransportHttpDO {
	private String dailyUrl;
	private String prePublishUrl;
	private String productionUrl;
	private String sandboxUrl;
}
