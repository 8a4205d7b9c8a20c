/*
 * Stand-in for the maker's config centre client: one subscriber per data id in a process.
 */
package com.taobao.config.client.hepler;

import com.taobao.config.client.Subscriber;
import com.taobao.config.client.SubscriberRegistration;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class UniqueSubscriberRegistrar {
	private static final ConcurrentMap<String, Subscriber> SUBSCRIBERS = new ConcurrentHashMap<String, Subscriber>();

	public static SubscriberRegistration createSubscriberRegistration(String dataId) {
		return new SubscriberRegistration(dataId);
	}

	/**
	 * Starts the subscriber of the registration's data id unless one runs. The local store answers
	 * at once, so the subscriber has read the current data before this returns and waitTime is
	 * never reached; with waitFirstData false that first read happens on its own thread.
	 */
	public static Subscriber register(SubscriberRegistration registration, long waitTime, boolean waitFirstData) {
		return SUBSCRIBERS.computeIfAbsent(registration.getDataId(), id -> new Subscriber(id, waitFirstData));
	}

	public static Subscriber getUniqueSubscriber(String dataId) {
		return SUBSCRIBERS.get(dataId);
	}
}
