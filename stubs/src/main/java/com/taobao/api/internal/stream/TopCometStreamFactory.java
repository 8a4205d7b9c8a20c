/* Stand-in for the stream client of the platform's older client SDK (com.taobao.api), as far as 006_datapush calls it. */
package com.taobao.api.internal.stream;

/**
 * Makes the stream of a configuration.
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
