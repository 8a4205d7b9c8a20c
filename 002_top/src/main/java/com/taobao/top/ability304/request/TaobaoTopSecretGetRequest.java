/*
 * Describes a "taobao.top.secret.get" request with three optional values: two Longs and one
 * String. toMap copies each value that is set into the parameter map under its snake_case key, and
 * skips each one that is null. No file parameters are produced, and getApiCode names the API.
 */
package com.taobao.top.ability304.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;

import java.util.HashMap;
import java.util.Map;

public class TaobaoTopSecretGetRequest extends BaseTopApiRequest {
    
    /**
     * Boxed Long, so null means "omit" while 0L is still sent. The JSON name matches the key used
     * in toMap.
     */
    @JSONField(name = "secret_version")
    private Long secretVersion;
    
    @JSONField(name = "random_num")
    private String randomNum;
    
    @JSONField(name = "customer_user_id")
    private Long customerUserId;

    public Long getSecretVersion() {
        return this.secretVersion;
    }
    
    public void setSecretVersion(Long secretVersion) {
        this.secretVersion = secretVersion;
    }
    
    public String getRandomNum() {
        return this.randomNum;
    }
    
    public void setRandomNum(String randomNum) {
        this.randomNum = randomNum;
    }
    
    public Long getCustomerUserId() {
        return this.customerUserId;
    }
    
    public void setCustomerUserId(Long customerUserId) {
        this.customerUserId = customerUserId;
    }
    
    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> paramMap = new HashMap<String, Object>();
              
        // The three checks are independent, so any subset of the values may be set. For example,
        // setting secretVersion and customerUserId but leaving randomNum null gives a two-entry
        // map with keys "secret_version" and "customer_user_id".
        if (this.secretVersion != null) {
            paramMap.put("secret_version", TopSdkUtil.convertBasicType(this.secretVersion));
        }
              
        if (this.randomNum != null) {
            paramMap.put("random_num", TopSdkUtil.convertBasicType(this.randomNum));
        }
              
        // Same rule as the other fields: only a non-null customerUserId reaches the map.
        if (this.customerUserId != null) {
            paramMap.put("customer_user_id", TopSdkUtil.convertBasicType(this.customerUserId));
        }
              
        return paramMap;
    }
    
    @Override
    public Map<String, TopFileItem> toFileParamMap() {
        // This request has no file fields, so the returned map is always empty.
        Map<String, TopFileItem> fileParamMap = new HashMap<String, TopFileItem>();
        
              
        return fileParamMap;
    }
        
    /**
     * 获取Api名称
     */
	@Override
	public String getApiCode() {
        return "taobao.top.secret.get";
	}
}
