/*
 * Holds the filter criteria for the taobao.picture.pictures.count call: picture and category IDs,
 * a deleted flag, modification and creation date bounds, client type and title. Callers set
 * whichever filters they need through the setters. toMap then turns each non-null field into an
 * entry keyed by the same name its JSONField annotation uses, passing the value through
 * TopSdkUtil.convertBasicType. No field is a file, so toFileParamMap returns an empty map, and
 * getApiCode returns the call name.
 */
package com.taobao.top.defaultability.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class TaobaoPicturePicturesCountRequest extends BaseTopApiRequest{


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
     * 是否已删除
     */
    @JSONField(name="deleted")
    private String deleted;

    /** 
     * 查找此时间后有更新修改的图片
     */
    @JSONField(name="start_modified_date", format="yyyy-MM-dd HH:mm:ss")
    private Date startModifiedDate;

    /** 
     * 图片创建起始日期
     */
    @JSONField(name="start_date", format="yyyy-MM-dd HH:mm:ss")
    private Date startDate;

    /** 
     * 图片创建结束日期
     */
    @JSONField(name="end_date", format="yyyy-MM-dd HH:mm:ss")
    private Date endDate;

    /** 
     * 客户端来源
     */
    @JSONField(name="client_type")
    private String clientType;

    /** 
     * 按图片标题检索
     */
    @JSONField(name="title")
    private String title;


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

    public String getDeleted() {
        return this.deleted;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    public Date getStartModifiedDate() {
        return this.startModifiedDate;
    }

    public void setStartModifiedDate(Date startModifiedDate) {
        this.startModifiedDate = startModifiedDate;
    }

    public Date getStartDate() {
        return this.startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return this.endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public String getClientType() {
        return this.clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    /**
     * Entries are added in field order but land in a HashMap, so their iteration order is not
     * fixed. Unset fields are skipped rather than stored as null, so a request with nothing set
     * produces an empty map.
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
        // deleted is a free String with no check here, so whatever value the caller sets reaches
        // the map as is.
        if (this.deleted != null) {
            paramMap.put("deleted", TopSdkUtil.convertBasicType(this.deleted));
        }
        // The Date fields carry a yyyy-MM-dd HH:mm:ss format on their JSONField annotation, but
        // that attribute only governs fastjson serialization of the object. Here the raw Date is
        // handed to convertBasicType, and its result is what goes into the map.
        if (this.startModifiedDate != null) {
            paramMap.put("start_modified_date", TopSdkUtil.convertBasicType(this.startModifiedDate));
        }
        if (this.startDate != null) {
            paramMap.put("start_date", TopSdkUtil.convertBasicType(this.startDate));
        }
        if (this.endDate != null) {
            paramMap.put("end_date", TopSdkUtil.convertBasicType(this.endDate));
        }
        if (this.clientType != null) {
            paramMap.put("client_type", TopSdkUtil.convertBasicType(this.clientType));
        }
        if (this.title != null) {
            paramMap.put("title", TopSdkUtil.convertBasicType(this.title));
        }
    	return paramMap;
    }

    /**
     * A new empty map is built on each call, so a caller may modify the returned map without
     * affecting later calls.
     */
    @Override
    public Map<String, TopFileItem> toFileParamMap() {
        Map<String, TopFileItem> fileParamMap = new HashMap<String, TopFileItem>();
        return fileParamMap;
    }
    
    @Override
    public String getApiCode() {
        return "taobao.picture.pictures.count";
    }

}
