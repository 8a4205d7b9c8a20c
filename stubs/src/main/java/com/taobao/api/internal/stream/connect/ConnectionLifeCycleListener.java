package com.taobao.api.internal.stream.connect;

/**
 * Stand-in for the platform's older client SDK (stream client): told before each connect and of each failed
 * connection.
 */
public interface ConnectionLifeCycleListener {

	void onBeforeConnect();

	void onException(Throwable e);
}
