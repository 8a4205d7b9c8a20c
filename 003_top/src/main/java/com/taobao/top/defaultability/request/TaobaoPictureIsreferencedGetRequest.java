/*
 * Describes the parameters of the taobao.picture.isreferenced.get call. Its one optional picture
 * ID is copied into the parameter map by toMap only when it has been set. toFileParamMap carries
 * no files, and getApiCode names the call.
 */
package com.taobao.top.defaultability.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;

import java.util.HashMap;
import java.util.Map;

public class TaobaoPictureIsreferencedGetRequest extends BaseTopApiRequest{


    /** 
     * 图片ID
     */
    @JSONField(name="picture_id")
    private Long pictureId;


    public Long getPictureId() {
        return this.pictureId;
    }

    public void setPictureId(Long pictureId) {
        this.pictureId = pictureId;
    }


    @Override
    public Map<String, Object> toMap() {
    	// If pictureId was never set, the map stays empty, so the request has no picture_id key at
    	// all rather than a key holding null.
    	Map<String, Object> paramMap = new HashMap<String, Object>();
        if (this.pictureId != null) {
            paramMap.put("picture_id", TopSdkUtil.convertBasicType(this.pictureId));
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
        return "taobao.picture.isreferenced.get";
    }

}
