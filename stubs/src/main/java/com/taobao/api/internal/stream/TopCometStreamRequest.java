/* Stand-in for the stream client of the platform's older client SDK (com.taobao.api), as far as 006_datapush calls it. */
package com.taobao.api.internal.stream;

import com.taobao.api.internal.stream.connect.ConnectionLifeCycleListener;
import com.taobao.api.internal.stream.message.DataPushMsgListener;

/**
 * One stream connection of an app (for one user, or all
 * when the user id is null), with its listeners.
 */
public class TopCometStreamRequest {

	private final String appKey;
	private final String secret;
	private final String userId;
	private final String connectId;
	private ConnectionLifeCycleListener connectListener;
	private DataPushMsgListener msgListener;
	private boolean isReliable;
	private GroupEnum group;

	public TopCometStreamRequest(String appKey, String secret, String userId, String connectId) {
		this.appKey = appKey;
		this.secret = secret;
		this.userId = userId;
		this.connectId = connectId;
	}

	public String getAppKey() {
		return appKey;
	}

	public String getSecret() {
		return secret;
	}

	public String getUserId() {
		return userId;
	}

	public String getConnectId() {
		return connectId;
	}

	public ConnectionLifeCycleListener getConnectListener() {
		return connectListener;
	}

	public void setConnectListener(ConnectionLifeCycleListener connectListener) {
		this.connectListener = connectListener;
	}

	public DataPushMsgListener getMsgListener() {
		return msgListener;
	}

	public void setMsgListener(DataPushMsgListener msgListener) {
		this.msgListener = msgListener;
	}

	public boolean getIsReliable() {
		return isReliable;
	}

	public void setIsReliable(boolean isReliable) {
		this.isReliable = isReliable;
	}

	public GroupEnum getGroup() {
		return group;
	}

	public void setGroup(GroupEnum group) {
		this.group = group;
	}
}
