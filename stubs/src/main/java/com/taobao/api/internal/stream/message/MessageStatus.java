package com.taobao.api.internal.stream.message;

/**
 * Stand-in for the platform's older client SDK (stream client): whether a reliable message is to be delivered again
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
