/* Stand-in for the stream client of the platform's older client SDK (com.taobao.api), as far as 006_datapush calls it. */
package com.taobao.api.internal.stream.connect;

/**
 * Told before each connect and of each failed
 * connection.
 */
public interface ConnectionLifeCycleListener {

	void onBeforeConnect();

	void onException(Throwable e);
}
