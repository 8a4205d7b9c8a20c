package com.taobao.top.autoapi.domain;

import lombok.Getter;
import lombok.Setter;

/**
 * 页面API: the page URL in each environment.
 */
@Getter
@Setter
public class ApiTransportPageDO {
	private String dailyRequestUrl;
	private String prePublishRequestUrl;
	private String productionRequestUrl;
	private String sandboxRequestUrl;
}
