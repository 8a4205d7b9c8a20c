/* Stand-in for the platform's older client SDK (com.taobao.api), as far as 006_datapush calls it. */
package com.taobao.api.response;

import com.taobao.api.TaobaoResponse;
import com.taobao.api.domain.Task;

/** The reply of <code>taobao.topats.trades.sold.get</code>. */
public class TopatsTradesSoldGetResponse extends TaobaoResponse {

	private Task task;

	public Task getTask() {
		return task;
	}
}
