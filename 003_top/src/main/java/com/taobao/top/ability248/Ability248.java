/*
 * Wraps the taobao.picture.token call: the request becomes parameter maps, the shared TopApiClient
 * sends it with the session key, and the returned JSON is parsed into a
 * TaobaoPictureTokenResponse.
 */
package com.taobao.top.ability248;

import com.taobao.top.TopApiClient;
import com.taobao.top.TopSdkUtil;
import com.taobao.top.ability248.request.TaobaoPictureTokenRequest;
import com.taobao.top.ability248.response.TaobaoPictureTokenResponse;

import java.io.IOException;

public class Ability248{
	private TopApiClient client;
	public Ability248(TopApiClient client){
		this.client = client;
	}
	public TaobaoPictureTokenResponse taobaoPictureToken(TaobaoPictureTokenRequest request, String sessionKey) throws IOException{
		String jsonResult = this.client.execute("taobao.picture.token", request.toMap(), request.toFileParamMap(), sessionKey);
		// Blank text is rejected with an IOException before any parsing.
		if(TopSdkUtil.isBlank(jsonResult)){
			throw new IOException("response is empty");
		}
		TaobaoPictureTokenResponse resultObj = TopSdkUtil.parseResultJson(jsonResult, TaobaoPictureTokenResponse.class);
		// Keeps the raw JSON as the body when parsing left it null or empty.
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
