/*
 * Wraps a TopApiClient so that each public method calls one fixed remote API name and returns a
 * typed response object. Every wrapper takes the same path: the request supplies a plain parameter
 * map and a file parameter map, the client executes the call (with the caller's session string for
 * most methods, without one for the rest), a blank reply becomes an IOException, and the text is
 * parsed into the matching response class by TopSdkUtil.parseResultJson. If the parsed body is
 * null or empty, the raw reply text is copied into it. The only shared state is the client field,
 * which the constructor sets and setClient may replace. Wrappers read that field at call time, so
 * a replacement applies to every later call. No call order is needed between wrappers.
 */
package com.taobao.top.defaultability;

import com.taobao.top.TopApiClient;
import com.taobao.top.TopSdkUtil;
import com.taobao.top.defaultability.request.AlibabaItemEditFastupdateRequest;
import com.taobao.top.defaultability.request.AlibabaItemEditSchemaGetRequest;
import com.taobao.top.defaultability.request.AlibabaItemEditSubmitRequest;
import com.taobao.top.defaultability.request.TaobaoAppstoreSubscribeGetRequest;
import com.taobao.top.defaultability.request.TaobaoContentMediaUploadGetRequest;
import com.taobao.top.defaultability.request.TaobaoContentMediaUploadPubRequest;
import com.taobao.top.defaultability.request.TaobaoContentMediaUploadSecretRequest;
import com.taobao.top.defaultability.request.TaobaoContentVideoInfoListRequest;
import com.taobao.top.defaultability.request.TaobaoContentVideoPublishxRequest;
import com.taobao.top.defaultability.request.TaobaoFuwuSaleLinkGenRequest;
import com.taobao.top.defaultability.request.TaobaoFuwuScoresGetRequest;
import com.taobao.top.defaultability.request.TaobaoItemSellerGetRequest;
import com.taobao.top.defaultability.request.TaobaoItemSkuGetRequest;
import com.taobao.top.defaultability.request.TaobaoItemSkusGetRequest;
import com.taobao.top.defaultability.request.TaobaoItemcatsAuthorizeGetRequest;
import com.taobao.top.defaultability.request.TaobaoItemsInventoryGetRequest;
import com.taobao.top.defaultability.request.TaobaoItemsOnsaleGetRequest;
import com.taobao.top.defaultability.request.TaobaoItemsSellerListGetRequest;
import com.taobao.top.defaultability.request.TaobaoKfcKeywordSearchRequest;
import com.taobao.top.defaultability.request.TaobaoPictureCategoryAddRequest;
import com.taobao.top.defaultability.request.TaobaoPictureCategoryGetRequest;
import com.taobao.top.defaultability.request.TaobaoPictureCategoryUpdateRequest;
import com.taobao.top.defaultability.request.TaobaoPictureGetRequest;
import com.taobao.top.defaultability.request.TaobaoPictureIsreferencedGetRequest;
import com.taobao.top.defaultability.request.TaobaoPicturePicturesCountRequest;
import com.taobao.top.defaultability.request.TaobaoPicturePicturesGetRequest;
import com.taobao.top.defaultability.request.TaobaoPictureReplaceRequest;
import com.taobao.top.defaultability.request.TaobaoPictureUpdateRequest;
import com.taobao.top.defaultability.request.TaobaoPictureUploadRequest;
import com.taobao.top.defaultability.request.TaobaoPictureUserinfoGetRequest;
import com.taobao.top.defaultability.request.TaobaoSellercatsListGetRequest;
import com.taobao.top.defaultability.request.TaobaoSellercenterRoleAddRequest;
import com.taobao.top.defaultability.request.TaobaoSellercenterRolesGetRequest;
import com.taobao.top.defaultability.request.TaobaoSellercenterSubuserPermissionsRolesGetRequest;
import com.taobao.top.defaultability.request.TaobaoSellercenterSubusersGetRequest;
import com.taobao.top.defaultability.request.TaobaoSellercenterSubusersPageRequest;
import com.taobao.top.defaultability.request.TaobaoSellercenterUserPermissionsGetRequest;
import com.taobao.top.defaultability.request.TaobaoShopcatsListGetRequest;
import com.taobao.top.defaultability.request.TaobaoSkusCustomGetRequest;
import com.taobao.top.defaultability.request.TaobaoSubuserDepartmentsGetRequest;
import com.taobao.top.defaultability.request.TaobaoSubuserDutysGetRequest;
import com.taobao.top.defaultability.request.TaobaoSubuserFullinfoGetRequest;
import com.taobao.top.defaultability.request.TaobaoSubuserInfoUpdateRequest;
import com.taobao.top.defaultability.request.TaobaoSubusersGetRequest;
import com.taobao.top.defaultability.request.TaobaoSubusersInfoQueryRequest;
import com.taobao.top.defaultability.request.TaobaoSubusersPageRequest;
import com.taobao.top.defaultability.request.TaobaoTmcMessageProduceRequest;
import com.taobao.top.defaultability.request.TaobaoTmcUserCancelRequest;
import com.taobao.top.defaultability.request.TaobaoTmcUserGetRequest;
import com.taobao.top.defaultability.request.TaobaoTmcUserPermitRequest;
import com.taobao.top.defaultability.request.TaobaoUserSellerGetRequest;
import com.taobao.top.defaultability.request.TaobaoVasOrderSearchRequest;
import com.taobao.top.defaultability.request.TaobaoVasSubscSearchRequest;
import com.taobao.top.defaultability.request.TaobaoVasSubscribeGetRequest;
import com.taobao.top.defaultability.response.AlibabaItemEditFastupdateResponse;
import com.taobao.top.defaultability.response.AlibabaItemEditSchemaGetResponse;
import com.taobao.top.defaultability.response.AlibabaItemEditSubmitResponse;
import com.taobao.top.defaultability.response.TaobaoAppstoreSubscribeGetResponse;
import com.taobao.top.defaultability.response.TaobaoContentMediaUploadGetResponse;
import com.taobao.top.defaultability.response.TaobaoContentMediaUploadPubResponse;
import com.taobao.top.defaultability.response.TaobaoContentMediaUploadSecretResponse;
import com.taobao.top.defaultability.response.TaobaoContentVideoInfoListResponse;
import com.taobao.top.defaultability.response.TaobaoContentVideoPublishxResponse;
import com.taobao.top.defaultability.response.TaobaoFuwuSaleLinkGenResponse;
import com.taobao.top.defaultability.response.TaobaoFuwuScoresGetResponse;
import com.taobao.top.defaultability.response.TaobaoItemSellerGetResponse;
import com.taobao.top.defaultability.response.TaobaoItemSkuGetResponse;
import com.taobao.top.defaultability.response.TaobaoItemSkusGetResponse;
import com.taobao.top.defaultability.response.TaobaoItemcatsAuthorizeGetResponse;
import com.taobao.top.defaultability.response.TaobaoItemsInventoryGetResponse;
import com.taobao.top.defaultability.response.TaobaoItemsOnsaleGetResponse;
import com.taobao.top.defaultability.response.TaobaoItemsSellerListGetResponse;
import com.taobao.top.defaultability.response.TaobaoKfcKeywordSearchResponse;
import com.taobao.top.defaultability.response.TaobaoPictureCategoryAddResponse;
import com.taobao.top.defaultability.response.TaobaoPictureCategoryGetResponse;
import com.taobao.top.defaultability.response.TaobaoPictureCategoryUpdateResponse;
import com.taobao.top.defaultability.response.TaobaoPictureGetResponse;
import com.taobao.top.defaultability.response.TaobaoPictureIsreferencedGetResponse;
import com.taobao.top.defaultability.response.TaobaoPicturePicturesCountResponse;
import com.taobao.top.defaultability.response.TaobaoPicturePicturesGetResponse;
import com.taobao.top.defaultability.response.TaobaoPictureReplaceResponse;
import com.taobao.top.defaultability.response.TaobaoPictureUpdateResponse;
import com.taobao.top.defaultability.response.TaobaoPictureUploadResponse;
import com.taobao.top.defaultability.response.TaobaoPictureUserinfoGetResponse;
import com.taobao.top.defaultability.response.TaobaoSellercatsListGetResponse;
import com.taobao.top.defaultability.response.TaobaoSellercenterRoleAddResponse;
import com.taobao.top.defaultability.response.TaobaoSellercenterRolesGetResponse;
import com.taobao.top.defaultability.response.TaobaoSellercenterSubuserPermissionsRolesGetResponse;
import com.taobao.top.defaultability.response.TaobaoSellercenterSubusersGetResponse;
import com.taobao.top.defaultability.response.TaobaoSellercenterSubusersPageResponse;
import com.taobao.top.defaultability.response.TaobaoSellercenterUserPermissionsGetResponse;
import com.taobao.top.defaultability.response.TaobaoShopcatsListGetResponse;
import com.taobao.top.defaultability.response.TaobaoSkusCustomGetResponse;
import com.taobao.top.defaultability.response.TaobaoSubuserDepartmentsGetResponse;
import com.taobao.top.defaultability.response.TaobaoSubuserDutysGetResponse;
import com.taobao.top.defaultability.response.TaobaoSubuserFullinfoGetResponse;
import com.taobao.top.defaultability.response.TaobaoSubuserInfoUpdateResponse;
import com.taobao.top.defaultability.response.TaobaoSubusersGetResponse;
import com.taobao.top.defaultability.response.TaobaoSubusersInfoQueryResponse;
import com.taobao.top.defaultability.response.TaobaoSubusersPageResponse;
import com.taobao.top.defaultability.response.TaobaoTmcMessageProduceResponse;
import com.taobao.top.defaultability.response.TaobaoTmcUserCancelResponse;
import com.taobao.top.defaultability.response.TaobaoTmcUserGetResponse;
import com.taobao.top.defaultability.response.TaobaoTmcUserPermitResponse;
import com.taobao.top.defaultability.response.TaobaoUserSellerGetResponse;
import com.taobao.top.defaultability.response.TaobaoVasOrderSearchResponse;
import com.taobao.top.defaultability.response.TaobaoVasSubscSearchResponse;
import com.taobao.top.defaultability.response.TaobaoVasSubscribeGetResponse;

