/* Stand-in for the platform's older client SDK (com.taobao.api), as far as 006_datapush calls it. */
package com.taobao.api.request;

import com.taobao.api.TaobaoRequest;
import com.taobao.api.response.JushitaJdpTaskUpdateResponse;

import java.util.Date;

/** The parameters of <code>taobao.jushita.jdp.task.update</code>. */
public class JushitaJdpTaskUpdateRequest extends TaobaoRequest<JushitaJdpTaskUpdateResponse> {

	public JushitaJdpTaskUpdateRequest() {
		super("taobao.jushita.jdp.task.update", JushitaJdpTaskUpdateResponse.class);
	}

	public void setId(Long id) {
		put("id", id);
	}

	public void setStatus(Long status) {
		put("status", status);
	}

	public void setParams(String params) {
		put("params", params);
	}

	public void setNowSyncTime(Date nowSyncTime) {
		put("now_sync_time", nowSyncTime);
	}

	public void setNextExecuteTime(Date nextExecuteTime) {
		put("next_execute_time", nextExecuteTime);
	}

	public void setExecuteHost(String executeHost) {
		put("execute_host", executeHost);
	}

	public void setErrorMessage(String errorMessage) {
		put("error_message", errorMessage);
	}

	public void setVersion(Long version) {
		put("version", version);
	}
}
