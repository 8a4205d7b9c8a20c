/*
 * Wraps one structured query for the bbt item detail lookup and exposes it as request parameters.
 * setQueryRequest stores the query, and toMap passes it through TopSdkUtil.convertStruct under
 * "query_request". getApiCode returns the fixed operation name. With no query set, toMap yields an
 * empty map.
 */
package com.taobao.top.defaultability.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;
import com.taobao.top.defaultability.domain.AlibabaAlscUnionKbBbtItemDetailGetBbtItemDetailRequest;

import java.util.HashMap;
import java.util.Map;

public class AlibabaAlscUnionKbBbtItemDetailGetRequest extends BaseTopApiRequest {
    /*  查询条件  */
    @JSONField(name = "query_request")
    private AlibabaAlscUnionKbBbtItemDetailGetBbtItemDetailRequest queryRequest;

    public AlibabaAlscUnionKbBbtItemDetailGetBbtItemDetailRequest getQueryRequest() {
        return queryRequest;
    }

    public void setQueryRequest(AlibabaAlscUnionKbBbtItemDetailGetBbtItemDetailRequest queryRequest) {
        this.queryRequest = queryRequest;
    }

    /**
     * A new map is built on each call, and its key string repeats the field's JSONField name.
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
        return "alibaba.alsc.union.kb.bbt.item.detail.get";
    }
}
