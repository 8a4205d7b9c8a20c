/*
 * Holds the parameters for the taobao.picture.replace call, which splits its data across two maps.
 * The picture ID goes through toMap as an ordinary parameter. The image data, a TopFileItem, goes
 * only through toFileParamMap under the image_data key.
 */
package com.taobao.top.defaultability.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;

import java.util.HashMap;
import java.util.Map;

public class TaobaoPictureReplaceRequest extends BaseTopApiRequest{


    /** 
     * 图片ID
     */
    @JSONField(name="picture_id")
    private Long pictureId;

    /** 
     * 图片binary数据
     */
    @JSONField(name="image_data")
    private TopFileItem imageData;


    public Long getPictureId() {
        return this.pictureId;
    }

    public void setPictureId(Long pictureId) {
        this.pictureId = pictureId;
    }

    public TopFileItem getImageData() {
        return this.imageData;
    }

    public void setImageData(TopFileItem imageData) {
        this.imageData = imageData;
    }


    /**
     * imageData is left out of this map and travels only in the map from toFileParamMap, so a
     * caller needs both maps to have the whole request.
     */
    @Override
    public Map<String, Object> toMap() {
    	Map<String, Object> paramMap = new HashMap<String, Object>();
        if (this.pictureId != null) {
            paramMap.put("picture_id", TopSdkUtil.convertBasicType(this.pictureId));
        }
    	return paramMap;
    }

    /**
     * With imageData unset the file map comes back empty, while toMap may still hold picture_id.
     * Nothing in this class rejects that combination.
     */
    @Override
    public Map<String, TopFileItem> toFileParamMap() {
        Map<String, TopFileItem> fileParamMap = new HashMap<String, TopFileItem>();
        if (this.imageData != null) {
            fileParamMap.put("image_data", this.imageData);
        }
    	return fileParamMap;
    }


    @Override
    public String getApiCode() {
        return "taobao.picture.replace";
    }

}
