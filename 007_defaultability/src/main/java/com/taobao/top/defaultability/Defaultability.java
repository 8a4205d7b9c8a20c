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

import java.io.IOException;

/**
 * Thin facade with one method per remote API. Every method follows the same fixed order: send the
 * API name with request.toMap() and request.toFileParamMap(), throw IOException on a blank reply,
 * parse the reply into that API's own response class, and store the raw reply as the body when the
 * parsed body is null or empty. A new API method should copy these steps in this order, because
 * the later steps assume the earlier checks have passed.
 */
public class Defaultability{
	

	/**
	 * Not final. Each method reads this field only at its execute call, so a client set through
	 * setClient applies to every call that starts afterwards.
	 */
	private TopApiClient client;
	
	/**
	 * The client is stored as given, with no null check. A null client shows up only as a
	 * NullPointerException on the first API call.
	 */
	public Defaultability(TopApiClient client){
		this.client=client;
	}

			
	/**
	 * 
	 * invoking alibaba.alsc.union.kb.bbt.item.promotion.filter.list
	 * */
	public AlibabaAlscUnionKbBbtItemPromotionFilterListResponse alibabaAlscUnionKbBbtItemPromotionFilterList(AlibabaAlscUnionKbBbtItemPromotionFilterListRequest request) throws IOException{

		AlibabaAlscUnionKbBbtItemPromotionFilterListResponse resultObj=null;
		
		// The API name string selects the remote call and must stay matched with the response
		// class parsed below. A null request fails here with a NullPointerException before
		// anything is sent.
		String jsonResult=client.execute("alibaba.alsc.union.kb.bbt.item.promotion.filter.list",request.toMap(),request.toFileParamMap());
		// Runs before parsing so a null or blank reply never reaches the parser. It surfaces
		// instead as an IOException with a fixed message that does not say which API was called.
		if(TopSdkUtil.isBlank(jsonResult)){
			throw new IOException("response is empty");
		}
		// The response class is passed in explicitly. If a method is copied as a template and this
		// class literal is left unchanged, one API's reply is parsed into another API's type, and
		// nothing fails at compile time.
		resultObj=TopSdkUtil.parseResultJson(jsonResult,AlibabaAlscUnionKbBbtItemPromotionFilterListResponse.class);
		// When parsing leaves no body, the raw reply text is stored as the body so it is not lost.
		// The check above has already shown that this text is non-blank, so the fallback never
		// stores an empty string.
		if(resultObj.getBody()==null || resultObj.getBody().length()==0){
			resultObj.setBody(jsonResult);
		}
		// In this method, only a blank reply raises an exception. Any other reply text is parsed
		// and returned whatever its content.
		return resultObj;
	
	}

			
	/**
	 * 
	 * invoking alibaba.alsc.union.kb.item.promotion.filter.list
	 * */
	public AlibabaAlscUnionKbItemPromotionFilterListResponse alibabaAlscUnionKbItemPromotionFilterList(AlibabaAlscUnionKbItemPromotionFilterListRequest request) throws IOException{

		// Same steps as the bbt filter list call. Only the API name and response class differ, and
		// both must change together.
		AlibabaAlscUnionKbItemPromotionFilterListResponse resultObj=null;
		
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

		// A read call that uses the same send, check, parse and fallback steps as the rest of the
		// class.
		AlibabaAlscUnionMediaZoneGetResponse resultObj=null;
		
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

		// The name is a prefix of the filter list and share create APIs. Match the full string
		// exactly, not just its start.
		AlibabaAlscUnionKbItemPromotionResponse resultObj=null;
		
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

		// The API name string keeps its spelling "attrbute" and must be sent exactly so. The
		// method and class names use the same spelling.
		AlibabaAlscUnionElemeToolOrderAttrbuteCheckResponse resultObj=null;
		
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

		// Handled like every other call here: whatever the reply contains is only parsed, never
		// transformed in this class.
		AlibabaAlscUnionKbCommonEncryptResponse resultObj=null;
		
		String jsonResult=client.execute("alibaba.alsc.union.kb.common.encrypt",request.toMap(),request.toFileParamMap());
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

		// A write call with the same steps as the reads. This class does not retry it, so a repeat
		// comes only from the caller.
		AlibabaAlscUnionMediaZoneAddResponse resultObj=null;
		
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

		// The name differs from the itempromotion get and query calls only by its trailing
		// segments. Keep the string and response class matched.
		AlibabaAlscUnionElemePromotionItempromotionStoreQueryResponse resultObj=null;
		
		String jsonResult=client.execute("alibaba.alsc.union.eleme.promotion.itempromotion.store.query",request.toMap(),request.toFileParamMap());
		if(TopSdkUtil.isBlank(jsonResult)){
			throw new IOException("response is empty");
		}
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

		// The name differs from the kbcpx punish call by one letter. The string and response class
		// must name the same family.
		AlibabaAlscUnionKbcpaPunishOrderGetResponse resultObj=null;
		
		String jsonResult=client.execute("alibaba.alsc.union.kbcpa.punish.order.get",request.toMap(),request.toFileParamMap());
		if(TopSdkUtil.isBlank(jsonResult)){
			throw new IOException("response is empty");
		}
		resultObj=TopSdkUtil.parseResultJson(jsonResult,AlibabaAlscUnionKbcpaPunishOrderGetResponse.class);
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

		// A write call with the same steps and no retry here. A blank reply throws even if the
		// server acted on the request.
		AlibabaAlscUnionElemeMediaActivityCouponSendResponse resultObj=null;
		
		String jsonResult=client.execute("alibaba.alsc.union.eleme.media.activity.coupon.send",request.toMap(),request.toFileParamMap());
		if(TopSdkUtil.isBlank(jsonResult)){
			throw new IOException("response is empty");
		}
		resultObj=TopSdkUtil.parseResultJson(jsonResult,AlibabaAlscUnionElemeMediaActivityCouponSendResponse.class);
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

		// Sent without a session, unlike taobaoTmcUserPermit, which takes one explicitly.
		TaobaoTmcUserGetResponse resultObj=null;
		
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

		// Query counterpart of storepromotion get. The two share steps but parse into different
		// response classes.
		AlibabaAlscUnionElemePromotionStorepromotionQueryResponse resultObj=null;
		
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

		// Get counterpart of storepromotion query. Its response class must not be swapped with the
		// query's class.
		AlibabaAlscUnionElemePromotionStorepromotionGetResponse resultObj=null;
		
		String jsonResult=client.execute("alibaba.alsc.union.eleme.promotion.storepromotion.get",request.toMap(),request.toFileParamMap());
		if(TopSdkUtil.isBlank(jsonResult)){
			throw new IOException("response is empty");
		}
		resultObj=TopSdkUtil.parseResultJson(jsonResult,AlibabaAlscUnionElemePromotionStorepromotionGetResponse.class);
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

		// Same steps as the other eleme promotion reads.
		AlibabaAlscUnionElemePromotionOfficialactivityGetResponse resultObj=null;
		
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

		// The kbcpa refund call. It differs from the kbcpx refund call by one letter in both the
		// string and the class.
		AlibabaAlscUnionKbcpaRefundOrderGetResponse resultObj=null;
		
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

		// Store-level query, separate from the store item query below. Each has its own response
		// class.
		AlibabaAlscUnionKbStoreQueryResponse resultObj=null;
		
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

		// Same steps as the store query above, with its own API name and response class.
		AlibabaAlscUnionKbStoreItemQueryResponse resultObj=null;
		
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

		// The bbt counterpart of the kb item query. The names differ only by the bbt segment.
		AlibabaAlscUnionKbBbtItemQueryResponse resultObj=null;
		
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

		// Get counterpart of itempromotion query. The string and class must both say get.
		AlibabaAlscUnionElemePromotionItempromotionGetResponse resultObj=null;
		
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

		// Query counterpart of itempromotion get. The string and class must both say query.
		AlibabaAlscUnionElemePromotionItempromotionQueryResponse resultObj=null;
		
		String jsonResult=client.execute("alibaba.alsc.union.eleme.promotion.itempromotion.query",request.toMap(),request.toFileParamMap());
		if(TopSdkUtil.isBlank(jsonResult)){
			throw new IOException("response is empty");
		}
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

		// The only order details call in the kbcpa family here. It follows the same fixed steps.
		AlibabaAlscUnionKbcpaOrderDetailsGetResponse resultObj=null;
		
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

		// The non-bbt item detail call. Its bbt counterpart is a separate method with its own
		// class.
		AlibabaAlscUnionKbItemDetailGetResponse resultObj=null;
		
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

		// The non-bbt store relation query, separate from the bbt one.
		AlibabaAlscUnionKbItemStoreRelationQueryResponse resultObj=null;
		
		String jsonResult=client.execute("alibaba.alsc.union.kb.item.store.relation.query",request.toMap(),request.toFileParamMap());
		if(TopSdkUtil.isBlank(jsonResult)){
			throw new IOException("response is empty");
		}
		resultObj=TopSdkUtil.parseResultJson(jsonResult,AlibabaAlscUnionKbItemStoreRelationQueryResponse.class);
		if(resultObj.getBody()==null || resultObj.getBody().length()==0){
			resultObj.setBody(jsonResult);
		}
		return resultObj;
	
	}

			
	/**
	 * 
	 * invoking alibaba.alsc.union.kbcpx.positive.order.get
	 * */
	public AlibabaAlscUnionKbcpxPositiveOrderGetResponse alibabaAlscUnionKbcpxPositiveOrderGet(AlibabaAlscUnionKbcpxPositiveOrderGetRequest request) throws IOException{

		// The kbcpx positive order call. It has no kbcpa counterpart in this class.
		AlibabaAlscUnionKbcpxPositiveOrderGetResponse resultObj=null;
		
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

		// The non-bbt store detail call, separate from the bbt one.
		AlibabaAlscUnionKbItemStoreDetailGetResponse resultObj=null;
		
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

		// The kbcpx refund call. It differs from the kbcpa refund call by one letter.
		AlibabaAlscUnionKbcpxRefundOrderGetResponse resultObj=null;
		
		String jsonResult=client.execute("alibaba.alsc.union.kbcpx.refund.order.get",request.toMap(),request.toFileParamMap());
		if(TopSdkUtil.isBlank(jsonResult)){
			throw new IOException("response is empty");
		}
		resultObj=TopSdkUtil.parseResultJson(jsonResult,AlibabaAlscUnionKbcpxRefundOrderGetResponse.class);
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

		// The kbcpx punish call. It differs from the kbcpa punish call by one letter.
		AlibabaAlscUnionKbcpxPunishOrderGetResponse resultObj=null;
		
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

		// The bbt item detail call, separate from the non-bbt one.
		AlibabaAlscUnionKbBbtItemDetailGetResponse resultObj=null;
		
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

		// The bbt store relation query, separate from the non-bbt one.
		AlibabaAlscUnionKbBbtItemStoreRelationQueryResponse resultObj=null;
		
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

		// The bbt store detail call, separate from the non-bbt one.
		AlibabaAlscUnionKbBbtItemStoreDetailGetResponse resultObj=null;
		
		String jsonResult=client.execute("alibaba.alsc.union.kb.bbt.item.store.detail.get",request.toMap(),request.toFileParamMap());
		if(TopSdkUtil.isBlank(jsonResult)){
			throw new IOException("response is empty");
		}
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

		// The non-bbt item query, separate from the bbt one.
		AlibabaAlscUnionKbItemQueryResponse resultObj=null;
		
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

		// A write call. This class keeps no state between it and order create or query, so the
		// caller must link them.
		AlibabaAlscUnionKbOrderPayResponse resultObj=null;
		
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

		// Independent of the stock release call. This class keeps no state between the two, so
		// pairing a lock with a release is left to the caller.
		AlibabaAlscUnionElemeStorepromotionReviewbwcStockLockResponse resultObj=null;
		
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

		// Independent of the stock lock call. Nothing here records which lock, if any, this call
		// answers.
		AlibabaAlscUnionElemeStorepromotionReviewbwcStockReleaseResponse resultObj=null;
		
		String jsonResult=client.execute("alibaba.alsc.union.eleme.storepromotion.reviewbwc.stock.release",request.toMap(),request.toFileParamMap());
		if(TopSdkUtil.isBlank(jsonResult)){
			throw new IOException("response is empty");
		}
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

		// Same steps as the reviewbwc detail get call, with its own response class.
		AlibabaAlscUnionElemeStorepromotionReviewbwcQueryResponse resultObj=null;
		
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

		// Same steps as the reviewbwc query call, with its own response class.
		AlibabaAlscUnionElemeStorepromotionReviewbwcDetailGetResponse resultObj=null;
		
		String jsonResult=client.execute("alibaba.alsc.union.eleme.storepromotion.reviewbwc.detail.get",request.toMap(),request.toFileParamMap());
		if(TopSdkUtil.isBlank(jsonResult)){
			throw new IOException("response is empty");
		}
		resultObj=TopSdkUtil.parseResultJson(jsonResult,AlibabaAlscUnionElemeStorepromotionReviewbwcDetailGetResponse.class);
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

		// Sent without a session, like every call here except taobaoTmcUserPermit.
		TaobaoTmcMessageProduceResponse resultObj=null;
		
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

		// The name extends the item promotion API name. The full string must be sent.
		AlibabaAlscUnionKbItemPromotionShareCreateResponse resultObj=null;
		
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

		// Sent without a session, unlike taobaoTmcUserPermit.
		TaobaoTmcUserCancelResponse resultObj=null;
		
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

		// Same steps as the other methods, but the caller's session string is passed straight to
		// execute. It is not checked here, so a null or empty session reaches the client exactly
		// as given.
		TaobaoTmcUserPermitResponse resultObj=null;
		
		// This is the only method that forwards a session, through the four-argument execute.
		// Every other method here uses the three-argument form, so giving another API a session
		// means changing its execute line the same way.
		String jsonResult=client.execute("taobao.tmc.user.permit",request.toMap(),request.toFileParamMap(),session);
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

		// A write call with no retry in this class. A blank reply throws whether or not the order
		// was made.
		AlibabaAlscUnionKbOrderCreateResponse resultObj=null;
		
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

		// A read call that uses the same steps as order create, pay and refund.
		AlibabaAlscUnionKbOrderQueryResponse resultObj=null;
		
		String jsonResult=client.execute("alibaba.alsc.union.kb.order.query",request.toMap(),request.toFileParamMap());
		if(TopSdkUtil.isBlank(jsonResult)){
			throw new IOException("response is empty");
		}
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

		// A write call with no retry in this class. Repeats come only from the caller.
		AlibabaAlscUnionKbOrderRefundResponse resultObj=null;
		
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

		// Same fixed steps. The link to analyse travels inside request.toMap() like any other
		// field.
		AlibabaAlscUnionPromotionLinkAnalyzeResponse resultObj=null;
		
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
	 * Later calls on this instance go through the new client. Null is accepted here and fails only
	 * when the next API method runs.
	 */
	public void setClient(TopApiClient client){
		this.client=client;
	}
	
	/**
	 * Returns the same instance the API methods use, not a copy, so changes made to it affect
	 * those calls too.
	 */
	public TopApiClient getClient(){
		return this.client;
	}

 }
