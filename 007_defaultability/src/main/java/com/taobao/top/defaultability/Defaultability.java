/*
 * Wraps a TopApiClient so that each public call method issues one named remote API call and hands
 * back a typed response object. Every call method takes the same path: the request gives a plain
 * parameter map and a file parameter map, these go with a fixed API name (and, for methods that
 * take one, a session string) to client.execute, the returned text is tested with
 * TopSdkUtil.isBlank, parsed by TopSdkUtil.parseResultJson into the response class, and given the
 * raw text as its body when the parsed body is null or empty. The only shared state is the client
 * field, set by the constructor or setClient and read on every call, so replacing it redirects all
 * later calls. No call method depends on another having run first.
 */
package com.taobao.top.defaultability;

import com.taobao.top.TopApiClient;
import com.taobao.top.TopSdkUtil;
import com.taobao.top.defaultability.request.AlibabaAlscUnionElemeMediaActivityCouponSendRequest;
import com.taobao.top.defaultability.request.AlibabaAlscUnionElemePromotionItempromotionGetRequest;
import com.taobao.top.defaultability.request.AlibabaAlscUnionElemePromotionItempromotionQueryRequest;
import com.taobao.top.defaultability.request.AlibabaAlscUnionElemePromotionItempromotionStoreQueryRequest;
import com.taobao.top.defaultability.request.AlibabaAlscUnionElemePromotionOfficialactivityGetRequest;
import com.taobao.top.defaultability.request.AlibabaAlscUnionElemePromotionStorepromotionGetRequest;
import com.taobao.top.defaultability.request.AlibabaAlscUnionElemePromotionStorepromotionQueryRequest;
import com.taobao.top.defaultability.request.AlibabaAlscUnionElemeStorepromotionReviewbwcDetailGetRequest;
import com.taobao.top.defaultability.request.AlibabaAlscUnionElemeStorepromotionReviewbwcQueryRequest;
import com.taobao.top.defaultability.request.AlibabaAlscUnionElemeStorepromotionReviewbwcStockLockRequest;
import com.taobao.top.defaultability.request.AlibabaAlscUnionElemeStorepromotionReviewbwcStockReleaseRequest;
import com.taobao.top.defaultability.request.AlibabaAlscUnionElemeToolOrderAttrbuteCheckRequest;
import com.taobao.top.defaultability.request.AlibabaAlscUnionKbBbtItemDetailGetRequest;
import com.taobao.top.defaultability.request.AlibabaAlscUnionKbBbtItemPromotionFilterListRequest;
import com.taobao.top.defaultability.request.AlibabaAlscUnionKbBbtItemQueryRequest;
import com.taobao.top.defaultability.request.AlibabaAlscUnionKbBbtItemStoreDetailGetRequest;
import com.taobao.top.defaultability.request.AlibabaAlscUnionKbBbtItemStoreRelationQueryRequest;
import com.taobao.top.defaultability.request.AlibabaAlscUnionKbCommonEncryptRequest;
import com.taobao.top.defaultability.request.AlibabaAlscUnionKbItemDetailGetRequest;
import com.taobao.top.defaultability.request.AlibabaAlscUnionKbItemPromotionFilterListRequest;
import com.taobao.top.defaultability.request.AlibabaAlscUnionKbItemPromotionRequest;
import com.taobao.top.defaultability.request.AlibabaAlscUnionKbItemPromotionShareCreateRequest;
import com.taobao.top.defaultability.request.AlibabaAlscUnionKbItemQueryRequest;
import com.taobao.top.defaultability.request.AlibabaAlscUnionKbItemStoreDetailGetRequest;
import com.taobao.top.defaultability.request.AlibabaAlscUnionKbItemStoreRelationQueryRequest;
import com.taobao.top.defaultability.request.AlibabaAlscUnionKbOrderCreateRequest;
import com.taobao.top.defaultability.request.AlibabaAlscUnionKbOrderPayRequest;
import com.taobao.top.defaultability.request.AlibabaAlscUnionKbOrderQueryRequest;
import com.taobao.top.defaultability.request.AlibabaAlscUnionKbOrderRefundRequest;
import com.taobao.top.defaultability.request.AlibabaAlscUnionKbStoreItemQueryRequest;
import com.taobao.top.defaultability.request.AlibabaAlscUnionKbStoreQueryRequest;
import com.taobao.top.defaultability.request.AlibabaAlscUnionKbcpaOrderDetailsGetRequest;
import com.taobao.top.defaultability.request.AlibabaAlscUnionKbcpaPunishOrderGetRequest;
import com.taobao.top.defaultability.request.AlibabaAlscUnionKbcpaRefundOrderGetRequest;
import com.taobao.top.defaultability.request.AlibabaAlscUnionKbcpxPositiveOrderGetRequest;
import com.taobao.top.defaultability.request.AlibabaAlscUnionKbcpxPunishOrderGetRequest;
import com.taobao.top.defaultability.request.AlibabaAlscUnionKbcpxRefundOrderGetRequest;
import com.taobao.top.defaultability.request.AlibabaAlscUnionMediaZoneAddRequest;
import com.taobao.top.defaultability.request.AlibabaAlscUnionMediaZoneGetRequest;
import com.taobao.top.defaultability.request.AlibabaAlscUnionPromotionLinkAnalyzeRequest;
import com.taobao.top.defaultability.request.TaobaoTmcMessageProduceRequest;
import com.taobao.top.defaultability.request.TaobaoTmcUserCancelRequest;
import com.taobao.top.defaultability.request.TaobaoTmcUserGetRequest;
import com.taobao.top.defaultability.request.TaobaoTmcUserPermitRequest;
import com.taobao.top.defaultability.response.AlibabaAlscUnionElemeMediaActivityCouponSendResponse;
import com.taobao.top.defaultability.response.AlibabaAlscUnionElemePromotionItempromotionGetResponse;
import com.taobao.top.defaultability.response.AlibabaAlscUnionElemePromotionItempromotionQueryResponse;
import com.taobao.top.defaultability.response.AlibabaAlscUnionElemePromotionItempromotionStoreQueryResponse;
import com.taobao.top.defaultability.response.AlibabaAlscUnionElemePromotionOfficialactivityGetResponse;
import com.taobao.top.defaultability.response.AlibabaAlscUnionElemePromotionStorepromotionGetResponse;
import com.taobao.top.defaultability.response.AlibabaAlscUnionElemePromotionStorepromotionQueryResponse;
import com.taobao.top.defaultability.response.AlibabaAlscUnionElemeStorepromotionReviewbwcDetailGetResponse;
import com.taobao.top.defaultability.response.AlibabaAlscUnionElemeStorepromotionReviewbwcQueryResponse;
import com.taobao.top.defaultability.response.AlibabaAlscUnionElemeStorepromotionReviewbwcStockLockResponse;
import com.taobao.top.defaultability.response.AlibabaAlscUnionElemeStorepromotionReviewbwcStockReleaseResponse;
import com.taobao.top.defaultability.response.AlibabaAlscUnionElemeToolOrderAttrbuteCheckResponse;
import com.taobao.top.defaultability.response.AlibabaAlscUnionKbBbtItemDetailGetResponse;
import com.taobao.top.defaultability.response.AlibabaAlscUnionKbBbtItemPromotionFilterListResponse;
import com.taobao.top.defaultability.response.AlibabaAlscUnionKbBbtItemQueryResponse;
import com.taobao.top.defaultability.response.AlibabaAlscUnionKbBbtItemStoreDetailGetResponse;
import com.taobao.top.defaultability.response.AlibabaAlscUnionKbBbtItemStoreRelationQueryResponse;
import com.taobao.top.defaultability.response.AlibabaAlscUnionKbCommonEncryptResponse;
import com.taobao.top.defaultability.response.AlibabaAlscUnionKbItemDetailGetResponse;
import com.taobao.top.defaultability.response.AlibabaAlscUnionKbItemPromotionFilterListResponse;
import com.taobao.top.defaultability.response.AlibabaAlscUnionKbItemPromotionResponse;
import com.taobao.top.defaultability.response.AlibabaAlscUnionKbItemPromotionShareCreateResponse;
import com.taobao.top.defaultability.response.AlibabaAlscUnionKbItemQueryResponse;
import com.taobao.top.defaultability.response.AlibabaAlscUnionKbItemStoreDetailGetResponse;
import com.taobao.top.defaultability.response.AlibabaAlscUnionKbItemStoreRelationQueryResponse;
import com.taobao.top.defaultability.response.AlibabaAlscUnionKbOrderCreateResponse;
import com.taobao.top.defaultability.response.AlibabaAlscUnionKbOrderPayResponse;
import com.taobao.top.defaultability.response.AlibabaAlscUnionKbOrderQueryResponse;
import com.taobao.top.defaultability.response.AlibabaAlscUnionKbOrderRefundResponse;
import com.taobao.top.defaultability.response.AlibabaAlscUnionKbStoreItemQueryResponse;
import com.taobao.top.defaultability.response.AlibabaAlscUnionKbStoreQueryResponse;
import com.taobao.top.defaultability.response.AlibabaAlscUnionKbcpaOrderDetailsGetResponse;
import com.taobao.top.defaultability.response.AlibabaAlscUnionKbcpaPunishOrderGetResponse;
import com.taobao.top.defaultability.response.AlibabaAlscUnionKbcpaRefundOrderGetResponse;
import com.taobao.top.defaultability.response.AlibabaAlscUnionKbcpxPositiveOrderGetResponse;
import com.taobao.top.defaultability.response.AlibabaAlscUnionKbcpxPunishOrderGetResponse;
import com.taobao.top.defaultability.response.AlibabaAlscUnionKbcpxRefundOrderGetResponse;
import com.taobao.top.defaultability.response.AlibabaAlscUnionMediaZoneAddResponse;
import com.taobao.top.defaultability.response.AlibabaAlscUnionMediaZoneGetResponse;
import com.taobao.top.defaultability.response.AlibabaAlscUnionPromotionLinkAnalyzeResponse;
import com.taobao.top.defaultability.response.TaobaoTmcMessageProduceResponse;
import com.taobao.top.defaultability.response.TaobaoTmcUserCancelResponse;
import com.taobao.top.defaultability.response.TaobaoTmcUserGetResponse;
import com.taobao.top.defaultability.response.TaobaoTmcUserPermitResponse;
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
import com.taobao.top.defaultability.response.TaobaoUserSellerGetResponse;
import com.taobao.top.defaultability.response.TaobaoVasOrderSearchResponse;
import com.taobao.top.defaultability.response.TaobaoVasSubscSearchResponse;
import com.taobao.top.defaultability.response.TaobaoVasSubscribeGetResponse;

