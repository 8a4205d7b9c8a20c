/*
 * Exposes the single TOP call taobao.subusers.subaccount.search over a TopApiClient. It forwards
 * the request maps and a session, throws an IOException on a blank reply, parses the JSON into a
 * typed response and falls back to the raw text as the body.
 */
package com.taobao.top.ability306;

import com.taobao.top.TopApiClient;
import com.taobao.top.TopSdkUtil;
import com.taobao.top.ability306.request.TaobaoSubusersSubaccountSearchRequest;
import com.taobao.top.ability306.response.TaobaoSubusersSubaccountSearchResponse;

import java.io.IOException;

/**
 * user ability implementation: 子账号登录名和子账号ID查询
 */
public class Ability306 {

	private TopApiClient client;

	public Ability306(TopApiClient client) {
		this.client = client;
	}

	/**
	 * 子账号登录名和子账号ID查询
	 */		
	public TaobaoSubusersSubaccountSearchResponse taobaoSubusersSubaccountSearch(TaobaoSubusersSubaccountSearchRequest request,String session) throws IOException {

		// The caller's session is forwarded unchanged through the four-argument execute overload.
		String response = client.execute("taobao.subusers.subaccount.search", request.toMap(), request.toFileParamMap(),session);

		if (TopSdkUtil.isBlank(response)) {
			throw new IOException("response is empty");
		}

		TaobaoSubusersSubaccountSearchResponse tp = TopSdkUtil.parseResultJson(response, TaobaoSubusersSubaccountSearchResponse.class);
		// If parsing yields a null or empty body, the raw reply text is kept so that the response
		// still carries the server output.
		if (tp.getBody() == null || tp.getBody().length() == 0) {
			tp.setBody(response);
		}
		
		return tp;
	}

	public void setClient(TopApiClient client) {
		this.client = client;
	}

	public TopApiClient getClient() {
		return client;
	}
}
