/* Stand-in for the platform's older client SDK (com.taobao.api), as far as 006_datapush calls it. */
package com.taobao.api.request;

import com.taobao.api.TaobaoRequest;
import com.taobao.api.response.JushitaJdpTasksGetResponse;

/** The parameters of <code>taobao.jushita.jdp.tasks.get</code>. */
public class JushitaJdpTasksGetRequest extends TaobaoRequest<JushitaJdpTasksGetResponse> {

	public JushitaJdpTasksGetRequest() {
		super("taobao.jushita.jdp.tasks.get", JushitaJdpTasksGetResponse.class);
	}

	public void setType(Long type) {
		put("type", type);
	}

	public void setTaskItemNum(Long taskItemNum) {
		put("task_item_num", taskItemNum);
	}

	public void setFetchNum(Long fetchNum) {
		put("fetch_num", fetchNum);
	}

	public void setTaskItems(String taskItems) {
		put("task_items", taskItems);
	}

	public void setUserIds(String userIds) {
		put("user_ids", userIds);
	}
}
