/* Stand-in for the platform's older client SDK (com.taobao.api), as far as 006_datapush calls it. */
package com.taobao.api;

/**
 * A gateway client that repeats a call whose transport failed
 * (up to {@code maxRetryCount} more times, waiting {@code retryWaitTime} ms between tries).
 */
public class AutoRetryTaobaoClient extends DefaultTaobaoClient {

	private int maxRetryCount = 3;

	private long retryWaitTime = 500;

	public AutoRetryTaobaoClient(String serverUrl, String appKey, String appSecret) {
		super(serverUrl, appKey, appSecret);
	}

	@Override
	public <T extends TaobaoResponse> T execute(TaobaoRequest<T> request, String session) throws ApiException {
		for (int i = 0; ; i++) {
			try {
				return super.execute(request, session);
			} catch (ApiException e) {
				if (e.getErrCode() != null || i >= maxRetryCount) {
					throw e;
				}
				try {
					Thread.sleep(retryWaitTime);
				} catch (InterruptedException ie) {
					Thread.currentThread().interrupt();
					throw e;
				}
			}
		}
	}
}