import java.io.IOException;

/**
 * Holds no state apart from the client reference. No wrapper stores per-call data in fields, so
 * one instance can serve code that calls many different APIs.
 */
public class Defaultability {
	
	/**
	 * This is the client every wrapper reads at the moment it runs. It is not final, so setClient
	 * can swap it between calls.
	 */
	private TopApiClient client;
	
	/**
	 * Stores the given client without checking it. A null client only shows up later, as a
	 * NullPointerException when a wrapper invokes execute on this.client.
	 */
	public Defaultability(TopApiClient client){
		this.client = client;
	}
	
	public TaobaoSellercenterSubusersGetResponse taobaoSellercenterSubusersGet(TaobaoSellercenterSubusersGetRequest request,String session) throws IOException {
		// Both toMap and toFileParamMap are called on the request, so a null request throws
		// NullPointerException before anything is sent. The session string goes through unchanged
		// as the fourth argument.
		String jsonResult = this.client.execute("taobao.sellercenter.subusers.get",request.toMap(),request.toFileParamMap(),session);
		// Checking for a blank reply before parsing means parseResultJson never receives one.
		// Callers instead see an IOException with the message 'response is empty', which is the
		// exception type the method already declares.
		if(TopSdkUtil.isBlank(jsonResult)) throw new IOException("response is empty");
		// The class literal selects the target type for the parsed JSON, so the returned object's
		// type matches this wrapper's signature without a cast.
		TaobaoSellercenterSubusersGetResponse resultObj = TopSdkUtil.parseResultJson(jsonResult,TaobaoSellercenterSubusersGetResponse.class);
		// The null test comes first, so the short-circuit || never calls length on a null body.
		// Worked case: if the parsed body is null, or a string of length 0, and the raw reply is
		// 85 characters, setBody stores those 85 characters; a non-empty parsed body is left
		// untouched.
		if(resultObj.getBody() == null || resultObj.getBody().length() == 0){
			resultObj.setBody(jsonResult);
		}
		// No field of the response other than its body is inspected here, so any success or error
		// flag it carries is for the caller to check.
		return resultObj;
	}

