/*
 * Builds a request for "taobao.openuid.get.bytrade" around one optional Long. toMap turns a set
 * value into the "tid" parameter, no file parameters are ever added, and getApiCode supplies the
 * API name.
 */
package com.taobao.top.ability304.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;

import java.util.HashMap;
import java.util.Map;

public class TaobaoOpenuidGetBytradeRequest extends BaseTopApiRequest {
    
    /**
     * A boxed Long is used so that "not set" can be told apart from any real number, including
     * zero.
     */
    @JSONField(name = "tid")
    private Long tid;

    public Long getTid() {
        return this.tid;
    }
    
    public void setTid(Long tid) {
        this.tid = tid;
    }
    
    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> paramMap = new HashMap<String, Object>();
              
        // Only a non-null tid is added. A value of 0L is still sent, because only null is skipped.
        if (this.tid != null) {
            paramMap.put("tid", TopSdkUtil.convertBasicType(this.tid));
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
        return "taobao.openuid.get.bytrade";
	}
}
