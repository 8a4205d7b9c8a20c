/*
 * Stand-in for the maker's config centre client: what a publisher publishes and under which names.
 */
package com.taobao.config.client;

public class PublisherRegistration<T> {
	private final String publisherName;
	private final String dataId;
	private final String dataItemId;
	private boolean persistency;

	public PublisherRegistration(String publisherName, String dataId, String dataItemId) {
		this.publisherName = publisherName;
		this.dataId = dataId;
		this.dataItemId = dataItemId;
	}

	/** A persistent publication outlives this process; another is removed when it ends. */
	public void setPersistency(boolean persistency) {
		this.persistency = persistency;
	}

	public String getPublisherName() {
		return publisherName;
	}

	public String getDataId() {
		return dataId;
	}

	public String getDataItemId() {
		return dataItemId;
	}

	public boolean isPersistency() {
		return persistency;
	}
}
