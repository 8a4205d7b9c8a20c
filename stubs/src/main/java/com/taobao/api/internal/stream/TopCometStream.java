package com.taobao.api.internal.stream;

/**
 * Stand-in for the platform's older client SDK (stream client): the running stream connections.
 */
public interface TopCometStream {

	void start();

	void stop();

	/** Opens one more connection for the request. */
	void addNewStreamClient(TopCometStreamRequest request);
}
