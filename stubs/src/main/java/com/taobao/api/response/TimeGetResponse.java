/* Stand-in for the platform's older client SDK (com.taobao.api), as far as 006_datapush calls it. */
package com.taobao.api.response;

import com.taobao.api.TaobaoResponse;

import java.util.Date;

/** The reply of <code>taobao.time.get</code>. */
public class TimeGetResponse extends TaobaoResponse {

	private Date time;

	public Date getTime() {
		return time;
	}
}
