/* Stand-in for the platform's older client SDK (com.taobao.api), as far as 006_datapush calls it. */
package com.taobao.api.response;

import com.taobao.api.TaobaoResponse;
import com.taobao.api.domain.DataPushTask;

import java.util.List;

/** The reply of <code>taobao.jushita.jdp.tasks.get</code>. */
public class JushitaJdpTasksGetResponse extends TaobaoResponse {

	private List<DataPushTask> dataPushTasks;

	public List<DataPushTask> getDataPushTasks() {
		return dataPushTasks;
	}
}
