/*
 * Holds the parameters for the taobao.sellercats.list.get call, whose only option is the list of
 * fields to return.
 */
package com.taobao.top.defaultability.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaobaoSellercatsListGetRequest extends BaseTopApiRequest{


    /** 
     * 需要返回的字段
     */
    @JSONField(name="fields")
    private List<String> fields;


    public List<String> getFields() {
        return this.fields;
    }

    public void setFields(List<String> fields) {
        this.fields = fields;
    }


    /**
     * Unlike the scalar parameters in the other requests, this list goes through
     * TopSdkUtil.convertBasicList rather than convertBasicType. A null list adds no fields key,
     * while an empty list still passes the null check and is converted and added.
     */
    @Override
    public Map<String, Object> toMap() {
    	Map<String, Object> paramMap = new HashMap<String, Object>();
        if (this.fields != null) {
            paramMap.put("fields", TopSdkUtil.convertBasicList(this.fields));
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
        return "taobao.sellercats.list.get";
    }

}
