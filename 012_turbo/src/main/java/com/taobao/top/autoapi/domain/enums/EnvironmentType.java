package com.taobao.top.autoapi.domain.enums;

/**
 * 发布环境; the name goes into define file names and comments.
 */
public enum EnvironmentType {
	DAILY("daily"), PREPUBLISH("prepublish"), PRODUCTION("production"), SANDBOX("sandbox");

	private final String name;

	EnvironmentType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
