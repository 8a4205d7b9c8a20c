/*
 * Wraps a TopApiClient to call four TOP methods, each named by a fixed string such as
 * "taobao.tbk.order.details.get", and turns the JSON text that comes back into a typed response
 * object. Every call takes the same path: pass the request's toMap and toFileParamMap to
 * client.execute, throw an IOException if TopSdkUtil.isBlank reports the reply blank, parse it
 * with TopSdkUtil.parseResultJson, and keep the raw reply as the body when the parsed body is null
 * or empty. The client is the only shared state, set by the constructor and replaceable through
 * setClient.
 */
package com.taobao.top.ability414;

import com.taobao.top.TopApiClient;
import com.taobao.top.TopSdkUtil;
import com.taobao.top.ability414.request.TaobaoTbkOrderDetailsGetRequest;
import com.taobao.top.ability414.request.TaobaoTbkOrderDetailsTemporaryGetRequest;
import com.taobao.top.ability414.request.TaobaoTbkOrderRefundGetRequest;
import com.taobao.top.ability414.request.TaobaoTbkRelationRefundRequest;
import com.taobao.top.ability414.response.TaobaoTbkOrderDetailsGetResponse;
import com.taobao.top.ability414.response.TaobaoTbkOrderDetailsTemporaryGetResponse;
import com.taobao.top.ability414.response.TaobaoTbkOrderRefundGetResponse;
import com.taobao.top.ability414.response.TaobaoTbkRelationRefundResponse;

import java.io.IOException;

public class Ability414{
    
    /**
     * The client is stored unchecked, so a null client fails only at the first call, with a
     * NullPointerException from client.execute.
     */
    public Ability414(TopApiClient client) {
        this.client = client;
    }

    /**
     * Read by all four call methods on each call; it is not final, so setClient can swap it
     * between calls.
     */
    private TopApiClient client;

    public TaobaoTbkOrderRefundGetResponse taobaoTbkOrderRefundGet(TaobaoTbkOrderRefundGetRequest request) throws IOException{
        String jsonResult = client.execute("taobao.tbk.order.refund.get", request.toMap(),request.toFileParamMap());
        // A blank reply becomes an IOException before parsing, so no response object is ever built
        // from an empty reply.
        if (TopSdkUtil.isBlank(jsonResult)) {
            throw new IOException("response is empty");
        }

        TaobaoTbkOrderRefundGetResponse resultObj = TopSdkUtil.parseResultJson(jsonResult,TaobaoTbkOrderRefundGetResponse.class);
        // If the parsed object carries no body of its own (null or length 0), the raw reply text
        // is stored there, so callers can still read the full reply.
        if(resultObj.getBody() == null || resultObj.getBody().length() ==0){
            resultObj.setBody(jsonResult);
        }
        return resultObj;
    }
    
    /**
     * Same steps as taobaoTbkOrderRefundGet, only the method string and the response class differ.
     */
    public TaobaoTbkRelationRefundResponse taobaoTbkRelationRefund(TaobaoTbkRelationRefundRequest request) throws IOException{
        String jsonResult = client.execute("taobao.tbk.relation.refund", request.toMap(),request.toFileParamMap());
        if (TopSdkUtil.isBlank(jsonResult)) {
            throw new IOException("response is empty");
        }

        TaobaoTbkRelationRefundResponse resultObj = TopSdkUtil.parseResultJson(jsonResult,TaobaoTbkRelationRefundResponse.class);
        if(resultObj.getBody() == null || resultObj.getBody().length() ==0){
            resultObj.setBody(jsonResult);
        }
        return resultObj;
    }
    
    /**
     * Same steps again, for "taobao.tbk.order.details.get" and its response class.
     */
    public TaobaoTbkOrderDetailsGetResponse taobaoTbkOrderDetailsGet(TaobaoTbkOrderDetailsGetRequest request) throws IOException{
        String jsonResult = client.execute("taobao.tbk.order.details.get", request.toMap(),request.toFileParamMap());
        if (TopSdkUtil.isBlank(jsonResult)) {
            throw new IOException("response is empty");
        }

        TaobaoTbkOrderDetailsGetResponse resultObj = TopSdkUtil.parseResultJson(jsonResult,TaobaoTbkOrderDetailsGetResponse.class);
        if(resultObj.getBody() == null || resultObj.getBody().length() ==0){
            resultObj.setBody(jsonResult);
        }
        return resultObj;
    }
    
    /**
     * Same steps again, for "taobao.tbk.order.details.temporary.get" and its response class.
     */
    public TaobaoTbkOrderDetailsTemporaryGetResponse taobaoTbkOrderDetailsTemporaryGet(TaobaoTbkOrderDetailsTemporaryGetRequest request) throws IOException{
        String jsonResult = client.execute("taobao.tbk.order.details.temporary.get", request.toMap(),request.toFileParamMap());
        if (TopSdkUtil.isBlank(jsonResult)) {
            throw new IOException("response is empty");
        }

        TaobaoTbkOrderDetailsTemporaryGetResponse resultObj = TopSdkUtil.parseResultJson(jsonResult,TaobaoTbkOrderDetailsTemporaryGetResponse.class);
        if(resultObj.getBody() == null || resultObj.getBody().length() ==0){
            resultObj.setBody(jsonResult);
        }
        return resultObj;
    }

    /**
     * Every call made on this instance after the swap goes through the new client.
     */
    public void setClient(TopApiClient client) {
        this.client = client;
    }

    public TopApiClient getClient() {
        return client;
    }

}
