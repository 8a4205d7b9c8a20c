/** Stand-in for the app registry's app record: the fields and constants the container reads. */
package com.taobao.top.tim.domain;

import java.util.List;

import lombok.Data;

@Data
public class TinyAppDO {
	public static final String APP_TYPE_CLIENT = "client";
	public static final String APP_TYPE_IFRAME = "iframe";
	public static final String APP_STATUS_RUNNING = "running";
	public static final String APP_STATUS_TESTING = "testing";
	public static final String ACCESS_STRATERY_ALL_ALLOW = "all";
	public static final String ACCESS_STRATERY_LOGIN_ONLY = "login";
	public static final String ACCESS_STRATERY_OWNER_ONLY = "owner";
	public static final String ACCESS_STRATERY_BY_VIEW = "view";
	public static final String LICENSE_TYPE_BASE = "base";

	private Long id;
	private String appKey;
	private String title;
	private String secret;
	private String callbackUrl;
	private String appType;
	private String appStatus;
	private Integer appLevel;
	private String accessStrategy;
	private String licenseType;
	private Long version;
	private String bindNick;
	private Long appTag;
	private String logo;
	private String isvName;
	private Integer keepAlive;
	private Integer sessionKeyType;
	private Double sessionKeyValidTimeHour;
	private List<Long> roleIdList;
	private List<Long> scopeRuleIds;
}
