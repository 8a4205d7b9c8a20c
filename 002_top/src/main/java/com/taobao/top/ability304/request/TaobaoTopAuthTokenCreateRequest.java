/*
 * Describes a "taobao.top.auth.token.create" request that carries two optional strings, code and
 * uuid. toMap adds each one under its own key only when it is set. The file map always stays
 * empty, and getApiCode names the API.
 */
package com.taobao.top.ability304.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;

import java.util.HashMap;
import java.util.Map;

public class TaobaoTopAuthTokenCreateRequest extends BaseTopApiRequest {
    
    /**
     * Serialized as "code", which is the same key that toMap writes for this value.
     */
    @JSONField(name = "code")
    private String code;
    
    @JSONField(name = "uuid")
    private String uuid;

    public String getCode() {
        return this.code;
    }
    
    public void setCode(String code) {
        this.code = code;
    }
    
    public String getUuid() {
        return this.uuid;
    }
    
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
    
    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> paramMap = new HashMap<String, Object>();
              
        // Each field is checked on its own. Setting only code gives a one-entry map with key
        // "code" and no "uuid" key, and setting neither gives an empty map.
        if (this.code != null) {
            paramMap.put("code", TopSdkUtil.convertBasicType(this.code));
        }
              
        // An empty string is not null, so it is still added under "uuid".
        if (this.uuid != null) {
            paramMap.put("uuid", TopSdkUtil.convertBasicType(this.uuid));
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
        return "taobao.top.auth.token.create";
	}
}
