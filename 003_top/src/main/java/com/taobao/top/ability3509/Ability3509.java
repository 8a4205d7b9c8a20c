/*
 * Wraps a TopApiClient with two call methods, one fetching a video token and one fetching video
 * info. Each sends the request's parameter map and file map with a session, rejects a blank reply
 * with IOException, and parses the JSON into its response class. If parsing left the body unset,
 * it keeps the raw JSON as the body. The client field is the only shared state and can be swapped
 * with setClient.
 */
package com.taobao.top.ability3509;

import com.taobao.top.TopApiClient;
import com.taobao.top.TopSdkUtil;
import com.taobao.top.ability3509.request.TaobaoContentVideoInfoGetRequest;
import com.taobao.top.ability3509.request.TaobaoContentVideoTokenGetRequest;
import com.taobao.top.ability3509.response.TaobaoContentVideoInfoGetResponse;
import com.taobao.top.ability3509.response.TaobaoContentVideoTokenGetResponse;

import java.io.IOException;

public class Ability3509 {
	
	private TopApiClient client;
	
	public Ability3509(TopApiClient client) {
		this.client = client;
	}
	
    /**
     * The API code is a literal here and must stay equal to the string the request's getApiCode
     * returns.
     */
    public TaobaoContentVideoTokenGetResponse taobaoContentVideoTokenGet(TaobaoContentVideoTokenGetRequest request,String session) throws IOException{
		String apiResultJson = this.client.execute("taobao.content.video.token.get",request.toMap(), request.toFileParamMap(),session);
		if(TopSdkUtil.isBlank(apiResultJson))	{
			throw new IOException("response is empty");
		} else {
			TaobaoContentVideoTokenGetResponse response =  TopSdkUtil.parseResultJson(apiResultJson, TaobaoContentVideoTokenGetResponse.class);
			// A body that is null or has length zero after parsing is replaced by the raw reply,
			// so the response always carries the server text.
			if(response.getBody() == null || response.getBody().length() == 0) {
				response.setBody(apiResultJson);
			}
			return response;
		}
		
	}
    /**
     * Same flow as the token method, sent under the info API code.
     */
    public TaobaoContentVideoInfoGetResponse taobaoContentVideoInfoGet(TaobaoContentVideoInfoGetRequest request,String session) throws IOException{
		String apiResultJson = this.client.execute("taobao.content.video.info.get",request.toMap(), request.toFileParamMap(),session);
		if(TopSdkUtil.isBlank(apiResultJson))	{
			throw new IOException("response is empty");
		} else {
			TaobaoContentVideoInfoGetResponse response =  TopSdkUtil.parseResultJson(apiResultJson, TaobaoContentVideoInfoGetResponse.class);
			if(response.getBody() == null || response.getBody().length() == 0) {
				response.setBody(apiResultJson);
			}
			return response;
		}
		
	}
		public void setClient(TopApiClient client) {
			this.client = client;
		}
		
		public TopApiClient getClient() {
			return this.client;
		}
	}
