/*
 * Carries the structured query for the bbt item query call. The object set through setQueryRequest
 * is the only parameter. toMap converts it with TopSdkUtil.convertStruct and files it under
 * "query_request", while getApiCode supplies the operation name. A null query leaves the parameter
 * map empty, and toFileParamMap returns an empty map on every call.
 */
package com.taobao.top.defaultability.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;
import com.taobao.top.defaultability.domain.AlibabaAlscUnionKbBbtItemQueryBbtItemQueryRequest;

import java.util.HashMap;
import java.util.Map;

public class AlibabaAlscUnionKbBbtItemQueryRequest extends BaseTopApiRequest {
    /*  查询条件  */
    @JSONField(name = "query_request")
    private AlibabaAlscUnionKbBbtItemQueryBbtItemQueryRequest queryRequest;

    public AlibabaAlscUnionKbBbtItemQueryBbtItemQueryRequest getQueryRequest() {
        return queryRequest;
    }

    public void setQueryRequest(AlibabaAlscUnionKbBbtItemQueryBbtItemQueryRequest queryRequest) {
        this.queryRequest = queryRequest;
    }

    /**
     * Nothing in the query is inspected here; whatever object was set is handed to convertStruct
     * as it is.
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
        return "alibaba.alsc.union.kb.bbt.item.query";
    }
}
