/*
 * Stand-in for the maker's config centre client: receives every publication of a data id.
 */
package com.taobao.config.client;

import java.util.List;

public interface SubscriberDataObserver {
	void handleData(String dataId, List<Object> data);
}
