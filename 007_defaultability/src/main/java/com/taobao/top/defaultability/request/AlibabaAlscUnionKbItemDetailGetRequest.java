/*
 * Holds the structured query for the kb item detail lookup. Once setQueryRequest has stored it,
 * toMap converts it through TopSdkUtil.convertStruct and places it under "query_request".
 * getApiCode returns the matching operation name. If the query is never set, the request yields an
 * empty parameter map, and the file map is empty in every case.
 */
package com.taobao.top.defaultability.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;
import com.taobao.top.defaultability.domain.AlibabaAlscUnionKbItemDetailGetKbItemDetailRequest;

import java.util.HashMap;
import java.util.Map;

public class AlibabaAlscUnionKbItemDetailGetRequest extends BaseTopApiRequest {
    /*  查询条件  */
    @JSONField(name = "query_request")
    private AlibabaAlscUnionKbItemDetailGetKbItemDetailRequest queryRequest;

    public AlibabaAlscUnionKbItemDetailGetKbItemDetailRequest getQueryRequest() {
        return queryRequest;
    }

    public void setQueryRequest(AlibabaAlscUnionKbItemDetailGetKbItemDetailRequest queryRequest) {
        this.queryRequest = queryRequest;
    }

    /**
     * A fresh map is built per call, keyed with the same name as the field's JSONField annotation.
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
        return "alibaba.alsc.union.kb.item.detail.get";
    }
}
