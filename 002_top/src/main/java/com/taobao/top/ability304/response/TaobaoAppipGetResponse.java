/*
 * Holds the value parsed from the reply's "ip" key, via TopSdkUtil's @JSONField naming, beside the
 * inherited raw body.
 */
package com.taobao.top.ability304.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiResponse;

/**
 * Response of taobao.appip.get.
 */
public class TaobaoAppipGetResponse extends BaseTopApiResponse {

	@JSONField(name = "ip")
	private String ip;

	public String getIp() {
		return this.ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}
}
