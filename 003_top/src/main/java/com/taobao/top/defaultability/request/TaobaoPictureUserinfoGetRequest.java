/*
 * Describes the taobao.picture.userinfo.get call, which takes no parameters. It has no fields,
 * toMap and toFileParamMap each return a new empty map, and the string from getApiCode is the only
 * thing that distinguishes this request.
 */
package com.taobao.top.defaultability.request;

import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;

import java.util.HashMap;
import java.util.Map;

public class TaobaoPictureUserinfoGetRequest extends BaseTopApiRequest{

    @Override
    public Map<String, Object> toMap() {
    	Map<String, Object> paramMap = new HashMap<String, Object>();
    	return paramMap;
    }

    @Override
    public Map<String, TopFileItem> toFileParamMap() {
        Map<String, TopFileItem> fileParamMap = new HashMap<String, TopFileItem>();
        return fileParamMap;
    }
    
    @Override
    public String getApiCode() {
        return "taobao.picture.userinfo.get";
    }

}
