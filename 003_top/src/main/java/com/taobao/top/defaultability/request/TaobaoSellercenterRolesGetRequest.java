/*
 * Holds the single seller-nickname parameter for the taobao.sellercenter.roles.get call. toMap
 * adds nick only when it is non-null, toFileParamMap returns an empty map, and getApiCode returns
 * the call name.
 */
package com.taobao.top.defaultability.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;

import java.util.HashMap;
import java.util.Map;

public class TaobaoSellercenterRolesGetRequest extends BaseTopApiRequest{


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


    /**
     * An empty nick string is not null, so it still passes the check and is added under the nick
     * key.
     */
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
    
    @Override
    public String getApiCode() {
        return "taobao.sellercenter.roles.get";
    }

}
