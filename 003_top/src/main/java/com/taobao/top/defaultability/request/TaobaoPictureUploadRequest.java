/*
 * Holds the parameters for the taobao.picture.upload call: the image bytes as a TopFileItem, plus
 * picture ID, category ID, input-box title, picture title, client type and an HTTPS flag. The
 * image is kept apart from the rest. toMap builds a map of the six non-file fields, each added
 * only when non-null and converted by TopSdkUtil.convertBasicType. toFileParamMap builds a
 * separate map holding img alone, and getApiCode returns the call name.
 */
package com.taobao.top.defaultability.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;

import java.util.HashMap;
import java.util.Map;

public class TaobaoPictureUploadRequest extends BaseTopApiRequest{


    /** 
     * 图片ID
     */
    @JSONField(name="picture_id")
    private Long pictureId;

    /** 
     * 图片类别Id
     */
    @JSONField(name="picture_category_id")
    private Long pictureCategoryId;

    /** 
     * 上传的二进制图片数据
     */
    @JSONField(name="img")
    private TopFileItem img;

    /** 
     * 用于上传输入框标题
     */
    @JSONField(name="image_input_title")
    private String imageInputTitle;

    /** 
     * 图片标题
     */
    @JSONField(name="title")
    private String title;

    /** 
     * 客户端来源
     */
    @JSONField(name="client_type")
    private String clientType;

    /** 
     * 是否需要返回https url
     */
    @JSONField(name="is_https")
    private Boolean isHttps;


    public Long getPictureId() {
        return this.pictureId;
    }

    public void setPictureId(Long pictureId) {
        this.pictureId = pictureId;
    }

    public Long getPictureCategoryId() {
        return this.pictureCategoryId;
    }

    public void setPictureCategoryId(Long pictureCategoryId) {
        this.pictureCategoryId = pictureCategoryId;
    }

    public TopFileItem getImg() {
        return this.img;
    }

    /**
     * The setter keeps the caller's TopFileItem reference itself, and toFileParamMap puts that
     * same reference into the file map.
     */
    public void setImg(TopFileItem img) {
        this.img = img;
    }

    public String getImageInputTitle() {
        return this.imageInputTitle;
    }

    /**
     * imageInputTitle and title are separate fields with separate keys, image_input_title and
     * title; setting one does not fill the other.
     */
    public void setImageInputTitle(String imageInputTitle) {
        this.imageInputTitle = imageInputTitle;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getClientType() {
        return this.clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public Boolean getIsHttps() {
        return this.isHttps;
    }

    public void setIsHttps(Boolean isHttps) {
        this.isHttps = isHttps;
    }


    /**
     * img never appears in this map. For example, with only title and img set, toMap returns one
     * entry, title, and toFileParamMap returns one entry, img.
     */
    @Override
    public Map<String, Object> toMap() {
    	Map<String, Object> paramMap = new HashMap<String, Object>();
        if (this.pictureId != null) {
            paramMap.put("picture_id", TopSdkUtil.convertBasicType(this.pictureId));
        }
        if (this.pictureCategoryId != null) {
            paramMap.put("picture_category_id", TopSdkUtil.convertBasicType(this.pictureCategoryId));
        }
        if (this.imageInputTitle != null) {
            paramMap.put("image_input_title", TopSdkUtil.convertBasicType(this.imageInputTitle));
        }
        if (this.title != null) {
            paramMap.put("title", TopSdkUtil.convertBasicType(this.title));
        }
        if (this.clientType != null) {
            paramMap.put("client_type", TopSdkUtil.convertBasicType(this.clientType));
        }
        if (this.isHttps != null) {
            paramMap.put("is_https", TopSdkUtil.convertBasicType(this.isHttps));
        }
    	return paramMap;
    }

    /**
     * If img is null the returned map is empty, and nothing in this class turns away an upload
     * request that has no image.
     */
    @Override
    public Map<String, TopFileItem> toFileParamMap() {
        Map<String, TopFileItem> fileParamMap = new HashMap<String, TopFileItem>();
        if (this.img != null) {
            fileParamMap.put("img", this.img);
        }
    	return fileParamMap;
    }


    @Override
    public String getApiCode() {
        return "taobao.picture.upload";
    }

}
