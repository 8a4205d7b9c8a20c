/*
 * Describes a request for the "taobao.openuid.get" API that takes no parameters. Both parameter
 * maps come back empty, so getApiCode alone tells the caller which API to call.
 */
package com.taobao.top.ability304.request;

import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;

import java.util.HashMap;
import java.util.Map;

public class TaobaoOpenuidGetRequest extends BaseTopApiRequest {
    
    
    @Override
    public Map<String, Object> toMap() {
        // A new empty map is built on every call, so entries a caller adds do not carry over to
        // later calls.
        Map<String, Object> paramMap = new HashMap<String, Object>();
        
              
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
        return "taobao.openuid.get";
	}
}
