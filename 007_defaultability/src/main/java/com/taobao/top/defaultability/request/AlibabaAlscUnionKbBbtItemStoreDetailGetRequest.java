/*
 * Packs the store query object for the bbt item store detail call into request parameters. After
 * setQueryRequest, toMap converts that object with TopSdkUtil.convertStruct and stores the result
 * under "query_request". getApiCode gives the operation name. The map is empty when no query is
 * set.
 */
package com.taobao.top.defaultability.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;
import com.taobao.top.defaultability.domain.AlibabaAlscUnionKbBbtItemStoreDetailGetBbtItemShopDetailRequest;

import java.util.HashMap;
import java.util.Map;

public class AlibabaAlscUnionKbBbtItemStoreDetailGetRequest extends BaseTopApiRequest {
    /*  门店查询条件  */
    @JSONField(name = "query_request")
    private AlibabaAlscUnionKbBbtItemStoreDetailGetBbtItemShopDetailRequest queryRequest;

    public AlibabaAlscUnionKbBbtItemStoreDetailGetBbtItemShopDetailRequest getQueryRequest() {
        return queryRequest;
    }

    public void setQueryRequest(AlibabaAlscUnionKbBbtItemStoreDetailGetBbtItemShopDetailRequest queryRequest) {
        this.queryRequest = queryRequest;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        if (queryRequest != null) {
            paramMap.put("query_request", TopSdkUtil.convertStruct(queryRequest));
        }
        return paramMap;
    }

    /**
     * Each call hands back a new empty map, since this request has no file items to attach.
     */
    @Override
    public Map<String, TopFileItem> toFileParamMap() {
        Map<String, TopFileItem> fileParamMap = new HashMap<String, TopFileItem>();
        return fileParamMap;
    }

    @Override
    public String getApiCode() {
        return "alibaba.alsc.union.kb.bbt.item.store.detail.get";
    }
}
