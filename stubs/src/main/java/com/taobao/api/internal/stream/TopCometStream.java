/* Stand-in for the stream client of the platform's older client SDK (com.taobao.api), as far as 006_datapush calls it. */
package com.taobao.api.internal.stream;

/**
 * The running stream connections.
 */
public interface TopCometStream {

	void start();

	void stop();

	/** Opens one more connection for the request. */
	void addNewStreamClient(TopCometStreamRequest request);
}