	/**
	 * Calls 'taobao.subusers.page' under the caller's session and returns
	 * TaobaoSubusersPageResponse. Whatever fields the request carries travel only through
	 * request.toMap, because this wrapper adds no parameters of its own.
	 */
	public TaobaoSubusersPageResponse taobaoSubusersPage(TaobaoSubusersPageRequest request,String session) throws IOException {
		String jsonResult = this.client.execute("taobao.subusers.page",request.toMap(),request.toFileParamMap(),session);
		if(TopSdkUtil.isBlank(jsonResult)) throw new IOException("response is empty");
		TaobaoSubusersPageResponse resultObj = TopSdkUtil.parseResultJson(jsonResult,TaobaoSubusersPageResponse.class);
		if(resultObj.getBody() == null || resultObj.getBody().length() == 0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	}

	/**
	 * Session-scoped call to 'taobao.sellercenter.user.permissions.get'. The pipeline matches the
	 * wrapper above: a blank reply raises IOException, and an empty parsed body is replaced by the
	 * full reply text.
	 */
	public TaobaoSellercenterUserPermissionsGetResponse taobaoSellercenterUserPermissionsGet(TaobaoSellercenterUserPermissionsGetRequest request,String session) throws IOException {
		String jsonResult = this.client.execute("taobao.sellercenter.user.permissions.get",request.toMap(),request.toFileParamMap(),session);
		if(TopSdkUtil.isBlank(jsonResult)) throw new IOException("response is empty");
		TaobaoSellercenterUserPermissionsGetResponse resultObj = TopSdkUtil.parseResultJson(jsonResult,TaobaoSellercenterUserPermissionsGetResponse.class);
		if(resultObj.getBody() == null || resultObj.getBody().length() == 0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	}

	/**
	 * Runs 'taobao.content.media.upload.get' with a session. The request's file parameter map is
	 * forwarded too, so any file entries the request holds reach the client alongside the ordinary
	 * parameters.
	 */
	public TaobaoContentMediaUploadGetResponse taobaoContentMediaUploadGet(TaobaoContentMediaUploadGetRequest request,String session) throws IOException {
		String jsonResult = this.client.execute("taobao.content.media.upload.get",request.toMap(),request.toFileParamMap(),session);
		if(TopSdkUtil.isBlank(jsonResult)) throw new IOException("response is empty");
		TaobaoContentMediaUploadGetResponse resultObj = TopSdkUtil.parseResultJson(jsonResult,TaobaoContentMediaUploadGetResponse.class);
		if(resultObj.getBody() == null || resultObj.getBody().length() == 0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	}

	/**
	 * Sends 'alibaba.item.edit.fastupdate' with the session. The response type is chosen by class
	 * literal, so how JSON fields map onto AlibabaItemEditFastupdateResponse is decided inside
	 * TopSdkUtil.parseResultJson, not here.
	 */
	public AlibabaItemEditFastupdateResponse alibabaItemEditFastupdate(AlibabaItemEditFastupdateRequest request,String session) throws IOException {
		String jsonResult = this.client.execute("alibaba.item.edit.fastupdate",request.toMap(),request.toFileParamMap(),session);
		if(TopSdkUtil.isBlank(jsonResult)) throw new IOException("response is empty");
		AlibabaItemEditFastupdateResponse resultObj = TopSdkUtil.parseResultJson(jsonResult,AlibabaItemEditFastupdateResponse.class);
		if(resultObj.getBody() == null || resultObj.getBody().length() == 0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	}

	/**
	 * This wrapper takes no session. It uses the three-argument execute overload, so
	 * 'taobao.content.media.upload.secret' runs with only the request's plain and file parameters.
	 */
	public TaobaoContentMediaUploadSecretResponse taobaoContentMediaUploadSecret(TaobaoContentMediaUploadSecretRequest request) throws IOException {
		String jsonResult = this.client.execute("taobao.content.media.upload.secret",request.toMap(),request.toFileParamMap());
		if(TopSdkUtil.isBlank(jsonResult)) throw new IOException("response is empty");
		TaobaoContentMediaUploadSecretResponse resultObj = TopSdkUtil.parseResultJson(jsonResult,TaobaoContentMediaUploadSecretResponse.class);
		if(resultObj.getBody() == null || resultObj.getBody().length() == 0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	}

	/**
	 * Session-scoped 'taobao.content.media.upload.pub'. Example: a parsed body of 'ok' has length
	 * 2, so the fallback is skipped and that body is returned as parsed.
	 */
	public TaobaoContentMediaUploadPubResponse taobaoContentMediaUploadPub(TaobaoContentMediaUploadPubRequest request,String session) throws IOException {
		String jsonResult = this.client.execute("taobao.content.media.upload.pub",request.toMap(),request.toFileParamMap(),session);
		if(TopSdkUtil.isBlank(jsonResult)) throw new IOException("response is empty");
		TaobaoContentMediaUploadPubResponse resultObj = TopSdkUtil.parseResultJson(jsonResult,TaobaoContentMediaUploadPubResponse.class);
		if(resultObj.getBody() == null || resultObj.getBody().length() == 0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	}

	/**
	 * Fetches 'taobao.items.onsale.get' under the session and returns
	 * TaobaoItemsOnsaleGetResponse. Callers can recognise the blank-reply case by the IOException
	 * message 'response is empty'.
	 */
	public TaobaoItemsOnsaleGetResponse taobaoItemsOnsaleGet(TaobaoItemsOnsaleGetRequest request,String session) throws IOException {
		String jsonResult = this.client.execute("taobao.items.onsale.get",request.toMap(),request.toFileParamMap(),session);
		if(TopSdkUtil.isBlank(jsonResult)) throw new IOException("response is empty");
		TaobaoItemsOnsaleGetResponse resultObj = TopSdkUtil.parseResultJson(jsonResult,TaobaoItemsOnsaleGetResponse.class);
		if(resultObj.getBody() == null || resultObj.getBody().length() == 0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	}

	/**
	 * No session is passed for 'taobao.tmc.user.get'. Because the three-argument execute is used,
	 * the call carries only what toMap and toFileParamMap return, plus whatever the client adds
	 * itself.
	 */
	public TaobaoTmcUserGetResponse taobaoTmcUserGet(TaobaoTmcUserGetRequest request) throws IOException {
		String jsonResult = this.client.execute("taobao.tmc.user.get",request.toMap(),request.toFileParamMap());
		if(TopSdkUtil.isBlank(jsonResult)) throw new IOException("response is empty");
		TaobaoTmcUserGetResponse resultObj = TopSdkUtil.parseResultJson(jsonResult,TaobaoTmcUserGetResponse.class);
		if(resultObj.getBody() == null || resultObj.getBody().length() == 0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	}

	/**
	 * Sends 'taobao.item.sku.get' with a session. The body fallback changes the parsed object in
	 * place, so the object returned is the one parseResultJson produced.
	 */
	public TaobaoItemSkuGetResponse taobaoItemSkuGet(TaobaoItemSkuGetRequest request,String session) throws IOException {
		String jsonResult = this.client.execute("taobao.item.sku.get",request.toMap(),request.toFileParamMap(),session);
		if(TopSdkUtil.isBlank(jsonResult)) throw new IOException("response is empty");
		TaobaoItemSkuGetResponse resultObj = TopSdkUtil.parseResultJson(jsonResult,TaobaoItemSkuGetResponse.class);
		if(resultObj.getBody() == null || resultObj.getBody().length() == 0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	}

	/**
	 * Sessionless call to 'taobao.appstore.subscribe.get'. Example: if TopSdkUtil.isBlank flags
	 * the reply, the method ends with IOException before parsing, so no
	 * TaobaoAppstoreSubscribeGetResponse is built.
	 */
	public TaobaoAppstoreSubscribeGetResponse taobaoAppstoreSubscribeGet(TaobaoAppstoreSubscribeGetRequest request) throws IOException {
		String jsonResult = this.client.execute("taobao.appstore.subscribe.get",request.toMap(),request.toFileParamMap());
		if(TopSdkUtil.isBlank(jsonResult)) throw new IOException("response is empty");
		TaobaoAppstoreSubscribeGetResponse resultObj = TopSdkUtil.parseResultJson(jsonResult,TaobaoAppstoreSubscribeGetResponse.class);
		if(resultObj.getBody() == null || resultObj.getBody().length() == 0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	}

	/**
	 * Session-scoped 'taobao.item.skus.get'. Its flow is identical to taobaoItemSkuGet above
	 * except for the API name string and the response class, so a change to one pipeline should be
	 * mirrored in the others.
	 */
	public TaobaoItemSkusGetResponse taobaoItemSkusGet(TaobaoItemSkusGetRequest request,String session) throws IOException {
		String jsonResult = this.client.execute("taobao.item.skus.get",request.toMap(),request.toFileParamMap(),session);
		if(TopSdkUtil.isBlank(jsonResult)) throw new IOException("response is empty");
		TaobaoItemSkusGetResponse resultObj = TopSdkUtil.parseResultJson(jsonResult,TaobaoItemSkusGetResponse.class);
		if(resultObj.getBody() == null || resultObj.getBody().length() == 0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	}

	/**
	 * Sends 'taobao.item.seller.get' under the session and parses the reply into
	 * TaobaoItemSellerGetResponse. A null parsed body is filled with the reply text before the
	 * object is returned.
	 */
	public TaobaoItemSellerGetResponse taobaoItemSellerGet(TaobaoItemSellerGetRequest request,String session) throws IOException {
		String jsonResult = this.client.execute("taobao.item.seller.get",request.toMap(),request.toFileParamMap(),session);
		if(TopSdkUtil.isBlank(jsonResult)) throw new IOException("response is empty");
		TaobaoItemSellerGetResponse resultObj = TopSdkUtil.parseResultJson(jsonResult,TaobaoItemSellerGetResponse.class);
		if(resultObj.getBody() == null || resultObj.getBody().length() == 0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	}

	/**
	 * Runs 'taobao.items.seller.list.get' with the session. The method neither retries nor catches
	 * anything, so any exception from execute or parseResultJson reaches the caller directly.
	 */
	public TaobaoItemsSellerListGetResponse taobaoItemsSellerListGet(TaobaoItemsSellerListGetRequest request,String session) throws IOException {
		String jsonResult = this.client.execute("taobao.items.seller.list.get",request.toMap(),request.toFileParamMap(),session);
		if(TopSdkUtil.isBlank(jsonResult)) throw new IOException("response is empty");
		TaobaoItemsSellerListGetResponse resultObj = TopSdkUtil.parseResultJson(jsonResult,TaobaoItemsSellerListGetResponse.class);
		if(resultObj.getBody() == null || resultObj.getBody().length() == 0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	}

	/**
	 * Sends 'taobao.sellercenter.subuser.permissions.roles.get' with a session and parses the
	 * reply into TaobaoSellercenterSubuserPermissionsRolesGetResponse. The API name is a string
	 * literal, so a misspelling would only show up in the reply, not at compile time.
	 */
	public TaobaoSellercenterSubuserPermissionsRolesGetResponse taobaoSellercenterSubuserPermissionsRolesGet(TaobaoSellercenterSubuserPermissionsRolesGetRequest request,String session) throws IOException {
		String jsonResult = this.client.execute("taobao.sellercenter.subuser.permissions.roles.get",request.toMap(),request.toFileParamMap(),session);
		if(TopSdkUtil.isBlank(jsonResult)) throw new IOException("response is empty");
		TaobaoSellercenterSubuserPermissionsRolesGetResponse resultObj = TopSdkUtil.parseResultJson(jsonResult,TaobaoSellercenterSubuserPermissionsRolesGetResponse.class);
		if(resultObj.getBody() == null || resultObj.getBody().length() == 0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	}

	/**
	 * Session-scoped 'taobao.sellercenter.roles.get'. Nothing here trims the reply, so whether a
	 * whitespace-only reply is rejected depends solely on TopSdkUtil.isBlank.
	 */
	public TaobaoSellercenterRolesGetResponse taobaoSellercenterRolesGet(TaobaoSellercenterRolesGetRequest request,String session) throws IOException {
		String jsonResult = this.client.execute("taobao.sellercenter.roles.get",request.toMap(),request.toFileParamMap(),session);
		if(TopSdkUtil.isBlank(jsonResult)) throw new IOException("response is empty");
		TaobaoSellercenterRolesGetResponse resultObj = TopSdkUtil.parseResultJson(jsonResult,TaobaoSellercenterRolesGetResponse.class);
		if(resultObj.getBody() == null || resultObj.getBody().length() == 0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	}

	/**
	 * Sends 'taobao.shopcats.list.get' without a session, through the three-argument execute.
	 * Apart from that missing argument, the blank check, parse and body fallback run exactly as in
	 * the session wrappers.
	 */
	public TaobaoShopcatsListGetResponse taobaoShopcatsListGet(TaobaoShopcatsListGetRequest request) throws IOException {
		String jsonResult = this.client.execute("taobao.shopcats.list.get",request.toMap(),request.toFileParamMap());
		if(TopSdkUtil.isBlank(jsonResult)) throw new IOException("response is empty");
		TaobaoShopcatsListGetResponse resultObj = TopSdkUtil.parseResultJson(jsonResult,TaobaoShopcatsListGetResponse.class);
		if(resultObj.getBody() == null || resultObj.getBody().length() == 0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	}

	/**
	 * Sends 'taobao.sellercats.list.get' with the caller's session, unlike the neighbouring
	 * taobaoShopcatsListGet, which sends none. The two response flows are otherwise identical.
	 */
	public TaobaoSellercatsListGetResponse taobaoSellercatsListGet(TaobaoSellercatsListGetRequest request,String session) throws IOException {
		String jsonResult = this.client.execute("taobao.sellercats.list.get",request.toMap(),request.toFileParamMap(),session);
		if(TopSdkUtil.isBlank(jsonResult)) throw new IOException("response is empty");
		TaobaoSellercatsListGetResponse resultObj = TopSdkUtil.parseResultJson(jsonResult,TaobaoSellercatsListGetResponse.class);
		if(resultObj.getBody() == null || resultObj.getBody().length() == 0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	}

	/**
	 * Session-scoped 'taobao.sellercenter.role.add'. The wrapper adds no guard against repeated
	 * calls: each invocation runs execute once, so calling it twice sends the request twice.
	 */
	public TaobaoSellercenterRoleAddResponse taobaoSellercenterRoleAdd(TaobaoSellercenterRoleAddRequest request,String session) throws IOException {
		String jsonResult = this.client.execute("taobao.sellercenter.role.add",request.toMap(),request.toFileParamMap(),session);
		if(TopSdkUtil.isBlank(jsonResult)) throw new IOException("response is empty");
		TaobaoSellercenterRoleAddResponse resultObj = TopSdkUtil.parseResultJson(jsonResult,TaobaoSellercenterRoleAddResponse.class);
		if(resultObj.getBody() == null || resultObj.getBody().length() == 0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	}

	/**
	 * Sessionless 'taobao.vas.subscribe.get', returning TaobaoVasSubscribeGetResponse. Example: if
	 * the parsed body is null and the raw reply is 40 characters, the returned response's body is
	 * those 40 characters.
	 */
	public TaobaoVasSubscribeGetResponse taobaoVasSubscribeGet(TaobaoVasSubscribeGetRequest request) throws IOException {
		String jsonResult = this.client.execute("taobao.vas.subscribe.get",request.toMap(),request.toFileParamMap());
		if(TopSdkUtil.isBlank(jsonResult)) throw new IOException("response is empty");
		TaobaoVasSubscribeGetResponse resultObj = TopSdkUtil.parseResultJson(jsonResult,TaobaoVasSubscribeGetResponse.class);
		if(resultObj.getBody() == null || resultObj.getBody().length() == 0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	}

	/**
	 * Sends 'taobao.vas.order.search' without a session. The request's file parameter map is
	 * passed along every time; the wrapper never branches on whether it holds entries.
	 */
	public TaobaoVasOrderSearchResponse taobaoVasOrderSearch(TaobaoVasOrderSearchRequest request) throws IOException {
		String jsonResult = this.client.execute("taobao.vas.order.search",request.toMap(),request.toFileParamMap());
		if(TopSdkUtil.isBlank(jsonResult)) throw new IOException("response is empty");
		TaobaoVasOrderSearchResponse resultObj = TopSdkUtil.parseResultJson(jsonResult,TaobaoVasOrderSearchResponse.class);
		if(resultObj.getBody() == null || resultObj.getBody().length() == 0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	}

	/**
	 * Sessionless 'taobao.vas.subsc.search'. Each call reads this.client afresh, so if setClient
	 * runs between two searches, the second one goes through the new client.
	 */
	public TaobaoVasSubscSearchResponse taobaoVasSubscSearch(TaobaoVasSubscSearchRequest request) throws IOException {
		String jsonResult = this.client.execute("taobao.vas.subsc.search",request.toMap(),request.toFileParamMap());
		if(TopSdkUtil.isBlank(jsonResult)) throw new IOException("response is empty");
		TaobaoVasSubscSearchResponse resultObj = TopSdkUtil.parseResultJson(jsonResult,TaobaoVasSubscSearchResponse.class);
		if(resultObj.getBody() == null || resultObj.getBody().length() == 0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	}

	/**
	 * Calls 'taobao.fuwu.scores.get' without a session. The class literal
	 * TaobaoFuwuScoresGetResponse.class fixes the type that parseResultJson returns, so no cast is
	 * needed at this call site.
	 */
	public TaobaoFuwuScoresGetResponse taobaoFuwuScoresGet(TaobaoFuwuScoresGetRequest request) throws IOException {
		String jsonResult = this.client.execute("taobao.fuwu.scores.get",request.toMap(),request.toFileParamMap());
		if(TopSdkUtil.isBlank(jsonResult)) throw new IOException("response is empty");
		TaobaoFuwuScoresGetResponse resultObj = TopSdkUtil.parseResultJson(jsonResult,TaobaoFuwuScoresGetResponse.class);
		if(resultObj.getBody() == null || resultObj.getBody().length() == 0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	}

	/**
	 * Session-scoped 'taobao.user.seller.get'. The session string is forwarded untouched, so its
	 * validity is judged by the client or the server, not by this wrapper.
	 */
	public TaobaoUserSellerGetResponse taobaoUserSellerGet(TaobaoUserSellerGetRequest request,String session) throws IOException {
		String jsonResult = this.client.execute("taobao.user.seller.get",request.toMap(),request.toFileParamMap(),session);
		if(TopSdkUtil.isBlank(jsonResult)) throw new IOException("response is empty");
		TaobaoUserSellerGetResponse resultObj = TopSdkUtil.parseResultJson(jsonResult,TaobaoUserSellerGetResponse.class);
		if(resultObj.getBody() == null || resultObj.getBody().length() == 0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	}

	/**
	 * Sends 'taobao.picture.category.get' with a session. An exception here is either the
	 * IOException for a blank reply, with message 'response is empty', or one propagated from the
	 * client or the parser.
	 */
	public TaobaoPictureCategoryGetResponse taobaoPictureCategoryGet(TaobaoPictureCategoryGetRequest request,String session) throws IOException {
		String jsonResult = this.client.execute("taobao.picture.category.get",request.toMap(),request.toFileParamMap(),session);
		if(TopSdkUtil.isBlank(jsonResult)) throw new IOException("response is empty");
		TaobaoPictureCategoryGetResponse resultObj = TopSdkUtil.parseResultJson(jsonResult,TaobaoPictureCategoryGetResponse.class);
		if(resultObj.getBody() == null || resultObj.getBody().length() == 0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	}

	/**
	 * Sessionless 'taobao.fuwu.sale.link.gen'. Example: a reply flagged by isBlank throws at the
	 * check, while a non-blank reply whose parsed body has length 0 gets the reply itself as its
	 * body.
	 */
	public TaobaoFuwuSaleLinkGenResponse taobaoFuwuSaleLinkGen(TaobaoFuwuSaleLinkGenRequest request) throws IOException {
		String jsonResult = this.client.execute("taobao.fuwu.sale.link.gen",request.toMap(),request.toFileParamMap());
		if(TopSdkUtil.isBlank(jsonResult)) throw new IOException("response is empty");
		TaobaoFuwuSaleLinkGenResponse resultObj = TopSdkUtil.parseResultJson(jsonResult,TaobaoFuwuSaleLinkGenResponse.class);
		if(resultObj.getBody() == null || resultObj.getBody().length() == 0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	}

	/**
	 * Sends 'taobao.picture.get' under the session and returns TaobaoPictureGetResponse. The raw
	 * reply becomes the body whenever the parser left the body unset or empty.
	 */
	public TaobaoPictureGetResponse taobaoPictureGet(TaobaoPictureGetRequest request,String session) throws IOException {
		String jsonResult = this.client.execute("taobao.picture.get",request.toMap(),request.toFileParamMap(),session);
		if(TopSdkUtil.isBlank(jsonResult)) throw new IOException("response is empty");
		TaobaoPictureGetResponse resultObj = TopSdkUtil.parseResultJson(jsonResult,TaobaoPictureGetResponse.class);
		if(resultObj.getBody() == null || resultObj.getBody().length() == 0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	}

	/**
	 * Sends 'taobao.picture.upload' with a session. File entries the request places in
	 * toFileParamMap reach execute as a separate argument from the plain parameters, so they are
	 * not mixed into the toMap values.
	 */
	public TaobaoPictureUploadResponse taobaoPictureUpload(TaobaoPictureUploadRequest request,String session) throws IOException {
		String jsonResult = this.client.execute("taobao.picture.upload",request.toMap(),request.toFileParamMap(),session);
		if(TopSdkUtil.isBlank(jsonResult)) throw new IOException("response is empty");
		TaobaoPictureUploadResponse resultObj = TopSdkUtil.parseResultJson(jsonResult,TaobaoPictureUploadResponse.class);
		if(resultObj.getBody() == null || resultObj.getBody().length() == 0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	}

	/**
	 * Session-scoped 'taobao.kfc.keyword.search'. Java evaluates arguments left to right, so
	 * request.toMap runs before request.toFileParamMap.
	 */
	public TaobaoKfcKeywordSearchResponse taobaoKfcKeywordSearch(TaobaoKfcKeywordSearchRequest request,String session) throws IOException {
		String jsonResult = this.client.execute("taobao.kfc.keyword.search",request.toMap(),request.toFileParamMap(),session);
		if(TopSdkUtil.isBlank(jsonResult)) throw new IOException("response is empty");
		TaobaoKfcKeywordSearchResponse resultObj = TopSdkUtil.parseResultJson(jsonResult,TaobaoKfcKeywordSearchResponse.class);
		if(resultObj.getBody() == null || resultObj.getBody().length() == 0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	}

	/**
	 * Sends 'taobao.content.video.publishx' with a session. The method returns only after the
	 * blank check and the parse complete, so a caller holding the result has a parsed
	 * TaobaoContentVideoPublishxResponse, not just the raw string.
	 */
	public TaobaoContentVideoPublishxResponse taobaoContentVideoPublishx(TaobaoContentVideoPublishxRequest request,String session) throws IOException {
		String jsonResult = this.client.execute("taobao.content.video.publishx",request.toMap(),request.toFileParamMap(),session);
		if(TopSdkUtil.isBlank(jsonResult)) throw new IOException("response is empty");
		TaobaoContentVideoPublishxResponse resultObj = TopSdkUtil.parseResultJson(jsonResult,TaobaoContentVideoPublishxResponse.class);
		if(resultObj.getBody() == null || resultObj.getBody().length() == 0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	}

	/**
	 * Session-scoped 'taobao.subusers.info.query', parsed into TaobaoSubusersInfoQueryResponse.
	 * After the fallback, the body holds either what the parser set or the raw reply.
	 */
	public TaobaoSubusersInfoQueryResponse taobaoSubusersInfoQuery(TaobaoSubusersInfoQueryRequest request,String session) throws IOException {
		String jsonResult = this.client.execute("taobao.subusers.info.query",request.toMap(),request.toFileParamMap(),session);
		if(TopSdkUtil.isBlank(jsonResult)) throw new IOException("response is empty");
		TaobaoSubusersInfoQueryResponse resultObj = TopSdkUtil.parseResultJson(jsonResult,TaobaoSubusersInfoQueryResponse.class);
		if(resultObj.getBody() == null || resultObj.getBody().length() == 0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	}

	/**
	 * Sends 'taobao.picture.category.update' under the session. No field of the request is
	 * validated here; the request's own toMap decides what is sent.
	 */
	public TaobaoPictureCategoryUpdateResponse taobaoPictureCategoryUpdate(TaobaoPictureCategoryUpdateRequest request,String session) throws IOException {
		String jsonResult = this.client.execute("taobao.picture.category.update",request.toMap(),request.toFileParamMap(),session);
		if(TopSdkUtil.isBlank(jsonResult)) throw new IOException("response is empty");
		TaobaoPictureCategoryUpdateResponse resultObj = TopSdkUtil.parseResultJson(jsonResult,TaobaoPictureCategoryUpdateResponse.class);
		if(resultObj.getBody() == null || resultObj.getBody().length() == 0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	}

	/**
	 * Session-scoped 'taobao.picture.replace'. Example: a non-blank reply parsed to a body of
	 * length 0 ends with setBody of that reply, so the body is then the reply text.
	 */
	public TaobaoPictureReplaceResponse taobaoPictureReplace(TaobaoPictureReplaceRequest request,String session) throws IOException {
		String jsonResult = this.client.execute("taobao.picture.replace",request.toMap(),request.toFileParamMap(),session);
		if(TopSdkUtil.isBlank(jsonResult)) throw new IOException("response is empty");
		TaobaoPictureReplaceResponse resultObj = TopSdkUtil.parseResultJson(jsonResult,TaobaoPictureReplaceResponse.class);
		if(resultObj.getBody() == null || resultObj.getBody().length() == 0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	}

	/**
	 * Sends 'taobao.content.video.info.list' with a session and parses the reply into
	 * TaobaoContentVideoInfoListResponse. It runs the same four steps as the other wrappers:
	 * execute, blank check, parse and body fallback.
	 */
	public TaobaoContentVideoInfoListResponse taobaoContentVideoInfoList(TaobaoContentVideoInfoListRequest request,String session) throws IOException {
		String jsonResult = this.client.execute("taobao.content.video.info.list",request.toMap(),request.toFileParamMap(),session);
		if(TopSdkUtil.isBlank(jsonResult)) throw new IOException("response is empty");
		TaobaoContentVideoInfoListResponse resultObj = TopSdkUtil.parseResultJson(jsonResult,TaobaoContentVideoInfoListResponse.class);
		if(resultObj.getBody() == null || resultObj.getBody().length() == 0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	}

	/**
	 * Session-scoped 'taobao.picture.update'. The parsed object is returned by reference, so a
	 * body set by the fallback is visible to the caller through getBody.
	 */
	public TaobaoPictureUpdateResponse taobaoPictureUpdate(TaobaoPictureUpdateRequest request,String session) throws IOException {
		String jsonResult = this.client.execute("taobao.picture.update",request.toMap(),request.toFileParamMap(),session);
		if(TopSdkUtil.isBlank(jsonResult)) throw new IOException("response is empty");
		TaobaoPictureUpdateResponse resultObj = TopSdkUtil.parseResultJson(jsonResult,TaobaoPictureUpdateResponse.class);
		if(resultObj.getBody() == null || resultObj.getBody().length() == 0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	}

	/**
	 * Sends 'taobao.itemcats.authorize.get' under the session. Only the blank case is turned into
	 * an IOException here; an exception from TopSdkUtil.parseResultJson propagates unchanged.
	 */
	public TaobaoItemcatsAuthorizeGetResponse taobaoItemcatsAuthorizeGet(TaobaoItemcatsAuthorizeGetRequest request,String session) throws IOException {
		String jsonResult = this.client.execute("taobao.itemcats.authorize.get",request.toMap(),request.toFileParamMap(),session);
		if(TopSdkUtil.isBlank(jsonResult)) throw new IOException("response is empty");
		TaobaoItemcatsAuthorizeGetResponse resultObj = TopSdkUtil.parseResultJson(jsonResult,TaobaoItemcatsAuthorizeGetResponse.class);
		if(resultObj.getBody() == null || resultObj.getBody().length() == 0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	}

	/**
	 * Session-scoped 'taobao.items.inventory.get', returning TaobaoItemsInventoryGetResponse. The
	 * session is the fourth execute argument, after the API name and the two maps.
	 */
	public TaobaoItemsInventoryGetResponse taobaoItemsInventoryGet(TaobaoItemsInventoryGetRequest request,String session) throws IOException {
		String jsonResult = this.client.execute("taobao.items.inventory.get",request.toMap(),request.toFileParamMap(),session);
		if(TopSdkUtil.isBlank(jsonResult)) throw new IOException("response is empty");
		TaobaoItemsInventoryGetResponse resultObj = TopSdkUtil.parseResultJson(jsonResult,TaobaoItemsInventoryGetResponse.class);
		if(resultObj.getBody() == null || resultObj.getBody().length() == 0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	}

	/**
	 * Sends 'taobao.picture.userinfo.get' with a session. Example: a parsed body of 'x' has length
	 * 1, so the condition is false and the parsed body stays.
	 */
	public TaobaoPictureUserinfoGetResponse taobaoPictureUserinfoGet(TaobaoPictureUserinfoGetRequest request,String session) throws IOException {
		String jsonResult = this.client.execute("taobao.picture.userinfo.get",request.toMap(),request.toFileParamMap(),session);
		if(TopSdkUtil.isBlank(jsonResult)) throw new IOException("response is empty");
		TaobaoPictureUserinfoGetResponse resultObj = TopSdkUtil.parseResultJson(jsonResult,TaobaoPictureUserinfoGetResponse.class);
		if(resultObj.getBody() == null || resultObj.getBody().length() == 0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	}

	/**
	 * Sends 'taobao.skus.custom.get' under the session. The wrapper keeps no cache, so two calls
	 * with the same request each reach the client.
	 */
	public TaobaoSkusCustomGetResponse taobaoSkusCustomGet(TaobaoSkusCustomGetRequest request,String session) throws IOException {
		String jsonResult = this.client.execute("taobao.skus.custom.get",request.toMap(),request.toFileParamMap(),session);
		if(TopSdkUtil.isBlank(jsonResult)) throw new IOException("response is empty");
		TaobaoSkusCustomGetResponse resultObj = TopSdkUtil.parseResultJson(jsonResult,TaobaoSkusCustomGetResponse.class);
		if(resultObj.getBody() == null || resultObj.getBody().length() == 0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	}

	/**
	 * Session-scoped 'taobao.picture.isreferenced.get'. The result type comes from the class
	 * literal, and the body fallback only fills the body, leaving every other field as parsed.
	 */
	public TaobaoPictureIsreferencedGetResponse taobaoPictureIsreferencedGet(TaobaoPictureIsreferencedGetRequest request,String session) throws IOException {
		String jsonResult = this.client.execute("taobao.picture.isreferenced.get",request.toMap(),request.toFileParamMap(),session);
		if(TopSdkUtil.isBlank(jsonResult)) throw new IOException("response is empty");
		TaobaoPictureIsreferencedGetResponse resultObj = TopSdkUtil.parseResultJson(jsonResult,TaobaoPictureIsreferencedGetResponse.class);
		if(resultObj.getBody() == null || resultObj.getBody().length() == 0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	}

	/**
	 * Sends 'taobao.subusers.get' with a session. It shares its flow with taobaoSubusersPage and
	 * taobaoSellercenterSubusersGet, but it sends a different API name and parses into a different
	 * response class.
	 */
	public TaobaoSubusersGetResponse taobaoSubusersGet(TaobaoSubusersGetRequest request,String session) throws IOException {
		String jsonResult = this.client.execute("taobao.subusers.get",request.toMap(),request.toFileParamMap(),session);
		if(TopSdkUtil.isBlank(jsonResult)) throw new IOException("response is empty");
		TaobaoSubusersGetResponse resultObj = TopSdkUtil.parseResultJson(jsonResult,TaobaoSubusersGetResponse.class);
		if(resultObj.getBody() == null || resultObj.getBody().length() == 0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	}

	/**
	 * Session-scoped 'taobao.subuser.fullinfo.get'. The reply is first handled by
	 * TopSdkUtil.isBlank, so how a null reply is treated depends on that method rather than on
	 * this wrapper.
	 */
	public TaobaoSubuserFullinfoGetResponse taobaoSubuserFullinfoGet(TaobaoSubuserFullinfoGetRequest request,String session) throws IOException {
		String jsonResult = this.client.execute("taobao.subuser.fullinfo.get",request.toMap(),request.toFileParamMap(),session);
		if(TopSdkUtil.isBlank(jsonResult)) throw new IOException("response is empty");
		TaobaoSubuserFullinfoGetResponse resultObj = TopSdkUtil.parseResultJson(jsonResult,TaobaoSubuserFullinfoGetResponse.class);
		if(resultObj.getBody() == null || resultObj.getBody().length() == 0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	}

	/**
	 * Sends 'taobao.subuser.departments.get' under the session and returns
	 * TaobaoSubuserDepartmentsGetResponse. Only IOException is declared, so unchecked exceptions
	 * from the client or the parser pass through undeclared.
	 */
	public TaobaoSubuserDepartmentsGetResponse taobaoSubuserDepartmentsGet(TaobaoSubuserDepartmentsGetRequest request,String session) throws IOException {
		String jsonResult = this.client.execute("taobao.subuser.departments.get",request.toMap(),request.toFileParamMap(),session);
		if(TopSdkUtil.isBlank(jsonResult)) throw new IOException("response is empty");
		TaobaoSubuserDepartmentsGetResponse resultObj = TopSdkUtil.parseResultJson(jsonResult,TaobaoSubuserDepartmentsGetResponse.class);
		if(resultObj.getBody() == null || resultObj.getBody().length() == 0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	}

	/**
	 * Session-scoped 'taobao.subuser.dutys.get'. Example: if the raw reply is 200 characters and
	 * the parsed body is 0 characters, the returned body is the 200-character reply.
	 */
	public TaobaoSubuserDutysGetResponse taobaoSubuserDutysGet(TaobaoSubuserDutysGetRequest request,String session) throws IOException {
		String jsonResult = this.client.execute("taobao.subuser.dutys.get",request.toMap(),request.toFileParamMap(),session);
		if(TopSdkUtil.isBlank(jsonResult)) throw new IOException("response is empty");
		TaobaoSubuserDutysGetResponse resultObj = TopSdkUtil.parseResultJson(jsonResult,TaobaoSubuserDutysGetResponse.class);
		if(resultObj.getBody() == null || resultObj.getBody().length() == 0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	}

	/**
	 * Sends 'taobao.subuser.info.update' with a session. Each invocation calls execute exactly
	 * once, so repeating the method repeats the update request.
	 */
	public TaobaoSubuserInfoUpdateResponse taobaoSubuserInfoUpdate(TaobaoSubuserInfoUpdateRequest request,String session) throws IOException {
		String jsonResult = this.client.execute("taobao.subuser.info.update",request.toMap(),request.toFileParamMap(),session);
		if(TopSdkUtil.isBlank(jsonResult)) throw new IOException("response is empty");
		TaobaoSubuserInfoUpdateResponse resultObj = TopSdkUtil.parseResultJson(jsonResult,TaobaoSubuserInfoUpdateResponse.class);
		if(resultObj.getBody() == null || resultObj.getBody().length() == 0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	}

	/**
	 * Session-scoped 'alibaba.item.edit.schema.get', parsed into AlibabaItemEditSchemaGetResponse.
	 * It shares the 'alibaba.' prefix with the fastupdate and submit wrappers, but its flow is the
	 * same as that of the 'taobao.' ones.
	 */
	public AlibabaItemEditSchemaGetResponse alibabaItemEditSchemaGet(AlibabaItemEditSchemaGetRequest request,String session) throws IOException {
		String jsonResult = this.client.execute("alibaba.item.edit.schema.get",request.toMap(),request.toFileParamMap(),session);
		if(TopSdkUtil.isBlank(jsonResult)) throw new IOException("response is empty");
		AlibabaItemEditSchemaGetResponse resultObj = TopSdkUtil.parseResultJson(jsonResult,AlibabaItemEditSchemaGetResponse.class);
		if(resultObj.getBody() == null || resultObj.getBody().length() == 0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	}

	/**
	 * Sends 'alibaba.item.edit.submit' under the session. This wrapper and
	 * alibabaItemEditSchemaGet are independent here; no state from one call is carried into the
	 * other.
	 */
	public AlibabaItemEditSubmitResponse alibabaItemEditSubmit(AlibabaItemEditSubmitRequest request,String session) throws IOException {
		String jsonResult = this.client.execute("alibaba.item.edit.submit",request.toMap(),request.toFileParamMap(),session);
		if(TopSdkUtil.isBlank(jsonResult)) throw new IOException("response is empty");
		AlibabaItemEditSubmitResponse resultObj = TopSdkUtil.parseResultJson(jsonResult,AlibabaItemEditSubmitResponse.class);
		if(resultObj.getBody() == null || resultObj.getBody().length() == 0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	}

	/**
	 * Sessionless 'taobao.tmc.message.produce' through the three-argument execute. Everything sent
	 * comes from the request's two maps, since this wrapper adds nothing else.
	 */
	public TaobaoTmcMessageProduceResponse taobaoTmcMessageProduce(TaobaoTmcMessageProduceRequest request) throws IOException {
		String jsonResult = this.client.execute("taobao.tmc.message.produce",request.toMap(),request.toFileParamMap());
		if(TopSdkUtil.isBlank(jsonResult)) throw new IOException("response is empty");
		TaobaoTmcMessageProduceResponse resultObj = TopSdkUtil.parseResultJson(jsonResult,TaobaoTmcMessageProduceResponse.class);
		if(resultObj.getBody() == null || resultObj.getBody().length() == 0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	}

	/**
	 * Session-scoped 'taobao.picture.category.add'. The raw reply is kept as the body only when
	 * the parsed body is missing or empty, so the returned body may differ from the reply text.
	 */
	public TaobaoPictureCategoryAddResponse taobaoPictureCategoryAdd(TaobaoPictureCategoryAddRequest request,String session) throws IOException {
		String jsonResult = this.client.execute("taobao.picture.category.add",request.toMap(),request.toFileParamMap(),session);
		if(TopSdkUtil.isBlank(jsonResult)) throw new IOException("response is empty");
		TaobaoPictureCategoryAddResponse resultObj = TopSdkUtil.parseResultJson(jsonResult,TaobaoPictureCategoryAddResponse.class);
		if(resultObj.getBody() == null || resultObj.getBody().length() == 0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	}

	/**
	 * Sends 'taobao.tmc.user.cancel' without a session, while taobaoTmcUserPermit below passes
	 * one. The two wrappers therefore reach different execute overloads.
	 */
	public TaobaoTmcUserCancelResponse taobaoTmcUserCancel(TaobaoTmcUserCancelRequest request) throws IOException {
		String jsonResult = this.client.execute("taobao.tmc.user.cancel",request.toMap(),request.toFileParamMap());
		if(TopSdkUtil.isBlank(jsonResult)) throw new IOException("response is empty");
		TaobaoTmcUserCancelResponse resultObj = TopSdkUtil.parseResultJson(jsonResult,TaobaoTmcUserCancelResponse.class);
		if(resultObj.getBody() == null || resultObj.getBody().length() == 0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	}

	/**
	 * Session-scoped 'taobao.tmc.user.permit', using the four-argument execute. Otherwise its
	 * blank check, parse and fallback match those of taobaoTmcUserCancel.
	 */
	public TaobaoTmcUserPermitResponse taobaoTmcUserPermit(TaobaoTmcUserPermitRequest request,String session) throws IOException {
		String jsonResult = this.client.execute("taobao.tmc.user.permit",request.toMap(),request.toFileParamMap(),session);
		if(TopSdkUtil.isBlank(jsonResult)) throw new IOException("response is empty");
		TaobaoTmcUserPermitResponse resultObj = TopSdkUtil.parseResultJson(jsonResult,TaobaoTmcUserPermitResponse.class);
		if(resultObj.getBody() == null || resultObj.getBody().length() == 0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	}

	/**
	 * Sends 'taobao.sellercenter.subusers.page' with a session and returns
	 * TaobaoSellercenterSubusersPageResponse. Each call goes through this.client as it stands at
	 * that moment.
	 */
	public TaobaoSellercenterSubusersPageResponse taobaoSellercenterSubusersPage(TaobaoSellercenterSubusersPageRequest request,String session) throws IOException {
		String jsonResult = this.client.execute("taobao.sellercenter.subusers.page",request.toMap(),request.toFileParamMap(),session);
		if(TopSdkUtil.isBlank(jsonResult)) throw new IOException("response is empty");
		TaobaoSellercenterSubusersPageResponse resultObj = TopSdkUtil.parseResultJson(jsonResult,TaobaoSellercenterSubusersPageResponse.class);
		if(resultObj.getBody() == null || resultObj.getBody().length() == 0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	}

	/**
	 * Session-scoped 'taobao.picture.pictures.get'. Example: a reply that isBlank flags throws
	 * IOException at the check, so no TaobaoPicturePicturesGetResponse is built for it.
	 */
	public TaobaoPicturePicturesGetResponse taobaoPicturePicturesGet(TaobaoPicturePicturesGetRequest request,String session) throws IOException {
		String jsonResult = this.client.execute("taobao.picture.pictures.get",request.toMap(),request.toFileParamMap(),session);
		if(TopSdkUtil.isBlank(jsonResult)) throw new IOException("response is empty");
		TaobaoPicturePicturesGetResponse resultObj = TopSdkUtil.parseResultJson(jsonResult,TaobaoPicturePicturesGetResponse.class);
		if(resultObj.getBody() == null || resultObj.getBody().length() == 0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	}

	/**
	 * Sends 'taobao.picture.pictures.count' under the session and parses the reply into
	 * TaobaoPicturePicturesCountResponse. It reads nothing from the response beyond the body check
	 * before returning it.
	 */
	public TaobaoPicturePicturesCountResponse taobaoPicturePicturesCount(TaobaoPicturePicturesCountRequest request,String session) throws IOException {
		String jsonResult = this.client.execute("taobao.picture.pictures.count",request.toMap(),request.toFileParamMap(),session);
		if(TopSdkUtil.isBlank(jsonResult)) throw new IOException("response is empty");
		TaobaoPicturePicturesCountResponse resultObj = TopSdkUtil.parseResultJson(jsonResult,TaobaoPicturePicturesCountResponse.class);
		if(resultObj.getBody() == null || resultObj.getBody().length() == 0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	}

	/**
	 * Replaces the client for all later wrapper calls. A call already inside execute keeps the
	 * reference it read. No null check is made, so a null here surfaces as a NullPointerException
	 * on the next wrapper call.
	 */
	public void setClient(TopApiClient client) {
		this.client = client;
	}

	/**
	 * Returns the same instance the wrappers use, not a copy, so configuring it affects every
	 * later call made through this object.
	 */
	public TopApiClient getClient() {
		return client;
	}

}
