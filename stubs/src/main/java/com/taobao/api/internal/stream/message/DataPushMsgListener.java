/* Stand-in for the stream client of the platform's older client SDK (com.taobao.api), as far as 006_datapush calls it. */
package com.taobao.api.internal.stream.message;

/**
 * Receives what a stream connection reads.
 */
public interface DataPushMsgListener {

	/** A message of an unreliable connection. */
	void onReceiveMsg(String message);

	/** A message of a reliable connection; left needing rollback, it is delivered again on the next connection. */
	void onReceiveMsg(String message, MessageStatus status);

	void onConnectMsg(String message);

	void onException(Exception e);
}