import java.io.IOException;

/**
 * Instances hold nothing but the client reference. Methods near the top declare resultObj first
 * and assign it later, while later methods declare it inline at the parse step; both shapes run
 * the same steps in the same order.
 */
public class Defaultability{
	

	/**
	 * Not final and never checked for null here, so a null client makes any call method fail with
	 * a NullPointerException when it reaches client.execute.
	 */
	private TopApiClient client;
	
	/**
	 * Stores the given client as is, with no validation and no remote call, so construction
	 * succeeds even with null and any problem shows up only at the first API call.
	 */
	public Defaultability(TopApiClient client){
		this.client=client;
	}

			
	/**
	 * 
	 * invoking alibaba.alsc.union.kb.bbt.item.promotion.filter.list
	 * */
	public AlibabaAlscUnionKbBbtItemPromotionFilterListResponse alibabaAlscUnionKbBbtItemPromotionFilterList(AlibabaAlscUnionKbBbtItemPromotionFilterListRequest request) throws IOException{

		// resultObj starts as null only so it is declared early. Every path that reaches the
		// return has replaced it with the parsed object, because a blank reply throws before the
		// null could be returned.
		AlibabaAlscUnionKbBbtItemPromotionFilterListResponse resultObj=null;
		
		// Sends the fixed name alibaba.alsc.union.kb.bbt.item.promotion.filter.list with the
		// request's plain parameters and file parameters, in that order, through the
		// three-argument execute, so no session is attached. A null request fails here with a
		// NullPointerException before anything is sent.
		String jsonResult=client.execute("alibaba.alsc.union.kb.bbt.item.promotion.filter.list",request.toMap(),request.toFileParamMap());
		// The blank test runs before parsing so parseResultJson never receives blank text. A blank
		// reply reaches the caller as an IOException with the message response is empty, the same
		// exception type as other I/O failures.
		if(TopSdkUtil.isBlank(jsonResult)){
			throw new IOException("response is empty");
		}
		// The class literal tells parseResultJson which response type to build from the text, and
		// here it matches the declared return type. jsonResult stays in scope so it can still
		// serve as the body fallback after parsing.
		resultObj=TopSdkUtil.parseResultJson(jsonResult,AlibabaAlscUnionKbBbtItemPromotionFilterListResponse.class);
		// The null test comes first and || short-circuits, so length() is never called on a null
		// body. Example: a parsed body of null or "" leads to the raw text being stored, while a
		// body of length 12 is kept unchanged.
		if(resultObj.getBody()==null || resultObj.getBody().length()==0){
			resultObj.setBody(jsonResult);
		}
		// Non-blank replies that describe a server-side error are parsed and returned just like
		// successful ones; this method does not look at their content, so callers have to check
		// the response themselves.
		return resultObj;
	
	}

			
	/**
	 * 
	 * invoking alibaba.alsc.union.kb.item.promotion.filter.list
	 * */
	public AlibabaAlscUnionKbItemPromotionFilterListResponse alibabaAlscUnionKbItemPromotionFilterList(AlibabaAlscUnionKbItemPromotionFilterListRequest request) throws IOException{

		AlibabaAlscUnionKbItemPromotionFilterListResponse resultObj=null;
		
		// This method runs the same flow as the bbt filter list call above, but with the name
		// alibaba.alsc.union.kb.item.promotion.filter.list. Only this string and the response
		// class differ, so any change to the shared steps has to be repeated in each method
		// separately.
		String jsonResult=client.execute("alibaba.alsc.union.kb.item.promotion.filter.list",request.toMap(),request.toFileParamMap());
		if(TopSdkUtil.isBlank(jsonResult)){
			throw new IOException("response is empty");
		}
		resultObj=TopSdkUtil.parseResultJson(jsonResult,AlibabaAlscUnionKbItemPromotionFilterListResponse.class);
		if(resultObj.getBody()==null || resultObj.getBody().length()==0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	
	}

			
	/**
	 * 
	 * invoking alibaba.alsc.union.media.zone.get
	 * */
	public AlibabaAlscUnionMediaZoneGetResponse alibabaAlscUnionMediaZoneGet(AlibabaAlscUnionMediaZoneGetRequest request) throws IOException{

		AlibabaAlscUnionMediaZoneGetResponse resultObj=null;
		
		// alibaba.alsc.union.media.zone.get is sent without a session because this method takes
		// only the request. A caller cannot add a session through this signature.
		String jsonResult=client.execute("alibaba.alsc.union.media.zone.get",request.toMap(),request.toFileParamMap());
		if(TopSdkUtil.isBlank(jsonResult)){
			throw new IOException("response is empty");
		}
		resultObj=TopSdkUtil.parseResultJson(jsonResult,AlibabaAlscUnionMediaZoneGetResponse.class);
		if(resultObj.getBody()==null || resultObj.getBody().length()==0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	
	}

			
	/**
	 * 
	 * invoking alibaba.alsc.union.kb.item.promotion
	 * */
	public AlibabaAlscUnionKbItemPromotionResponse alibabaAlscUnionKbItemPromotion(AlibabaAlscUnionKbItemPromotionRequest request) throws IOException{

		AlibabaAlscUnionKbItemPromotionResponse resultObj=null;
		
		// this.client is read at call time, so a client installed with setClient before this line
		// is the one that sends alibaba.alsc.union.kb.item.promotion.
		String jsonResult=client.execute("alibaba.alsc.union.kb.item.promotion",request.toMap(),request.toFileParamMap());
		if(TopSdkUtil.isBlank(jsonResult)){
			throw new IOException("response is empty");
		}
		resultObj=TopSdkUtil.parseResultJson(jsonResult,AlibabaAlscUnionKbItemPromotionResponse.class);
		if(resultObj.getBody()==null || resultObj.getBody().length()==0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	
	}

			
	/**
	 * 
	 * invoking alibaba.alsc.union.eleme.tool.order.attrbute.check
	 * */
	public AlibabaAlscUnionElemeToolOrderAttrbuteCheckResponse alibabaAlscUnionElemeToolOrderAttrbuteCheck(AlibabaAlscUnionElemeToolOrderAttrbuteCheckRequest request) throws IOException{

		AlibabaAlscUnionElemeToolOrderAttrbuteCheckResponse resultObj=null;
		
		// The string alibaba.alsc.union.eleme.tool.order.attrbute.check is the only link between
		// this method and the remote operation. Nothing here checks it, so a changed string is
		// noticed only through whatever the remote side returns.
		String jsonResult=client.execute("alibaba.alsc.union.eleme.tool.order.attrbute.check",request.toMap(),request.toFileParamMap());
		if(TopSdkUtil.isBlank(jsonResult)){
			throw new IOException("response is empty");
		}
		resultObj=TopSdkUtil.parseResultJson(jsonResult,AlibabaAlscUnionElemeToolOrderAttrbuteCheckResponse.class);
		if(resultObj.getBody()==null || resultObj.getBody().length()==0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	
	}

			
	/**
	 * 
	 * invoking alibaba.alsc.union.kb.common.encrypt
	 * */
	public AlibabaAlscUnionKbCommonEncryptResponse alibabaAlscUnionKbCommonEncrypt(AlibabaAlscUnionKbCommonEncryptRequest request) throws IOException{

		AlibabaAlscUnionKbCommonEncryptResponse resultObj=null;
		
		String jsonResult=client.execute("alibaba.alsc.union.kb.common.encrypt",request.toMap(),request.toFileParamMap());
		// For the encrypt call, a blank reply throws before any response object exists, so the
		// caller receives no partial result, only the IOException.
		if(TopSdkUtil.isBlank(jsonResult)){
			throw new IOException("response is empty");
		}
		resultObj=TopSdkUtil.parseResultJson(jsonResult,AlibabaAlscUnionKbCommonEncryptResponse.class);
		if(resultObj.getBody()==null || resultObj.getBody().length()==0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	
	}

			
	/**
	 * 
	 * invoking alibaba.alsc.union.media.zone.add
	 * */
	public AlibabaAlscUnionMediaZoneAddResponse alibabaAlscUnionMediaZoneAdd(AlibabaAlscUnionMediaZoneAddRequest request) throws IOException{

		AlibabaAlscUnionMediaZoneAddResponse resultObj=null;
		
		// alibaba.alsc.union.media.zone.add gets the request's file parameter map as the third
		// argument. Whatever toFileParamMap returns is passed on unchanged, with no check on
		// whether it is empty.
		String jsonResult=client.execute("alibaba.alsc.union.media.zone.add",request.toMap(),request.toFileParamMap());
		if(TopSdkUtil.isBlank(jsonResult)){
			throw new IOException("response is empty");
		}
		resultObj=TopSdkUtil.parseResultJson(jsonResult,AlibabaAlscUnionMediaZoneAddResponse.class);
		if(resultObj.getBody()==null || resultObj.getBody().length()==0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	
	}

			
	/**
	 * 
	 * invoking alibaba.alsc.union.eleme.promotion.itempromotion.store.query
	 * */
	public AlibabaAlscUnionElemePromotionItempromotionStoreQueryResponse alibabaAlscUnionElemePromotionItempromotionStoreQuery(AlibabaAlscUnionElemePromotionItempromotionStoreQueryRequest request) throws IOException{

		AlibabaAlscUnionElemePromotionItempromotionStoreQueryResponse resultObj=null;
		
		String jsonResult=client.execute("alibaba.alsc.union.eleme.promotion.itempromotion.store.query",request.toMap(),request.toFileParamMap());
		if(TopSdkUtil.isBlank(jsonResult)){
			throw new IOException("response is empty");
		}
		// Parsing targets AlibabaAlscUnionElemePromotionItempromotionStoreQueryResponse. The raw
		// reply string is left untouched in jsonResult for the body fallback on the next line.
		resultObj=TopSdkUtil.parseResultJson(jsonResult,AlibabaAlscUnionElemePromotionItempromotionStoreQueryResponse.class);
		if(resultObj.getBody()==null || resultObj.getBody().length()==0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	
	}

			
	/**
	 * 
	 * invoking alibaba.alsc.union.kbcpa.punish.order.get
	 * */
	public AlibabaAlscUnionKbcpaPunishOrderGetResponse alibabaAlscUnionKbcpaPunishOrderGet(AlibabaAlscUnionKbcpaPunishOrderGetRequest request) throws IOException{

		AlibabaAlscUnionKbcpaPunishOrderGetResponse resultObj=null;
		
		String jsonResult=client.execute("alibaba.alsc.union.kbcpa.punish.order.get",request.toMap(),request.toFileParamMap());
		if(TopSdkUtil.isBlank(jsonResult)){
			throw new IOException("response is empty");
		}
		resultObj=TopSdkUtil.parseResultJson(jsonResult,AlibabaAlscUnionKbcpaPunishOrderGetResponse.class);
		// For the kbcpa punish order response, an empty parsed body is replaced by the whole reply
		// text. Example: a parsed body of "" has length 0, so setBody receives jsonResult exactly
		// as received.
		if(resultObj.getBody()==null || resultObj.getBody().length()==0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	
	}

			
	/**
	 * 
	 * invoking alibaba.alsc.union.eleme.media.activity.coupon.send
	 * */
	public AlibabaAlscUnionElemeMediaActivityCouponSendResponse alibabaAlscUnionElemeMediaActivityCouponSend(AlibabaAlscUnionElemeMediaActivityCouponSendRequest request) throws IOException{

		AlibabaAlscUnionElemeMediaActivityCouponSendResponse resultObj=null;
		
		String jsonResult=client.execute("alibaba.alsc.union.eleme.media.activity.coupon.send",request.toMap(),request.toFileParamMap());
		if(TopSdkUtil.isBlank(jsonResult)){
			throw new IOException("response is empty");
		}
		resultObj=TopSdkUtil.parseResultJson(jsonResult,AlibabaAlscUnionElemeMediaActivityCouponSendResponse.class);
		// The fallback body is the same string the coupon send response was parsed from. A
		// body-less reply to alibaba.alsc.union.eleme.media.activity.coupon.send therefore carries
		// exactly the text received.
		if(resultObj.getBody()==null || resultObj.getBody().length()==0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	
	}

			
	/**
	 * 
	 * invoking taobao.tmc.user.get
	 * */
	public TaobaoTmcUserGetResponse taobaoTmcUserGet(TaobaoTmcUserGetRequest request) throws IOException{

		TaobaoTmcUserGetResponse resultObj=null;
		
		// taobao.tmc.user.get is sent through the session-less execute. taobao.tmc.user.permit
		// further down, by contrast, takes a session argument.
		String jsonResult=client.execute("taobao.tmc.user.get",request.toMap(),request.toFileParamMap());
		if(TopSdkUtil.isBlank(jsonResult)){
			throw new IOException("response is empty");
		}
		resultObj=TopSdkUtil.parseResultJson(jsonResult,TaobaoTmcUserGetResponse.class);
		if(resultObj.getBody()==null || resultObj.getBody().length()==0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	
	}

			
	/**
	 * 
	 * invoking alibaba.alsc.union.eleme.promotion.storepromotion.query
	 * */
	public AlibabaAlscUnionElemePromotionStorepromotionQueryResponse alibabaAlscUnionElemePromotionStorepromotionQuery(AlibabaAlscUnionElemePromotionStorepromotionQueryRequest request) throws IOException{

		AlibabaAlscUnionElemePromotionStorepromotionQueryResponse resultObj=null;
		
		// For alibaba.alsc.union.eleme.promotion.storepromotion.query, the request is read twice,
		// first for plain and then for file parameters. Java evaluates both before the remote call
		// starts.
		String jsonResult=client.execute("alibaba.alsc.union.eleme.promotion.storepromotion.query",request.toMap(),request.toFileParamMap());
		if(TopSdkUtil.isBlank(jsonResult)){
			throw new IOException("response is empty");
		}
		resultObj=TopSdkUtil.parseResultJson(jsonResult,AlibabaAlscUnionElemePromotionStorepromotionQueryResponse.class);
		if(resultObj.getBody()==null || resultObj.getBody().length()==0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	
	}

			
	/**
	 * 
	 * invoking alibaba.alsc.union.eleme.promotion.storepromotion.get
	 * */
	public AlibabaAlscUnionElemePromotionStorepromotionGetResponse alibabaAlscUnionElemePromotionStorepromotionGet(AlibabaAlscUnionElemePromotionStorepromotionGetRequest request) throws IOException{

		AlibabaAlscUnionElemePromotionStorepromotionGetResponse resultObj=null;
		
		String jsonResult=client.execute("alibaba.alsc.union.eleme.promotion.storepromotion.get",request.toMap(),request.toFileParamMap());
		if(TopSdkUtil.isBlank(jsonResult)){
			throw new IOException("response is empty");
		}
		resultObj=TopSdkUtil.parseResultJson(jsonResult,AlibabaAlscUnionElemePromotionStorepromotionGetResponse.class);
		// For storepromotion.get, a non-empty parsed body is kept as is. Only when that body is
		// null or has length 0 does the non-blank reply text take its place.
		if(resultObj.getBody()==null || resultObj.getBody().length()==0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	
	}

			
	/**
	 * 
	 * invoking alibaba.alsc.union.eleme.promotion.officialactivity.get
	 * */
	public AlibabaAlscUnionElemePromotionOfficialactivityGetResponse alibabaAlscUnionElemePromotionOfficialactivityGet(AlibabaAlscUnionElemePromotionOfficialactivityGetRequest request) throws IOException{

		AlibabaAlscUnionElemePromotionOfficialactivityGetResponse resultObj=null;
		
		// Apart from the method name and the two maps, this method adds nothing to the call to
		// alibaba.alsc.union.eleme.promotion.officialactivity.get. Anything else that goes out is
		// built by the client or carried in the maps.
		String jsonResult=client.execute("alibaba.alsc.union.eleme.promotion.officialactivity.get",request.toMap(),request.toFileParamMap());
		if(TopSdkUtil.isBlank(jsonResult)){
			throw new IOException("response is empty");
		}
		resultObj=TopSdkUtil.parseResultJson(jsonResult,AlibabaAlscUnionElemePromotionOfficialactivityGetResponse.class);
		if(resultObj.getBody()==null || resultObj.getBody().length()==0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	
	}

			
	/**
	 * 
	 * invoking alibaba.alsc.union.kbcpa.refund.order.get
	 * */
	public AlibabaAlscUnionKbcpaRefundOrderGetResponse alibabaAlscUnionKbcpaRefundOrderGet(AlibabaAlscUnionKbcpaRefundOrderGetRequest request) throws IOException{

		AlibabaAlscUnionKbcpaRefundOrderGetResponse resultObj=null;
		
		// kbcpa.refund.order.get follows the shared order of call, blank test, parse, body
		// fallback and return. The fallback cannot move before the parse, because until then there
		// is no object to set a body on.
		String jsonResult=client.execute("alibaba.alsc.union.kbcpa.refund.order.get",request.toMap(),request.toFileParamMap());
		if(TopSdkUtil.isBlank(jsonResult)){
			throw new IOException("response is empty");
		}
		resultObj=TopSdkUtil.parseResultJson(jsonResult,AlibabaAlscUnionKbcpaRefundOrderGetResponse.class);
		if(resultObj.getBody()==null || resultObj.getBody().length()==0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	
	}

			
	/**
	 * 
	 * invoking alibaba.alsc.union.kb.store.query
	 * */
	public AlibabaAlscUnionKbStoreQueryResponse alibabaAlscUnionKbStoreQuery(AlibabaAlscUnionKbStoreQueryRequest request) throws IOException{

		AlibabaAlscUnionKbStoreQueryResponse resultObj=null;
		
		// For alibaba.alsc.union.kb.store.query, the parse step below is reached only with text
		// that TopSdkUtil.isBlank judged not blank. Any other outcome leaves the method through
		// the IOException.
		String jsonResult=client.execute("alibaba.alsc.union.kb.store.query",request.toMap(),request.toFileParamMap());
		if(TopSdkUtil.isBlank(jsonResult)){
			throw new IOException("response is empty");
		}
		resultObj=TopSdkUtil.parseResultJson(jsonResult,AlibabaAlscUnionKbStoreQueryResponse.class);
		if(resultObj.getBody()==null || resultObj.getBody().length()==0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	
	}

			
	/**
	 * 
	 * invoking alibaba.alsc.union.kb.store.item.query
	 * */
	public AlibabaAlscUnionKbStoreItemQueryResponse alibabaAlscUnionKbStoreItemQuery(AlibabaAlscUnionKbStoreItemQueryRequest request) throws IOException{

		AlibabaAlscUnionKbStoreItemQueryResponse resultObj=null;
		
		// The store item query shares no state with the store query above. Each call builds its
		// own maps and response, and the only common input is the client field.
		String jsonResult=client.execute("alibaba.alsc.union.kb.store.item.query",request.toMap(),request.toFileParamMap());
		if(TopSdkUtil.isBlank(jsonResult)){
			throw new IOException("response is empty");
		}
		resultObj=TopSdkUtil.parseResultJson(jsonResult,AlibabaAlscUnionKbStoreItemQueryResponse.class);
		if(resultObj.getBody()==null || resultObj.getBody().length()==0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	
	}

			
	/**
	 * 
	 * invoking alibaba.alsc.union.kb.bbt.item.query
	 * */
	public AlibabaAlscUnionKbBbtItemQueryResponse alibabaAlscUnionKbBbtItemQuery(AlibabaAlscUnionKbBbtItemQueryRequest request) throws IOException{

		AlibabaAlscUnionKbBbtItemQueryResponse resultObj=null;
		
		// alibaba.alsc.union.kb.bbt.item.query is sent without a session, so the request's toMap
		// result supplies every ordinary parameter this method contributes.
		String jsonResult=client.execute("alibaba.alsc.union.kb.bbt.item.query",request.toMap(),request.toFileParamMap());
		if(TopSdkUtil.isBlank(jsonResult)){
			throw new IOException("response is empty");
		}
		resultObj=TopSdkUtil.parseResultJson(jsonResult,AlibabaAlscUnionKbBbtItemQueryResponse.class);
		if(resultObj.getBody()==null || resultObj.getBody().length()==0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	
	}

			
	/**
	 * 
	 * invoking alibaba.alsc.union.eleme.promotion.itempromotion.get
	 * */
	public AlibabaAlscUnionElemePromotionItempromotionGetResponse alibabaAlscUnionElemePromotionItempromotionGet(AlibabaAlscUnionElemePromotionItempromotionGetRequest request) throws IOException{

		AlibabaAlscUnionElemePromotionItempromotionGetResponse resultObj=null;
		
		// itempromotion.get and the itempromotion.query method below differ only in API name and
		// response class. The same request-to-response steps run for both.
		String jsonResult=client.execute("alibaba.alsc.union.eleme.promotion.itempromotion.get",request.toMap(),request.toFileParamMap());
		if(TopSdkUtil.isBlank(jsonResult)){
			throw new IOException("response is empty");
		}
		resultObj=TopSdkUtil.parseResultJson(jsonResult,AlibabaAlscUnionElemePromotionItempromotionGetResponse.class);
		if(resultObj.getBody()==null || resultObj.getBody().length()==0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	
	}

			
	/**
	 * 
	 * invoking alibaba.alsc.union.eleme.promotion.itempromotion.query
	 * */
	public AlibabaAlscUnionElemePromotionItempromotionQueryResponse alibabaAlscUnionElemePromotionItempromotionQuery(AlibabaAlscUnionElemePromotionItempromotionQueryRequest request) throws IOException{

		AlibabaAlscUnionElemePromotionItempromotionQueryResponse resultObj=null;
		
		String jsonResult=client.execute("alibaba.alsc.union.eleme.promotion.itempromotion.query",request.toMap(),request.toFileParamMap());
		if(TopSdkUtil.isBlank(jsonResult)){
			throw new IOException("response is empty");
		}
		// The parsed itempromotion query response is returned even when its own fields report a
		// failure. The only case turned into an exception here is a blank reply.
		resultObj=TopSdkUtil.parseResultJson(jsonResult,AlibabaAlscUnionElemePromotionItempromotionQueryResponse.class);
		if(resultObj.getBody()==null || resultObj.getBody().length()==0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	
	}

			
	/**
	 * 
	 * invoking alibaba.alsc.union.kbcpa.order.details.get
	 * */
	public AlibabaAlscUnionKbcpaOrderDetailsGetResponse alibabaAlscUnionKbcpaOrderDetailsGet(AlibabaAlscUnionKbcpaOrderDetailsGetRequest request) throws IOException{

		AlibabaAlscUnionKbcpaOrderDetailsGetResponse resultObj=null;
		
		// alibaba.alsc.union.kbcpa.order.details.get takes all its parameters from the request
		// object. This method has no paging or time arguments of its own, so any such values have
		// to be set on the request.
		String jsonResult=client.execute("alibaba.alsc.union.kbcpa.order.details.get",request.toMap(),request.toFileParamMap());
		if(TopSdkUtil.isBlank(jsonResult)){
			throw new IOException("response is empty");
		}
		resultObj=TopSdkUtil.parseResultJson(jsonResult,AlibabaAlscUnionKbcpaOrderDetailsGetResponse.class);
		if(resultObj.getBody()==null || resultObj.getBody().length()==0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	
	}

			
	/**
	 * 
	 * invoking alibaba.alsc.union.kb.item.detail.get
	 * */
	public AlibabaAlscUnionKbItemDetailGetResponse alibabaAlscUnionKbItemDetailGet(AlibabaAlscUnionKbItemDetailGetRequest request) throws IOException{

		AlibabaAlscUnionKbItemDetailGetResponse resultObj=null;
		
		// If toMap or toFileParamMap throws, execute is never called and nothing is sent for
		// alibaba.alsc.union.kb.item.detail.get.
		String jsonResult=client.execute("alibaba.alsc.union.kb.item.detail.get",request.toMap(),request.toFileParamMap());
		if(TopSdkUtil.isBlank(jsonResult)){
			throw new IOException("response is empty");
		}
		resultObj=TopSdkUtil.parseResultJson(jsonResult,AlibabaAlscUnionKbItemDetailGetResponse.class);
		if(resultObj.getBody()==null || resultObj.getBody().length()==0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	
	}

			
	/**
	 * 
	 * invoking alibaba.alsc.union.kb.item.store.relation.query
	 * */
	public AlibabaAlscUnionKbItemStoreRelationQueryResponse alibabaAlscUnionKbItemStoreRelationQuery(AlibabaAlscUnionKbItemStoreRelationQueryRequest request) throws IOException{

		AlibabaAlscUnionKbItemStoreRelationQueryResponse resultObj=null;
		
		String jsonResult=client.execute("alibaba.alsc.union.kb.item.store.relation.query",request.toMap(),request.toFileParamMap());
		if(TopSdkUtil.isBlank(jsonResult)){
			throw new IOException("response is empty");
		}
		resultObj=TopSdkUtil.parseResultJson(jsonResult,AlibabaAlscUnionKbItemStoreRelationQueryResponse.class);
		if(resultObj.getBody()==null || resultObj.getBody().length()==0){
			// The item store relation response keeps its parsed body whenever that body has at
			// least one character. Example: with a body of length 1 this line is skipped, and
			// jsonResult is not stored on the object.
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	
	}

			
	/**
	 * 
	 * invoking alibaba.alsc.union.kbcpx.positive.order.get
	 * */
	public AlibabaAlscUnionKbcpxPositiveOrderGetResponse alibabaAlscUnionKbcpxPositiveOrderGet(AlibabaAlscUnionKbcpxPositiveOrderGetRequest request) throws IOException{

		AlibabaAlscUnionKbcpxPositiveOrderGetResponse resultObj=null;
		
		// alibaba.alsc.union.kbcpx.positive.order.get takes no session and uses the three-argument
		// execute. The kbcpx refund and punish calls that follow do the same.
		String jsonResult=client.execute("alibaba.alsc.union.kbcpx.positive.order.get",request.toMap(),request.toFileParamMap());
		if(TopSdkUtil.isBlank(jsonResult)){
			throw new IOException("response is empty");
		}
		resultObj=TopSdkUtil.parseResultJson(jsonResult,AlibabaAlscUnionKbcpxPositiveOrderGetResponse.class);
		if(resultObj.getBody()==null || resultObj.getBody().length()==0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	
	}

			
	/**
	 * 
	 * invoking alibaba.alsc.union.kb.item.store.detail.get
	 * */
	public AlibabaAlscUnionKbItemStoreDetailGetResponse alibabaAlscUnionKbItemStoreDetailGet(AlibabaAlscUnionKbItemStoreDetailGetRequest request) throws IOException{

		AlibabaAlscUnionKbItemStoreDetailGetResponse resultObj=null;
		
		// jsonResult is local to each invocation of the item store detail call, so concurrent
		// calls on one instance keep separate reply texts and share only the client reference.
		String jsonResult=client.execute("alibaba.alsc.union.kb.item.store.detail.get",request.toMap(),request.toFileParamMap());
		if(TopSdkUtil.isBlank(jsonResult)){
			throw new IOException("response is empty");
		}
		resultObj=TopSdkUtil.parseResultJson(jsonResult,AlibabaAlscUnionKbItemStoreDetailGetResponse.class);
		if(resultObj.getBody()==null || resultObj.getBody().length()==0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	
	}

			
	/**
	 * 
	 * invoking alibaba.alsc.union.kbcpx.refund.order.get
	 * */
	public AlibabaAlscUnionKbcpxRefundOrderGetResponse alibabaAlscUnionKbcpxRefundOrderGet(AlibabaAlscUnionKbcpxRefundOrderGetRequest request) throws IOException{

		AlibabaAlscUnionKbcpxRefundOrderGetResponse resultObj=null;
		
		String jsonResult=client.execute("alibaba.alsc.union.kbcpx.refund.order.get",request.toMap(),request.toFileParamMap());
		if(TopSdkUtil.isBlank(jsonResult)){
			throw new IOException("response is empty");
		}
		resultObj=TopSdkUtil.parseResultJson(jsonResult,AlibabaAlscUnionKbcpxRefundOrderGetResponse.class);
		// For the kbcpx refund order response, a missing body is filled from the reply, so callers
		// can still read the raw text through getBody().
		if(resultObj.getBody()==null || resultObj.getBody().length()==0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	
	}

			
	/**
	 * 
	 * invoking alibaba.alsc.union.kbcpx.punish.order.get
	 * */
	public AlibabaAlscUnionKbcpxPunishOrderGetResponse alibabaAlscUnionKbcpxPunishOrderGet(AlibabaAlscUnionKbcpxPunishOrderGetRequest request) throws IOException{

		AlibabaAlscUnionKbcpxPunishOrderGetResponse resultObj=null;
		
		// alibaba.alsc.union.kbcpx.punish.order.get and alibaba.alsc.union.kbcpa.punish.order.get
		// are separate names. Calling the other method sends the other string and parses into the
		// other response class.
		String jsonResult=client.execute("alibaba.alsc.union.kbcpx.punish.order.get",request.toMap(),request.toFileParamMap());
		if(TopSdkUtil.isBlank(jsonResult)){
			throw new IOException("response is empty");
		}
		resultObj=TopSdkUtil.parseResultJson(jsonResult,AlibabaAlscUnionKbcpxPunishOrderGetResponse.class);
		if(resultObj.getBody()==null || resultObj.getBody().length()==0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	
	}

			
	/**
	 * 
	 * invoking alibaba.alsc.union.kb.bbt.item.detail.get
	 * */
	public AlibabaAlscUnionKbBbtItemDetailGetResponse alibabaAlscUnionKbBbtItemDetailGet(AlibabaAlscUnionKbBbtItemDetailGetRequest request) throws IOException{

		AlibabaAlscUnionKbBbtItemDetailGetResponse resultObj=null;
		
		// The bbt item detail call reads this.client on each invocation. getClient() returns that
		// same reference, so the object a caller sees there is the one used here.
		String jsonResult=client.execute("alibaba.alsc.union.kb.bbt.item.detail.get",request.toMap(),request.toFileParamMap());
		if(TopSdkUtil.isBlank(jsonResult)){
			throw new IOException("response is empty");
		}
		resultObj=TopSdkUtil.parseResultJson(jsonResult,AlibabaAlscUnionKbBbtItemDetailGetResponse.class);
		if(resultObj.getBody()==null || resultObj.getBody().length()==0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	
	}

			
	/**
	 * 
	 * invoking alibaba.alsc.union.kb.bbt.item.store.relation.query
	 * */
	public AlibabaAlscUnionKbBbtItemStoreRelationQueryResponse alibabaAlscUnionKbBbtItemStoreRelationQuery(AlibabaAlscUnionKbBbtItemStoreRelationQueryRequest request) throws IOException{

		AlibabaAlscUnionKbBbtItemStoreRelationQueryResponse resultObj=null;
		
		// For alibaba.alsc.union.kb.bbt.item.store.relation.query, both maps are evaluated left to
		// right before execute runs. An exception from toFileParamMap therefore still leaves
		// nothing sent.
		String jsonResult=client.execute("alibaba.alsc.union.kb.bbt.item.store.relation.query",request.toMap(),request.toFileParamMap());
		if(TopSdkUtil.isBlank(jsonResult)){
			throw new IOException("response is empty");
		}
		resultObj=TopSdkUtil.parseResultJson(jsonResult,AlibabaAlscUnionKbBbtItemStoreRelationQueryResponse.class);
		if(resultObj.getBody()==null || resultObj.getBody().length()==0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	
	}

			
	/**
	 * 
	 * invoking alibaba.alsc.union.kb.bbt.item.store.detail.get
	 * */
	public AlibabaAlscUnionKbBbtItemStoreDetailGetResponse alibabaAlscUnionKbBbtItemStoreDetailGet(AlibabaAlscUnionKbBbtItemStoreDetailGetRequest request) throws IOException{

		AlibabaAlscUnionKbBbtItemStoreDetailGetResponse resultObj=null;
		
		String jsonResult=client.execute("alibaba.alsc.union.kb.bbt.item.store.detail.get",request.toMap(),request.toFileParamMap());
		if(TopSdkUtil.isBlank(jsonResult)){
			throw new IOException("response is empty");
		}
		// Parsing into AlibabaAlscUnionKbBbtItemStoreDetailGetResponse happens only after the
		// blank test has passed, so this line never sees blank input.
		resultObj=TopSdkUtil.parseResultJson(jsonResult,AlibabaAlscUnionKbBbtItemStoreDetailGetResponse.class);
		if(resultObj.getBody()==null || resultObj.getBody().length()==0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	
	}

			
	/**
	 * 
	 * invoking alibaba.alsc.union.kb.item.query
	 * */
	public AlibabaAlscUnionKbItemQueryResponse alibabaAlscUnionKbItemQuery(AlibabaAlscUnionKbItemQueryRequest request) throws IOException{

		AlibabaAlscUnionKbItemQueryResponse resultObj=null;
		
		// alibaba.alsc.union.kb.item.query takes only the request argument. The returned object is
		// the sole result, and nothing about the call is recorded on this instance.
		String jsonResult=client.execute("alibaba.alsc.union.kb.item.query",request.toMap(),request.toFileParamMap());
		if(TopSdkUtil.isBlank(jsonResult)){
			throw new IOException("response is empty");
		}
		resultObj=TopSdkUtil.parseResultJson(jsonResult,AlibabaAlscUnionKbItemQueryResponse.class);
		if(resultObj.getBody()==null || resultObj.getBody().length()==0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	
	}

			
	/**
	 * 
	 * invoking alibaba.alsc.union.kb.order.pay
	 * */
	public AlibabaAlscUnionKbOrderPayResponse alibabaAlscUnionKbOrderPay(AlibabaAlscUnionKbOrderPayRequest request) throws IOException{

		AlibabaAlscUnionKbOrderPayResponse resultObj=null;
		
		// alibaba.alsc.union.kb.order.pay is issued once per invocation. No try block or retry
		// surrounds it, so any exception from execute reaches the caller unchanged.
		String jsonResult=client.execute("alibaba.alsc.union.kb.order.pay",request.toMap(),request.toFileParamMap());
		if(TopSdkUtil.isBlank(jsonResult)){
			throw new IOException("response is empty");
		}
		resultObj=TopSdkUtil.parseResultJson(jsonResult,AlibabaAlscUnionKbOrderPayResponse.class);
		if(resultObj.getBody()==null || resultObj.getBody().length()==0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	
	}

			
	/**
	 * 
	 * invoking alibaba.alsc.union.eleme.storepromotion.reviewbwc.stock.lock
	 * */
	public AlibabaAlscUnionElemeStorepromotionReviewbwcStockLockResponse alibabaAlscUnionElemeStorepromotionReviewbwcStockLock(AlibabaAlscUnionElemeStorepromotionReviewbwcStockLockRequest request) throws IOException{

		AlibabaAlscUnionElemeStorepromotionReviewbwcStockLockResponse resultObj=null;
		
		// The reviewbwc stock lock method and the stock release method below are independent. This
		// class neither pairs them nor keeps anything between calls, so the caller has to hold
		// whatever links a lock to its release.
		String jsonResult=client.execute("alibaba.alsc.union.eleme.storepromotion.reviewbwc.stock.lock",request.toMap(),request.toFileParamMap());
		if(TopSdkUtil.isBlank(jsonResult)){
			throw new IOException("response is empty");
		}
		resultObj=TopSdkUtil.parseResultJson(jsonResult,AlibabaAlscUnionElemeStorepromotionReviewbwcStockLockResponse.class);
		if(resultObj.getBody()==null || resultObj.getBody().length()==0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	
	}

			
	/**
	 * 
	 * invoking alibaba.alsc.union.eleme.storepromotion.reviewbwc.stock.release
	 * */
	public AlibabaAlscUnionElemeStorepromotionReviewbwcStockReleaseResponse alibabaAlscUnionElemeStorepromotionReviewbwcStockRelease(AlibabaAlscUnionElemeStorepromotionReviewbwcStockReleaseRequest request) throws IOException{

		AlibabaAlscUnionElemeStorepromotionReviewbwcStockReleaseResponse resultObj=null;
		
		String jsonResult=client.execute("alibaba.alsc.union.eleme.storepromotion.reviewbwc.stock.release",request.toMap(),request.toFileParamMap());
		if(TopSdkUtil.isBlank(jsonResult)){
			throw new IOException("response is empty");
		}
		// The release response is parsed and returned in the same way as the lock response. A
		// non-blank reply is not turned into an exception here.
		resultObj=TopSdkUtil.parseResultJson(jsonResult,AlibabaAlscUnionElemeStorepromotionReviewbwcStockReleaseResponse.class);
		if(resultObj.getBody()==null || resultObj.getBody().length()==0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	
	}

			
	/**
	 * 
	 * invoking alibaba.alsc.union.eleme.storepromotion.reviewbwc.query
	 * */
	public AlibabaAlscUnionElemeStorepromotionReviewbwcQueryResponse alibabaAlscUnionElemeStorepromotionReviewbwcQuery(AlibabaAlscUnionElemeStorepromotionReviewbwcQueryRequest request) throws IOException{

		AlibabaAlscUnionElemeStorepromotionReviewbwcQueryResponse resultObj=null;
		
		// alibaba.alsc.union.eleme.storepromotion.reviewbwc.query takes no session, so every value
		// it sends comes from the request's two maps.
		String jsonResult=client.execute("alibaba.alsc.union.eleme.storepromotion.reviewbwc.query",request.toMap(),request.toFileParamMap());
		if(TopSdkUtil.isBlank(jsonResult)){
			throw new IOException("response is empty");
		}
		resultObj=TopSdkUtil.parseResultJson(jsonResult,AlibabaAlscUnionElemeStorepromotionReviewbwcQueryResponse.class);
		if(resultObj.getBody()==null || resultObj.getBody().length()==0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	
	}

			
	/**
	 * 
	 * invoking alibaba.alsc.union.eleme.storepromotion.reviewbwc.detail.get
	 * */
	public AlibabaAlscUnionElemeStorepromotionReviewbwcDetailGetResponse alibabaAlscUnionElemeStorepromotionReviewbwcDetailGet(AlibabaAlscUnionElemeStorepromotionReviewbwcDetailGetRequest request) throws IOException{

		AlibabaAlscUnionElemeStorepromotionReviewbwcDetailGetResponse resultObj=null;
		
		String jsonResult=client.execute("alibaba.alsc.union.eleme.storepromotion.reviewbwc.detail.get",request.toMap(),request.toFileParamMap());
		if(TopSdkUtil.isBlank(jsonResult)){
			throw new IOException("response is empty");
		}
		resultObj=TopSdkUtil.parseResultJson(jsonResult,AlibabaAlscUnionElemeStorepromotionReviewbwcDetailGetResponse.class);
		// For the reviewbwc detail response, a body of zero length triggers the fallback just as a
		// null body does. Example: when getBody() returns "", its length is 0, so
		// setBody(jsonResult) runs.
		if(resultObj.getBody()==null || resultObj.getBody().length()==0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	
	}

			
	/**
	 * 
	 * invoking taobao.tmc.message.produce
	 * */
	public TaobaoTmcMessageProduceResponse taobaoTmcMessageProduce(TaobaoTmcMessageProduceRequest request) throws IOException{

		TaobaoTmcMessageProduceResponse resultObj=null;
		
		// taobao.tmc.message.produce goes through the three-argument execute, so no session goes
		// with it, unlike taobao.tmc.user.permit.
		String jsonResult=client.execute("taobao.tmc.message.produce",request.toMap(),request.toFileParamMap());
		if(TopSdkUtil.isBlank(jsonResult)){
			throw new IOException("response is empty");
		}
		resultObj=TopSdkUtil.parseResultJson(jsonResult,TaobaoTmcMessageProduceResponse.class);
		if(resultObj.getBody()==null || resultObj.getBody().length()==0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	
	}

			
	/**
	 * 
	 * invoking alibaba.alsc.union.kb.item.promotion.share.create
	 * */
	public AlibabaAlscUnionKbItemPromotionShareCreateResponse alibabaAlscUnionKbItemPromotionShareCreate(AlibabaAlscUnionKbItemPromotionShareCreateRequest request) throws IOException{

		AlibabaAlscUnionKbItemPromotionShareCreateResponse resultObj=null;
		
		// For alibaba.alsc.union.kb.item.promotion.share.create, request fields become parameters
		// only through toMap and toFileParamMap. Fields those methods leave out are not sent.
		String jsonResult=client.execute("alibaba.alsc.union.kb.item.promotion.share.create",request.toMap(),request.toFileParamMap());
		if(TopSdkUtil.isBlank(jsonResult)){
			throw new IOException("response is empty");
		}
		resultObj=TopSdkUtil.parseResultJson(jsonResult,AlibabaAlscUnionKbItemPromotionShareCreateResponse.class);
		if(resultObj.getBody()==null || resultObj.getBody().length()==0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	
	}

			
	/**
	 * 
	 * invoking taobao.tmc.user.cancel
	 * */
	public TaobaoTmcUserCancelResponse taobaoTmcUserCancel(TaobaoTmcUserCancelRequest request) throws IOException{

		TaobaoTmcUserCancelResponse resultObj=null;
		
		// taobao.tmc.user.cancel takes no session here, even though it sits next to the permit
		// method, which does. Callers cannot add a session through this signature.
		String jsonResult=client.execute("taobao.tmc.user.cancel",request.toMap(),request.toFileParamMap());
		if(TopSdkUtil.isBlank(jsonResult)){
			throw new IOException("response is empty");
		}
		resultObj=TopSdkUtil.parseResultJson(jsonResult,TaobaoTmcUserCancelResponse.class);
		if(resultObj.getBody()==null || resultObj.getBody().length()==0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	
	}

			
	/**
	 * 
	 * invoking taobao.tmc.user.permit
	 * */
	public TaobaoTmcUserPermitResponse taobaoTmcUserPermit(TaobaoTmcUserPermitRequest request, String session) throws IOException{

		TaobaoTmcUserPermitResponse resultObj=null;
		
		// The session goes through the four-argument execute, as in the other session calls.
		String jsonResult=client.execute("taobao.tmc.user.permit",request.toMap(),request.toFileParamMap(),session);
		// After the session call returns, the reply is handled exactly as in the session-less
		// methods. The session plays no part in the blank test or the body fallback.
		if(TopSdkUtil.isBlank(jsonResult)){
			throw new IOException("response is empty");
		}
		resultObj=TopSdkUtil.parseResultJson(jsonResult,TaobaoTmcUserPermitResponse.class);
		if(resultObj.getBody()==null || resultObj.getBody().length()==0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	
	}

			
	/**
	 * 
	 * invoking alibaba.alsc.union.kb.order.create
	 * */
	public AlibabaAlscUnionKbOrderCreateResponse alibabaAlscUnionKbOrderCreate(AlibabaAlscUnionKbOrderCreateRequest request) throws IOException{

		AlibabaAlscUnionKbOrderCreateResponse resultObj=null;
		
		// alibaba.alsc.union.kb.order.create sends whatever the request holds. This method does
		// not check that any field is set, so missing values can only be reported by the client or
		// the remote side.
		String jsonResult=client.execute("alibaba.alsc.union.kb.order.create",request.toMap(),request.toFileParamMap());
		if(TopSdkUtil.isBlank(jsonResult)){
			throw new IOException("response is empty");
		}
		resultObj=TopSdkUtil.parseResultJson(jsonResult,AlibabaAlscUnionKbOrderCreateResponse.class);
		if(resultObj.getBody()==null || resultObj.getBody().length()==0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	
	}

			
	/**
	 * 
	 * invoking alibaba.alsc.union.kb.order.query
	 * */
	public AlibabaAlscUnionKbOrderQueryResponse alibabaAlscUnionKbOrderQuery(AlibabaAlscUnionKbOrderQueryRequest request) throws IOException{

		AlibabaAlscUnionKbOrderQueryResponse resultObj=null;
		
		String jsonResult=client.execute("alibaba.alsc.union.kb.order.query",request.toMap(),request.toFileParamMap());
		if(TopSdkUtil.isBlank(jsonResult)){
			throw new IOException("response is empty");
		}
		// An order query reply that parses to an object with an empty body is still returned
		// normally, carrying the raw text as its body. Only a blank string ends the call with an
		// exception.
		resultObj=TopSdkUtil.parseResultJson(jsonResult,AlibabaAlscUnionKbOrderQueryResponse.class);
		if(resultObj.getBody()==null || resultObj.getBody().length()==0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	
	}

			
	/**
	 * 
	 * invoking alibaba.alsc.union.kb.order.refund
	 * */
	public AlibabaAlscUnionKbOrderRefundResponse alibabaAlscUnionKbOrderRefund(AlibabaAlscUnionKbOrderRefundRequest request) throws IOException{

		AlibabaAlscUnionKbOrderRefundResponse resultObj=null;
		
		// alibaba.alsc.union.kb.order.refund is sent through the three-argument execute without a
		// session, in the same way as the order pay and order create methods.
		String jsonResult=client.execute("alibaba.alsc.union.kb.order.refund",request.toMap(),request.toFileParamMap());
		if(TopSdkUtil.isBlank(jsonResult)){
			throw new IOException("response is empty");
		}
		resultObj=TopSdkUtil.parseResultJson(jsonResult,AlibabaAlscUnionKbOrderRefundResponse.class);
		if(resultObj.getBody()==null || resultObj.getBody().length()==0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	
	}

			
	/**
	 * 
	 * invoking alibaba.alsc.union.promotion.link.analyze
	 * */
	public AlibabaAlscUnionPromotionLinkAnalyzeResponse alibabaAlscUnionPromotionLinkAnalyze(AlibabaAlscUnionPromotionLinkAnalyzeRequest request) throws IOException{

		AlibabaAlscUnionPromotionLinkAnalyzeResponse resultObj=null;
		
		// alibaba.alsc.union.promotion.link.analyze takes its input only through the request. The
		// reply stays in jsonResult so the fallback below can reuse it.
		String jsonResult=client.execute("alibaba.alsc.union.promotion.link.analyze",request.toMap(),request.toFileParamMap());
		if(TopSdkUtil.isBlank(jsonResult)){
			throw new IOException("response is empty");
		}
		resultObj=TopSdkUtil.parseResultJson(jsonResult,AlibabaAlscUnionPromotionLinkAnalyzeResponse.class);
		if(resultObj.getBody()==null || resultObj.getBody().length()==0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	
	}
	
	
	/**
	 * Calls taobao.sellercenter.subusers.get through the four-argument execute with the caller's
	 * session. The blank test, parse and body fallback are written more compactly but run as in
	 * the methods above. The session is passed on as given, with no check here, even when it is
	 * null.
	 */
	public TaobaoSellercenterSubusersGetResponse taobaoSellercenterSubusersGet(TaobaoSellercenterSubusersGetRequest request,String session) throws IOException {
		String jsonResult = this.client.execute("taobao.sellercenter.subusers.get",request.toMap(),request.toFileParamMap(),session);
		// The one-line if throws before resultObj is declared, so for a blank reply no response
		// variable is ever created.
		if(TopSdkUtil.isBlank(jsonResult)) throw new IOException("response is empty");
		TaobaoSellercenterSubusersGetResponse resultObj = TopSdkUtil.parseResultJson(jsonResult,TaobaoSellercenterSubusersGetResponse.class);
		if(resultObj.getBody() == null || resultObj.getBody().length() == 0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	}

	/**
	 * taobao.subusers.page and taobao.sellercenter.subusers.page are separate methods with
	 * separate names and response types. For this one, the session is forwarded unchanged as the
	 * fourth execute argument.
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
	 * Sends taobao.sellercenter.user.permissions.get with the session as the fourth execute
	 * argument. The reply comes back only inside the parsed response, or as its raw body when the
	 * parsed body is empty.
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
	 * taobao.content.media.upload.get takes a session, while taobao.content.media.upload.secret
	 * just below is called without one. Calling the wrong method changes whether a session is
	 * sent.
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
	 * alibaba.item.edit.fastupdate is sent with the caller's session. The request maps are built
	 * first, then execute runs, then the reply is checked, parsed and given its body fallback, in
	 * that order.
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
	 * Sends taobao.content.media.upload.secret through the three-argument execute. This method has
	 * no session parameter, so no session value is passed, but a blank reply still ends in the
	 * IOException.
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
	 * taobao.content.media.upload.pub takes a session. Whatever the request returns from
	 * toFileParamMap reaches execute as the third argument, just as in every other method.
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
	 * taobao.items.onsale.get uses the session and the request's maps as its only inputs. Each
	 * invocation makes exactly one remote call, and any repetition for further results is up to
	 * the caller.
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
	 * taobao.item.sku.get and the taobao.item.skus.get method below use distinct names. Both
	 * forward the session, and each parses into its own response class.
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
	 * Sends taobao.appstore.subscribe.get without a session through the three-argument execute.
	 * The rest of the flow matches the methods that take a session.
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
	 * For taobao.item.skus.get, a reply whose parsed body is missing is returned with the full raw
	 * text as its body. Example: a null body makes the || test true at its first operand, so
	 * setBody runs.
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
	 * taobao.item.seller.get forwards the session as the last execute argument. The method keeps
	 * no copy of it, so each call has to be given the session again.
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
	 * For taobao.items.seller.list.get, exceptions from toMap, toFileParamMap, execute or
	 * parseResultJson are not caught here and reach the caller unchanged.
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
	 * taobao.sellercenter.subuser.permissions.roles.get needs the session argument. Apart from
	 * that, it follows the shared call, blank check, parse and fallback steps.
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
	 * taobao.sellercenter.roles.get and taobao.sellercenter.role.add both take a session. This
	 * read call stores nothing, so its results reach role.add only if the caller passes them on.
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
	 * taobao.shopcats.list.get has no session parameter and goes through the three-argument
	 * execute. taobao.sellercats.list.get just below, by contrast, passes one.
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
	 * taobao.sellercats.list.get forwards the session. A blank reply throws before parsing, and a
	 * parsed reply with an empty body is given the raw text.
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
	 * taobao.sellercenter.role.add is sent once with the session and is not retried. Any non-blank
	 * reply that comes back, including one describing an error, is parsed and returned.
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
	 * taobao.vas.subscribe.get uses the three-argument execute, so no session is sent. The
	 * request's two maps are the whole input this method supplies.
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
	 * taobao.vas.order.search takes no session, like the subscribe query above. The one-line if
	 * throws the IOException before any response variable exists.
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
	 * taobao.vas.subsc.search has no session parameter and uses the three-argument execute. The
	 * returned object is the parsed reply, with its body replaced by the raw text only when that
	 * body is null or of length zero.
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
	 * taobao.fuwu.scores.get is sent without a session. The name string alone selects the remote
	 * operation for this call, so it has to be kept exactly as written.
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
	 * taobao.user.seller.get passes the session through. The parsed TaobaoUserSellerGetResponse is
	 * the only output, and nothing is cached on this instance for later calls.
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
	 * taobao.picture.category.get forwards the session. This method and the other picture methods
	 * below share no state except the client, so they can be called in any order.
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
	 * taobao.fuwu.sale.link.gen takes only the request and uses the three-argument execute, so no
	 * session value reaches the client from this method.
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
	 * taobao.picture.get passes the session as the fourth execute argument. A null or empty parsed
	 * body is replaced by the raw reply; for example, a body of length 0 becomes the entire
	 * non-blank reply text.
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
	 * taobao.picture.upload hands the request's file parameter map to execute along with the
	 * session. What counts as a file part is decided by the request's toFileParamMap, not by this
	 * method.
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
	 * taobao.kfc.keyword.search passes the session. The request maps are built left to right
	 * before the call, so the plain map is produced first.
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
	 * taobao.content.video.publishx is sent once per call with the session. The response is
	 * returned whether or not its content reports success, so callers have to inspect it.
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
	 * taobao.subusers.info.query forwards the session. A blank reply becomes an IOException with
	 * the message response is empty rather than an empty response object.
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
	 * taobao.picture.category.update uses the session. A null request throws a
	 * NullPointerException at request.toMap() before the client is contacted.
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
	 * taobao.picture.replace sends the request's file map along with the session. Apart from the
	 * API name, the method adds no parameters of its own.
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
	 * taobao.content.video.info.list passes the session. The parsed
	 * TaobaoContentVideoInfoListResponse keeps its own body whenever that body has any characters.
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
	 * taobao.picture.update takes a session and is not retried on failure. With no catch around
	 * execute, any exception it throws propagates to the caller.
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
	 * taobao.itemcats.authorize.get forwards the session. The class literal given to
	 * parseResultJson decides which response type is built from the reply.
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
	 * taobao.items.inventory.get passes the session. Each call makes a single remote request, and
	 * repeating it for further results is up to the caller.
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
	 * taobao.picture.userinfo.get sends the session. If the client has been set to null through
	 * setClient, this method fails with a NullPointerException at execute.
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
	 * taobao.skus.custom.get forwards the session. Both request maps are computed before execute,
	 * so an exception in either means nothing is sent.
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
	 * taobao.picture.isreferenced.get passes the session. A non-blank reply is parsed and returned
	 * without inspection, so a failure reported by the server shows up only in the response's
	 * contents.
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
	 * taobao.subusers.get forwards the session and differs from taobao.sellercenter.subusers.get
	 * only in API name and response type.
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
	 * taobao.subuser.fullinfo.get sends the session. When the parsed body has length 0, for
	 * example an empty string, setBody stores the full reply so its text is still reachable.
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
	 * taobao.subuser.departments.get passes the session. Nothing from earlier subuser calls is
	 * reused; every input comes from this request.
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
	 * taobao.subuser.dutys.get forwards the session. The name is passed exactly as written, and
	 * the reply is parsed into TaobaoSubuserDutysGetResponse.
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
	 * taobao.subuser.info.update sends the session and the request's maps once. Nothing is read
	 * back here, so any check of the result has to be a separate call.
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
	 * alibaba.item.edit.schema.get and the alibaba.item.edit.submit method below are independent.
	 * This class does not carry the schema reply into the submit request; the caller has to do
	 * that.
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
	 * alibaba.item.edit.submit forwards the session. The reply is checked for blankness, parsed,
	 * and given the raw text as its body when its own body is null or empty.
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
	 * taobao.picture.category.add passes the session and is sent once. Its non-blank reply is
	 * returned whatever that reply reports.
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
	 * taobao.sellercenter.subusers.page forwards the session. Each call issues one request, and
	 * the caller repeats it with a changed request for further results.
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
	 * taobao.picture.pictures.get passes the session. It and the taobao.picture.pictures.count
	 * method below take the same kind of arguments but parse into different response classes.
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
	 * taobao.picture.pictures.count forwards the session. A blank reply throws IOException;
	 * otherwise the parsed response is returned with the body fallback applied.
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
	 * Replaces the client used by every call method from the next call on. The value is stored
	 * without checks, so setting null makes later calls fail with a NullPointerException at
	 * execute.
	 */
	public void setClient(TopApiClient client){
		this.client=client;
	}
	
	/**
	 * Returns the same client reference the call methods use, not a copy, so changes made to that
	 * object affect this instance's later calls.
	 */
	public TopApiClient getClient(){
		return this.client;
	}

 }
