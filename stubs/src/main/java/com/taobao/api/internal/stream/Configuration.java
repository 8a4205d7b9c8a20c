/* Stand-in for the stream client of the platform's older client SDK (com.taobao.api), as far as 006_datapush calls it. */
package com.taobao.api.internal.stream;

import java.util.Set;

/**
 * The connections to open, the stream URL, the
 * message thread pool and the reconnect policy (interval in seconds, number of failed tries in a row).
 */
public class Configuration {

	private final Set<TopCometStreamRequest> connectReqParams;
	private int minThreads = 1;
	private int maxThreads = 10;
	private int queueSize = 1000;
	private String connectUrl;
	private String restApiUrl;
	private int httpConnectRetryInterval = 5;
	private int httpConnectRetryCount = 3;

	public Configuration(Set<TopCometStreamRequest> connectReqParams) {
		this.connectReqParams = connectReqParams;
	}

	public Set<TopCometStreamRequest> getConnectReqParams() {
		return connectReqParams;
	}

	public int getMinThreads() {
		return minThreads;
	}

	public void setMinThreads(int minThreads) {
		this.minThreads = minThreads;
	}

	public int getMaxThreads() {
		return maxThreads;
	}

	public void setMaxThreads(int maxThreads) {
		this.maxThreads = maxThreads;
	}

	public int getQueueSize() {
		return queueSize;
	}

	public void setQueueSize(int queueSize) {
		this.queueSize = queueSize;
	}

	public String getConnectUrl() {
		return connectUrl;
	}

	public void setConnectUrl(String connectUrl) {
		this.connectUrl = connectUrl;
	}

	public void setRestApiUrl(String restApiUrl) {
		this.restApiUrl = restApiUrl;
	}

	public int getHttpConnectRetryInterval() {
		return httpConnectRetryInterval;
	}

	public int getHttpConnectRetryCount() {
		return httpConnectRetryCount;
	}

	public void setHttpConnectRetryCount(int httpConnectRetryCount) {
		this.httpConnectRetryCount = httpConnectRetryCount;
	}
}
