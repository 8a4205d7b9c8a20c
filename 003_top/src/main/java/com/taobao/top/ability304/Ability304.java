/*
 * Wraps a TopApiClient so that each user-ability TOP call becomes one typed method. Every method
 * follows the same path: it turns the request into parameters with toMap and toFileParamMap, sends
 * them under the API's method name, rejects a blank reply with an IOException, parses the JSON
 * into the matching response class, and then keeps the raw text as the body if parsing left the
 * body empty. The client is the only shared state. Two openuid lookups also forward a session
 * string, and setClient changes the client used by later calls.
 */
package com.taobao.top.ability304;

import com.taobao.top.TopApiClient;
import com.taobao.top.TopSdkUtil;
import com.taobao.top.ability304.request.TaobaoAppipGetRequest;
import com.taobao.top.ability304.request.TaobaoFilesGetRequest;
import com.taobao.top.ability304.request.TaobaoHttpdnsGetRequest;
import com.taobao.top.ability304.request.TaobaoOpenuidGetBymixnickRequest;
import com.taobao.top.ability304.request.TaobaoOpenuidGetBytradeRequest;
import com.taobao.top.ability304.request.TaobaoOpenuidGetRequest;
import com.taobao.top.ability304.request.TaobaoTopAuthTokenCreateRequest;
import com.taobao.top.ability304.request.TaobaoTopAuthTokenRefreshRequest;
import com.taobao.top.ability304.request.TaobaoTopSdkFeedbackUploadRequest;
import com.taobao.top.ability304.request.TaobaoTopSecretGetRequest;
import com.taobao.top.ability304.response.TaobaoAppipGetResponse;
import com.taobao.top.ability304.response.TaobaoFilesGetResponse;
import com.taobao.top.ability304.response.TaobaoHttpdnsGetResponse;
import com.taobao.top.ability304.response.TaobaoOpenuidGetBymixnickResponse;
import com.taobao.top.ability304.response.TaobaoOpenuidGetBytradeResponse;
import com.taobao.top.ability304.response.TaobaoOpenuidGetResponse;
import com.taobao.top.ability304.response.TaobaoTopAuthTokenCreateResponse;
import com.taobao.top.ability304.response.TaobaoTopAuthTokenRefreshResponse;
import com.taobao.top.ability304.response.TaobaoTopSdkFeedbackUploadResponse;
import com.taobao.top.ability304.response.TaobaoTopSecretGetResponse;

import java.io.IOException;

/**
 * user ability implementation: 用户能力集
 */
public class Ability304 {

	/**
	 * Used by every call below and replaceable through setClient; if it is null, the first call
	 * fails with a NullPointerException at client.execute.
	 */
	private TopApiClient client;

	public Ability304(TopApiClient client) {
		this.client = client;
	}

