package com.taobao.api.internal.stream;

/**
 * Stand-in for the platform's older client SDK (stream client): the group a stream connection joins, sent as the
 * {@code group} parameter.
 */
public enum GroupEnum {
	GROUP_SECONDARY("secondary");

	private final String name;

	GroupEnum(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
