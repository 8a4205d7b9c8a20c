package com.taobao.api.internal.stream;

/**
 * Stand-in for the platform's older client SDK (stream client): makes the stream of a configuration.
 */
public class TopCometStreamFactory {

	private final Configuration configuration;

	public TopCometStreamFactory(Configuration configuration) {
		this.configuration = configuration;
	}

	public TopCometStream getInstance() {
		return new TopCometStreamImpl(configuration);
	}
}