	/**
	 * 获取小二后台app的出入口ip及dubbo接口的暴露ip
	 */		
	public TaobaoAppipGetResponse taobaoAppipGet(TaobaoAppipGetRequest request) throws IOException {

		// The string names the remote method, toMap supplies the ordinary parameters and
		// toFileParamMap the file-parameter map; no session is passed for this call.
		String response = client.execute("taobao.appip.get", request.toMap(), request.toFileParamMap());

		// Checked before parsing, so a blank reply becomes an IOException instead of being handed
		// to the JSON parser.
		if (TopSdkUtil.isBlank(response)) {
			throw new IOException("response is empty");
		}

		// The class argument decides which typed response object is built from the reply text.
		TaobaoAppipGetResponse tp = TopSdkUtil.parseResultJson(response, TaobaoAppipGetResponse.class);
		// Fallback for a body that parsing left null or of length 0: the raw reply text is stored,
		// so callers can still see what the server returned; a non-empty body is left unchanged.
		if (tp.getBody() == null || tp.getBody().length() == 0) {
			tp.setBody(response);
		}
		
		return tp;
	}
	/**
	 * 单元化URL查询
	 */		
	public TaobaoFilesGetResponse taobaoFilesGet(TaobaoFilesGetRequest request) throws IOException {

		// Same sequence as taobaoAppipGet; only the method name and the response class differ.
		String response = client.execute("taobao.files.get", request.toMap(), request.toFileParamMap());

		if (TopSdkUtil.isBlank(response)) {
			throw new IOException("response is empty");
		}

		TaobaoFilesGetResponse tp = TopSdkUtil.parseResultJson(response, TaobaoFilesGetResponse.class);
		if (tp.getBody() == null || tp.getBody().length() == 0) {
			tp.setBody(response);
		}
		
		return tp;
	}
	/**
	 * 刷新应用在taobao.top.auth.token.create接口申请到的临时授权有效期
	 */		
	public TaobaoTopAuthTokenRefreshResponse taobaoTopAuthTokenRefresh(TaobaoTopAuthTokenRefreshRequest request) throws IOException {

		// No session is sent here, so the refresh relies only on what the request's maps carry.
		String response = client.execute("taobao.top.auth.token.refresh", request.toMap(), request.toFileParamMap());

		if (TopSdkUtil.isBlank(response)) {
			throw new IOException("response is empty");
		}

		TaobaoTopAuthTokenRefreshResponse tp = TopSdkUtil.parseResultJson(response, TaobaoTopAuthTokenRefreshResponse.class);
		if (tp.getBody() == null || tp.getBody().length() == 0) {
			tp.setBody(response);
		}
		
		return tp;
	}
	/**
	 * 创建授权Token
	 */		
	public TaobaoTopAuthTokenCreateResponse taobaoTopAuthTokenCreate(TaobaoTopAuthTokenCreateRequest request) throws IOException {

		// Token creation is likewise sent without a session argument; a blank reply still ends in
		// an IOException before any token fields are read.
		String response = client.execute("taobao.top.auth.token.create", request.toMap(), request.toFileParamMap());

		if (TopSdkUtil.isBlank(response)) {
			throw new IOException("response is empty");
		}

		TaobaoTopAuthTokenCreateResponse tp = TopSdkUtil.parseResultJson(response, TaobaoTopAuthTokenCreateResponse.class);
		if (tp.getBody() == null || tp.getBody().length() == 0) {
			tp.setBody(response);
		}
		
		return tp;
	}
	/**
	 * 获取TaobaoHttpDns对象
	 */		
	public TaobaoHttpdnsGetResponse taobaoHttpdnsGet(TaobaoHttpdnsGetRequest request) throws IOException {

		// Same send, check, parse and body-fallback steps as the other calls.
		String response = client.execute("taobao.httpdns.get", request.toMap(), request.toFileParamMap());

		if (TopSdkUtil.isBlank(response)) {
			throw new IOException("response is empty");
		}

		TaobaoHttpdnsGetResponse tp = TopSdkUtil.parseResultJson(response, TaobaoHttpdnsGetResponse.class);
		if (tp.getBody() == null || tp.getBody().length() == 0) {
			tp.setBody(response);
		}
		
		return tp;
	}
	/**
	 * 用户上传反馈数据信息
	 */		
	public TaobaoTopSdkFeedbackUploadResponse taobaoTopSdkFeedbackUpload(TaobaoTopSdkFeedbackUploadRequest request) throws IOException {

		// Same steps; whatever toFileParamMap returns for this request is forwarded to execute
		// unchanged.
		String response = client.execute("taobao.top.sdk.feedback.upload", request.toMap(), request.toFileParamMap());

		if (TopSdkUtil.isBlank(response)) {
			throw new IOException("response is empty");
		}

		TaobaoTopSdkFeedbackUploadResponse tp = TopSdkUtil.parseResultJson(response, TaobaoTopSdkFeedbackUploadResponse.class);
		if (tp.getBody() == null || tp.getBody().length() == 0) {
			tp.setBody(response);
		}
		
		return tp;
	}
	/**
	 * 获取用户的id
	 */		
	public TaobaoOpenuidGetResponse taobaoOpenuidGet(TaobaoOpenuidGetRequest request,String session) throws IOException {

		// Uses the four-argument execute overload, which takes the session string passed in by the
		// caller without checking it here.
		String response = client.execute("taobao.openuid.get", request.toMap(), request.toFileParamMap(),session);

		if (TopSdkUtil.isBlank(response)) {
			throw new IOException("response is empty");
		}

		TaobaoOpenuidGetResponse tp = TopSdkUtil.parseResultJson(response, TaobaoOpenuidGetResponse.class);
		if (tp.getBody() == null || tp.getBody().length() == 0) {
			tp.setBody(response);
		}
		
		return tp;
	}
	/**
	 * 获取交易的卖家的 openuid
	 */		
	public TaobaoOpenuidGetBytradeResponse taobaoOpenuidGetBytrade(TaobaoOpenuidGetBytradeRequest request,String session) throws IOException {

		// Session-bound in the same way as taobaoOpenuidGet; the rest of the flow is the shared
		// pattern.
		String response = client.execute("taobao.openuid.get.bytrade", request.toMap(), request.toFileParamMap(),session);

		if (TopSdkUtil.isBlank(response)) {
			throw new IOException("response is empty");
		}

		TaobaoOpenuidGetBytradeResponse tp = TopSdkUtil.parseResultJson(response, TaobaoOpenuidGetBytradeResponse.class);
		if (tp.getBody() == null || tp.getBody().length() == 0) {
			tp.setBody(response);
		}
		
		return tp;
	}
	/**
	 * 换取vision appsecret
	 */		
	public TaobaoTopSecretGetResponse taobaoTopSecretGet(TaobaoTopSecretGetRequest request) throws IOException {

		// Sent without a session, like the token calls; the parsed response follows the same body
		// fallback.
		String response = client.execute("taobao.top.secret.get", request.toMap(), request.toFileParamMap());

		if (TopSdkUtil.isBlank(response)) {
			throw new IOException("response is empty");
		}

		TaobaoTopSecretGetResponse tp = TopSdkUtil.parseResultJson(response, TaobaoTopSecretGetResponse.class);
		if (tp.getBody() == null || tp.getBody().length() == 0) {
			tp.setBody(response);
		}
		
		return tp;
	}
	/**
	 * Openuid查询Openuid/Nick转换服务
	 */		
	public TaobaoOpenuidGetBymixnickResponse taobaoOpenuidGetBymixnick(TaobaoOpenuidGetBymixnickRequest request) throws IOException {

		// Unlike the other openuid lookups, this one calls execute without a session.
		String response = client.execute("taobao.openuid.get.bymixnick", request.toMap(), request.toFileParamMap());

		if (TopSdkUtil.isBlank(response)) {
			throw new IOException("response is empty");
		}

		TaobaoOpenuidGetBymixnickResponse tp = TopSdkUtil.parseResultJson(response, TaobaoOpenuidGetBymixnickResponse.class);
		if (tp.getBody() == null || tp.getBody().length() == 0) {
			tp.setBody(response);
		}
		
		return tp;
	}

	/**
	 * Affects only calls made after the swap; earlier responses keep whatever body and fields they
	 * were given.
	 */
	public void setClient(TopApiClient client) {
		this.client = client;
	}

	/**
	 * Returns the client from the constructor unless setClient has replaced it since.
	 */
	public TopApiClient getClient() {
		return client;
	}
}
