/*
 * Turns the store relation query object into the parameter map for the bbt item store relation
 * query call. The single field is set through setQueryRequest, converted in toMap by
 * TopSdkUtil.convertStruct and keyed "query_request". getApiCode returns the matching operation
 * name. Leaving the field null gives an empty parameter map, and the file parameter map is always
 * empty.
 */
package com.taobao.top.defaultability.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;
import com.taobao.top.defaultability.domain.AlibabaAlscUnionKbBbtItemStoreRelationQueryBbtItemShopRelationRequest;

import java.util.HashMap;
import java.util.Map;

public class AlibabaAlscUnionKbBbtItemStoreRelationQueryRequest extends BaseTopApiRequest {
    /*  门店查询条件  */
    @JSONField(name = "query_request")
    private AlibabaAlscUnionKbBbtItemStoreRelationQueryBbtItemShopRelationRequest queryRequest;

    public AlibabaAlscUnionKbBbtItemStoreRelationQueryBbtItemShopRelationRequest getQueryRequest() {
        return queryRequest;
    }

    public void setQueryRequest(AlibabaAlscUnionKbBbtItemStoreRelationQueryBbtItemShopRelationRequest queryRequest) {
        this.queryRequest = queryRequest;
    }

    /**
     * The null check keeps a null entry out of the map instead of passing null to convertStruct.
     */
    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        if (queryRequest != null) {
            paramMap.put("query_request", TopSdkUtil.convertStruct(queryRequest));
        }
        return paramMap;
    }

    @Override
    public Map<String, TopFileItem> toFileParamMap() {
        Map<String, TopFileItem> fileParamMap = new HashMap<String, TopFileItem>();
        return fileParamMap;
    }

    @Override
    public String getApiCode() {
        return "alibaba.alsc.union.kb.bbt.item.store.relation.query";
    }
}
