/* Stand-in for the stream client of the platform's older client SDK (com.taobao.api), as far as 006_datapush calls it. */
package com.taobao.api.internal.stream.message;

/**
 * Whether a reliable message is to be delivered again
 * (the default) or was dealt with.
 */
public class MessageStatus {

	private volatile boolean needRollback = true;

	public boolean isNeedRollback() {
		return needRollback;
	}

	public void setNeedRollback(boolean needRollback) {
		this.needRollback = needRollback;
	}
}
