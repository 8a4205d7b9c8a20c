/*
 * Sends four service-market calls through one TopApiClient and parses each JSON reply into its own
 * response type. Every method takes the same path: request.toMap and toFileParamMap supply the
 * parameters, and client.execute sends them under a fixed method name. A blank reply raises
 * IOException, and a null or empty parsed body is replaced with the raw JSON. Only the
 * confirm-apply and bill-record calls pass a session; the other two use the execute overload
 * without one.
 */
package com.taobao.top.ability302;

import com.taobao.top.TopApiClient;
import com.taobao.top.TopSdkUtil;
import com.taobao.top.ability302.request.TaobaoFuwuPurchaseOrderPayRequest;
import com.taobao.top.ability302.request.TaobaoFuwuSkuGetRequest;
import com.taobao.top.ability302.request.TaobaoFuwuSpBillreordAddRequest;
import com.taobao.top.ability302.request.TaobaoFuwuSpConfirmApplyRequest;
import com.taobao.top.ability302.response.TaobaoFuwuPurchaseOrderPayResponse;
import com.taobao.top.ability302.response.TaobaoFuwuSkuGetResponse;
import com.taobao.top.ability302.response.TaobaoFuwuSpBillreordAddResponse;
import com.taobao.top.ability302.response.TaobaoFuwuSpConfirmApplyResponse;

import java.io.IOException;

public class Ability302 {

	private TopApiClient client;

	public Ability302(TopApiClient client) {
		super();
		this.client = client;
	}

	/**
	 * Uses the execute overload without a session, so no user session goes with the SKU lookup.
	 */
	public TaobaoFuwuSkuGetResponse taobaoFuwuSkuGet(
			TaobaoFuwuSkuGetRequest request) throws IOException {

		String jsonResult = client.execute("taobao.fuwu.sku.get", request
				.toMap(), request.toFileParamMap());

		// Failing here means parseResultJson never sees a blank string; the caller gets
		// IOException "response is empty" instead.
		if (TopSdkUtil.isBlank(jsonResult)) {
			throw new IOException("response is empty");
		}
		TaobaoFuwuSkuGetResponse resultObj = TopSdkUtil.parseResultJson(
				jsonResult, TaobaoFuwuSkuGetResponse.class);
		// Null is checked before length, so the fallback covers both a missing and an empty body,
		// and the raw jsonResult then becomes the body.
		if (resultObj.getBody() == null || resultObj.getBody().length() == 0) {
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	}

	public TaobaoFuwuSpConfirmApplyResponse taobaoFuwuSpConfirmApply(
			TaobaoFuwuSpConfirmApplyRequest request, String session)
			throws IOException {

		// The method name is written out here and matches the getApiCode of
		// TaobaoFuwuSpConfirmApplyRequest; changing one without the other makes them disagree.
		String jsonResult = client.execute("taobao.fuwu.sp.confirm.apply", request
				.toMap(), request.toFileParamMap(), session);

		if (TopSdkUtil.isBlank(jsonResult)) {
			throw new IOException("response is empty");
		}
		TaobaoFuwuSpConfirmApplyResponse resultObj = TopSdkUtil.parseResultJson(
				jsonResult, TaobaoFuwuSpConfirmApplyResponse.class);
		if (resultObj.getBody() == null || resultObj.getBody().length() == 0) {
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	}

	public TaobaoFuwuSpBillreordAddResponse taobaoFuwuSpBillreordAdd(
			TaobaoFuwuSpBillreordAddRequest request, String session)
			throws IOException {

		// The method name is sent exactly as written, "taobao.fuwu.sp.billreord.add", and matches
		// the request's getApiCode; the two must be changed together.
		String jsonResult = client.execute("taobao.fuwu.sp.billreord.add", request
				.toMap(), request.toFileParamMap(), session);

		if (TopSdkUtil.isBlank(jsonResult)) {
			throw new IOException("response is empty");
		}
		TaobaoFuwuSpBillreordAddResponse resultObj = TopSdkUtil.parseResultJson(
				jsonResult, TaobaoFuwuSpBillreordAddResponse.class);
		if (resultObj.getBody() == null || resultObj.getBody().length() == 0) {
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	}

	public TaobaoFuwuPurchaseOrderPayResponse taobaoFuwuPurchaseOrderPay(
			TaobaoFuwuPurchaseOrderPayRequest request) throws IOException {

		// Like the SKU lookup, paying a purchase order is sent without a session argument.
		String jsonResult = client.execute("taobao.fuwu.purchase.order.pay", request
				.toMap(), request.toFileParamMap());

		if (TopSdkUtil.isBlank(jsonResult)) {
			throw new IOException("response is empty");
		}
		TaobaoFuwuPurchaseOrderPayResponse resultObj = TopSdkUtil.parseResultJson(
				jsonResult, TaobaoFuwuPurchaseOrderPayResponse.class);
		if (resultObj.getBody() == null || resultObj.getBody().length() == 0) {
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	}

	/**
	 * Every method reads this field at call time, so replacing the client affects all later calls
	 * made through this instance.
	 */
	public void setClient(TopApiClient client) {
		this.client = client;
	}

	public TopApiClient getClient() {
		return this.client;
	}

}
