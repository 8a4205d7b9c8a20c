/*
 * Stand-in for the maker's config centre client: the data id a subscriber follows.
 */
package com.taobao.config.client;

public class SubscriberRegistration {
	private final String dataId;

	public SubscriberRegistration(String dataId) {
		this.dataId = dataId;
	}

	public String getDataId() {
		return dataId;
	}
}
