/*
 * Holds the "upload_interval" number from the reply as a boxed Long. It stays null when the value
 * was never set.
 */
package com.taobao.top.ability304.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiResponse;

public class TaobaoTopSdkFeedbackUploadResponse extends BaseTopApiResponse {

	
	@JSONField(name = "upload_interval")
	private Long uploadInterval;
	
	public Long getUploadInterval() {
		return this.uploadInterval;
	}
	public void setUploadInterval(Long uploadInterval) {
		this.uploadInterval = uploadInterval;
	}
	
}
