/*
 * Holds the seller-nickname parameter for the taobao.sellercenter.subusers.get call. toMap copies
 * nick into the map only when it has been set, and the request carries no files.
 */
package com.taobao.top.defaultability.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;

import java.util.HashMap;
import java.util.Map;

public class TaobaoSellercenterSubusersGetRequest extends BaseTopApiRequest{


    /** 
     * 卖家的昵称
     */
    @JSONField(name="nick")
    private String nick;


    public String getNick() {
        return this.nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }


    @Override
    public Map<String, Object> toMap() {
    	Map<String, Object> paramMap = new HashMap<String, Object>();
        if (this.nick != null) {
            paramMap.put("nick", TopSdkUtil.convertBasicType(this.nick));
        }
    	return paramMap;
    }

    @Override
    public Map<String, TopFileItem> toFileParamMap() {
        Map<String, TopFileItem> fileParamMap = new HashMap<String, TopFileItem>();
        return fileParamMap;
    }
    
    /**
     * This class has the same field and map building as TaobaoSellercenterRolesGetRequest, so this
     * string alone decides which of the two calls a request names.
     */
    @Override
    public String getApiCode() {
        return "taobao.sellercenter.subusers.get";
    }

}
