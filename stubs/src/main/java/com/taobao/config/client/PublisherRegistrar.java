/*
 * Stand-in for the maker's config centre client: registers publishers.
 */
package com.taobao.config.client;

public class PublisherRegistrar {

	public static <T> Publisher<T> register(PublisherRegistration<T> registration) {
		return new Publisher<T>(registration);
	}
}
