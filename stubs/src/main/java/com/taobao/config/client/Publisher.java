/*
 * Stand-in for the maker's config centre client: publishes data under a data id, so that the
 * subscribers of every process on this machine receive it (see ConfigStore).
 */
package com.taobao.config.client;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;

public class Publisher<T> {
	private final PublisherRegistration<T> registration;

	Publisher(PublisherRegistration<T> registration) {
		this.registration = registration;
	}

	public void publish(T data) {
		try {
			File f = ConfigStore.write(registration.getDataId(),
					registration.getPublisherName() + "#" + registration.getDataItemId(), (Serializable) data);
			if (!registration.isPersistency()) {
				f.deleteOnExit();
			}
		} catch (IOException e) {
			throw new IllegalStateException("publish " + registration.getDataId() + " failed", e);
		}
	}
}
