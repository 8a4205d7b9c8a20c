/* Stand-in for the stream client of the platform's older client SDK (com.taobao.api), as far as 006_datapush calls it. */
package com.taobao.api.internal.stream;

/**
 * The group a stream connection joins, sent as the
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
