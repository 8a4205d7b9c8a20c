/*
 * Wraps a TopApiClient and exposes one method per remote API, each sending a request's parameter
 * map, file map and session, and returning a typed response. Every call method takes the same
 * path. It executes under a fixed API code, rejects a blank reply with IOException, and parses the
 * JSON into the response class. If parsing left the body unset, it keeps the raw JSON as the body.
 * The client is the only shared state, and setClient replaces it for later calls.
 */
package com.taobao.top.ability3278;

import com.taobao.top.TopApiClient;
import com.taobao.top.TopSdkUtil;
import com.taobao.top.ability3278.request.AlibabaAlimamaAlimamaccIsvSucaiPutRequest;
import com.taobao.top.ability3278.request.AlibabaAlimamaAlimamaccIsvSucaiQueryRequest;
import com.taobao.top.ability3278.request.AlibabaAlimamaccSucaiUploadRequest;
import com.taobao.top.ability3278.response.AlibabaAlimamaAlimamaccIsvSucaiPutResponse;
import com.taobao.top.ability3278.response.AlibabaAlimamaAlimamaccIsvSucaiQueryResponse;
import com.taobao.top.ability3278.response.AlibabaAlimamaccSucaiUploadResponse;

import java.io.IOException;

public class Ability3278 {
	
	private TopApiClient client;
	
	public Ability3278(TopApiClient client) {
		this.client = client;
	}
	
    /**
     * The API code is written out here rather than read from request.getApiCode(), so the two
     * strings have to be kept equal by hand.
     */
    public AlibabaAlimamaAlimamaccIsvSucaiQueryResponse alibabaAlimamaAlimamaccIsvSucaiQuery(AlibabaAlimamaAlimamaccIsvSucaiQueryRequest request,String session) throws IOException{
		String apiResultJson = this.client.execute("alibaba.alimama.alimamacc.isv.sucai.query",request.toMap(), request.toFileParamMap(),session);
		// A blank reply never reaches the parser. It ends the call with an IOException instead of
		// producing an empty response object.
		if(TopSdkUtil.isBlank(apiResultJson))	{
			throw new IOException("response is empty");
		} else {
			AlibabaAlimamaAlimamaccIsvSucaiQueryResponse response =  TopSdkUtil.parseResultJson(apiResultJson, AlibabaAlimamaAlimamaccIsvSucaiQueryResponse.class);
			// Falls back to the raw reply text when the parsed body is null or has length zero, so
			// callers can still read what the server returned.
			if(response.getBody() == null || response.getBody().length() == 0) {
				response.setBody(apiResultJson);
			}
			return response;
		}
		
	}
    /**
     * Same flow as the query method, sent under the put API code.
     */
    public AlibabaAlimamaAlimamaccIsvSucaiPutResponse alibabaAlimamaAlimamaccIsvSucaiPut(AlibabaAlimamaAlimamaccIsvSucaiPutRequest request,String session) throws IOException{
		String apiResultJson = this.client.execute("alibaba.alimama.alimamacc.isv.sucai.put",request.toMap(), request.toFileParamMap(),session);
		if(TopSdkUtil.isBlank(apiResultJson))	{
			throw new IOException("response is empty");
		} else {
			AlibabaAlimamaAlimamaccIsvSucaiPutResponse response =  TopSdkUtil.parseResultJson(apiResultJson, AlibabaAlimamaAlimamaccIsvSucaiPutResponse.class);
			if(response.getBody() == null || response.getBody().length() == 0) {
				response.setBody(apiResultJson);
			}
			return response;
		}
		
	}
    /**
     * Same flow again, under the upload API code. Any files the request returns from
     * toFileParamMap go to execute alongside the plain parameters.
     */
    public AlibabaAlimamaccSucaiUploadResponse alibabaAlimamaccSucaiUpload(AlibabaAlimamaccSucaiUploadRequest request,String session) throws IOException{
		String apiResultJson = this.client.execute("alibaba.alimamacc.sucai.upload",request.toMap(), request.toFileParamMap(),session);
		if(TopSdkUtil.isBlank(apiResultJson))	{
			throw new IOException("response is empty");
		} else {
			AlibabaAlimamaccSucaiUploadResponse response =  TopSdkUtil.parseResultJson(apiResultJson, AlibabaAlimamaccSucaiUploadResponse.class);
			if(response.getBody() == null || response.getBody().length() == 0) {
				response.setBody(apiResultJson);
			}
			return response;
		}
		
	}
		/**
		 * The new client is used only by calls made after this returns.
		 */
		public void setClient(TopApiClient client) {
			this.client = client;
		}
		
		public TopApiClient getClient() {
			return this.client;
		}
	}
