/*
 * Wraps the seller-authorized call taobao.shop.seller.get around a TopApiClient. The request is
 * turned into plain and file parameter maps and sent with the session, and the JSON reply is
 * parsed into a typed response. The client can be swapped through the setter between calls.
 */
package com.taobao.top.ability250;

import com.taobao.top.TopApiClient;
import com.taobao.top.TopSdkUtil;
import com.taobao.top.ability250.request.TaobaoShopSellerGetRequest;
import com.taobao.top.ability250.response.TaobaoShopSellerGetResponse;

import java.io.IOException;

public class Ability250 {

	private TopApiClient client;

	public Ability250(TopApiClient client) {
		super();
		this.client = client;
	}

	public TaobaoShopSellerGetResponse taobaoShopSellerGet(
			TaobaoShopSellerGetRequest request, String session)
			throws IOException {

		String jsonResult = client.execute("taobao.shop.seller.get", request
				.toMap(), request.toFileParamMap(), session);

		// When TopSdkUtil.isBlank reports the reply blank, the call fails with IOException before
		// any parsing is tried.
		if (TopSdkUtil.isBlank(jsonResult)) {
			throw new IOException("response is empty");
		}
		TaobaoShopSellerGetResponse resultObj = TopSdkUtil.parseResultJson(
				jsonResult, TaobaoShopSellerGetResponse.class);
		// If parsing left the body null or empty, the raw JSON string is stored as the body so
		// callers can still read the whole reply.
		if (resultObj.getBody() == null || resultObj.getBody().length() == 0) {
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	}

	public void setClient(TopApiClient client) {
		this.client = client;
	}

	public TopApiClient getClient() {
		return this.client;
	}

}
