/*
 * Describes a "taobao.top.auth.token.refresh" request that carries one optional string. toMap puts
 * a set value under "refresh_token", no file parameters are added, and getApiCode supplies the API
 * name.
 */
package com.taobao.top.ability304.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;

import java.util.HashMap;
import java.util.Map;

public class TaobaoTopAuthTokenRefreshRequest extends BaseTopApiRequest {
    
    /**
     * The JSON name matches the map key that toMap writes, so both forms send the value as
     * "refresh_token".
     */
    @JSONField(name = "refresh_token")
    private String refreshToken;

    public String getRefreshToken() {
        return this.refreshToken;
    }
    
    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
    
    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> paramMap = new HashMap<String, Object>();
              
        // When refreshToken is null the key is omitted, and toMap returns an empty map. Call
        // setRefreshToken before building the request.
        if (this.refreshToken != null) {
            paramMap.put("refresh_token", TopSdkUtil.convertBasicType(this.refreshToken));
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
        return "taobao.top.auth.token.refresh";
	}
}
