/*
 * Builds a request for "taobao.openuid.get.bymixnick" around one optional string. toMap turns a
 * set value into the "mix_nick" parameter, no file parameters are ever added, and getApiCode
 * supplies the API name.
 */
package com.taobao.top.ability304.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;

import java.util.HashMap;
import java.util.Map;

public class TaobaoOpenuidGetBymixnickRequest extends BaseTopApiRequest {
    
    /**
     * The JSON name is the same key that toMap writes, so the serialized form and the parameter
     * map use one name.
     */
    @JSONField(name = "mix_nick")
    private String mixNick;

    public String getMixNick() {
        return this.mixNick;
    }
    
    public void setMixNick(String mixNick) {
        this.mixNick = mixNick;
    }
    
    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> paramMap = new HashMap<String, Object>();
              
        // A null value is left out of the map entirely. If setMixNick was never called, toMap
        // returns an empty map.
        if (this.mixNick != null) {
            paramMap.put("mix_nick", TopSdkUtil.convertBasicType(this.mixNick));
        }
              
        return paramMap;
    }
    
    @Override
    public Map<String, TopFileItem> toFileParamMap() {
        Map<String, TopFileItem> fileParamMap = new HashMap<String, TopFileItem>();
        
              
        return fileParamMap;
    }
        
    /**
     * 获取Api名称
     */
	@Override
	public String getApiCode() {
        return "taobao.openuid.get.bymixnick";
	}
}
