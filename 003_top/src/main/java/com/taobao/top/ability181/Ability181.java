/*
 * Wraps the taobao.item.catprops.modification.get call around a shared TopApiClient. The request
 * becomes plain and file parameter maps, the client returns raw JSON text for the session key, and
 * that text is parsed into the typed response.
 */
package com.taobao.top.ability181;

import com.taobao.top.TopApiClient;
import com.taobao.top.TopSdkUtil;
import com.taobao.top.ability181.request.TaobaoItemCatpropsModificationGetRequest;
import com.taobao.top.ability181.response.TaobaoItemCatpropsModificationGetResponse;

import java.io.IOException;

public class Ability181{
	private TopApiClient client;
	public Ability181(TopApiClient client){
		this.client = client;
	}
	public TaobaoItemCatpropsModificationGetResponse taobaoItemCatpropsModificationGet(TaobaoItemCatpropsModificationGetRequest request, String sessionKey) throws IOException{
		String jsonResult = this.client.execute("taobao.item.catprops.modification.get", request.toMap(), request.toFileParamMap(), sessionKey);
		// A blank reply is reported as an IOException instead of being parsed.
		if(TopSdkUtil.isBlank(jsonResult)){
			throw new IOException("response is empty");
		}
		TaobaoItemCatpropsModificationGetResponse resultObj = TopSdkUtil.parseResultJson(jsonResult, TaobaoItemCatpropsModificationGetResponse.class);
		// When parsing left the body null or empty, the raw JSON is stored as the body so callers
		// can still read the full reply.
		if(resultObj.getBody() == null || resultObj.getBody().length() == 0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	}
	public void setClient(TopApiClient client){
		this.client=client;
	}
	public TopApiClient getClient(){
		return this.client;
	}
}
