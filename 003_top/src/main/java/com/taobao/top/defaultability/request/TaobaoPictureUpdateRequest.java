/*
 * Holds the parameters for the taobao.picture.update call: the ID of the picture to change and its
 * new name. toMap adds each of the two only when it is non-null, toFileParamMap returns an empty
 * map since nothing is a file, and getApiCode returns the call name.
 */
package com.taobao.top.defaultability.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;

import java.util.HashMap;
import java.util.Map;

public class TaobaoPictureUpdateRequest extends BaseTopApiRequest{


    /** 
     * 对应更新图片的 ID
     */
    @JSONField(name="picture_id")
    private Long pictureId;

    /** 
     * 更新图片的新名字
     */
    @JSONField(name="new_name")
    private String newName;


    public Long getPictureId() {
        return this.pictureId;
    }

    public void setPictureId(Long pictureId) {
        this.pictureId = pictureId;
    }

    public String getNewName() {
        return this.newName;
    }

    public void setNewName(String newName) {
        this.newName = newName;
    }


    /**
     * An unset newName is dropped rather than stored as null. For example, with only pictureId = 7
     * set, the map has the single key picture_id, mapped to what convertBasicType returns for 7.
     */
    @Override
    public Map<String, Object> toMap() {
    	Map<String, Object> paramMap = new HashMap<String, Object>();
        if (this.pictureId != null) {
            paramMap.put("picture_id", TopSdkUtil.convertBasicType(this.pictureId));
        }
        if (this.newName != null) {
            paramMap.put("new_name", TopSdkUtil.convertBasicType(this.newName));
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
        return "taobao.picture.update";
    }

}
