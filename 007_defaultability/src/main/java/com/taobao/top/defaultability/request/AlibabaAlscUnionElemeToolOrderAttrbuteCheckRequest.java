/*
 * Holds a single structured query for the order attribute check call and turns it into request
 * parameters. A caller fills the query through setQueryRequest. toMap then places the converted
 * struct under the key "query_request", and getApiCode returns the fixed operation name. No file
 * parameters are produced, and when no query has been set the parameter map comes back empty.
 */
package com.taobao.top.defaultability.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;
import com.taobao.top.defaultability.domain.AlibabaAlscUnionElemeToolOrderAttrbuteCheckOrderCheckRequest;

import java.util.HashMap;
import java.util.Map;

public class AlibabaAlscUnionElemeToolOrderAttrbuteCheckRequest extends BaseTopApiRequest {
    /*  查询条件  */
    @JSONField(name = "query_request")
    private AlibabaAlscUnionElemeToolOrderAttrbuteCheckOrderCheckRequest queryRequest;

    public AlibabaAlscUnionElemeToolOrderAttrbuteCheckOrderCheckRequest getQueryRequest() {
        return queryRequest;
    }

    public void setQueryRequest(AlibabaAlscUnionElemeToolOrderAttrbuteCheckOrderCheckRequest queryRequest) {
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
     * Returns a new empty map each time, because this call takes no file items.
     */
    @Override
    public Map<String, TopFileItem> toFileParamMap() {
        Map<String, TopFileItem> fileParamMap = new HashMap<String, TopFileItem>();
        return fileParamMap;
    }

    @Override
    public String getApiCode() {
        return "alibaba.alsc.union.eleme.tool.order.attrbute.check";
    }
}
