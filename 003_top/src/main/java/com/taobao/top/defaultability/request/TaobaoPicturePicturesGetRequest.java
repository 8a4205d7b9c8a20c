/*
 * Collects the query options for the taobao.picture.pictures.get call. Some options choose which
 * pictures to return: a URL string, ID, category, title, deleted flag, and modification or
 * creation dates. Others control paging (current page and page size), sort order, client type and
 * whether HTTPS is wanted. Each option is a nullable wrapper field set through its setter, and
 * toMap copies only the non-null ones into a parameter map keyed by the JSONField names, with
 * values passed through TopSdkUtil.convertBasicType. There are no file parameters, so
 * toFileParamMap returns an empty map, and getApiCode returns the call name.
 */
package com.taobao.top.defaultability.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class TaobaoPicturePicturesGetRequest extends BaseTopApiRequest{


    /** 
     * 要获取的图片的urls
     */
    @JSONField(name="urls")
    private String urls;

    /** 
     * 是否是https协议
     */
    @JSONField(name="is_https")
    private Boolean isHttps;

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
     * 按图片标题检索
     */
    @JSONField(name="title")
    private String title;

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
     * 当前页
     */
    @JSONField(name="current_page")
    private Long currentPage;

    /** 
     * 分页大小
     */
    @JSONField(name="page_size")
    private Long pageSize;

    /** 
     * 客户端来源
     */
    @JSONField(name="client_type")
    private String clientType;

    /** 
     * 排序字段
     */
    @JSONField(name="order_by")
    private String orderBy;


    public String getUrls() {
        return this.urls;
    }

    /**
     * urls is held as one String, not a list, and is passed to convertBasicType as is; this class
     * neither splits nor joins it.
     */
    public void setUrls(String urls) {
        this.urls = urls;
    }

    public Boolean getIsHttps() {
        return this.isHttps;
    }

    /**
     * isHttps is a Boolean wrapper. Leaving it null omits is_https from toMap entirely, whereas
     * explicitly setting false still adds the key.
     */
    public void setIsHttps(Boolean isHttps) {
        this.isHttps = isHttps;
    }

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

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public Long getCurrentPage() {
        return this.currentPage;
    }

    /**
     * currentPage and pageSize are not range-checked here, so a zero or negative value set by the
     * caller reaches the map unchanged.
     */
    public void setCurrentPage(Long currentPage) {
        this.currentPage = currentPage;
    }

    public Long getPageSize() {
        return this.pageSize;
    }

    public void setPageSize(Long pageSize) {
        this.pageSize = pageSize;
    }

    public String getClientType() {
        return this.clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getOrderBy() {
        return this.orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }


    /**
     * Each of the thirteen fields has its own null check, and the key string in each put must
     * match that field's JSONField name. A field added to the class without a matching block here
     * is never put into the map. Example: with only pageSize = 20 and currentPage = 1 set, the map
     * holds exactly two entries, page_size and current_page.
     */
    @Override
    public Map<String, Object> toMap() {
    	Map<String, Object> paramMap = new HashMap<String, Object>();
        if (this.urls != null) {
            paramMap.put("urls", TopSdkUtil.convertBasicType(this.urls));
        }
        if (this.isHttps != null) {
            paramMap.put("is_https", TopSdkUtil.convertBasicType(this.isHttps));
        }
        if (this.pictureId != null) {
            paramMap.put("picture_id", TopSdkUtil.convertBasicType(this.pictureId));
        }
        if (this.pictureCategoryId != null) {
            paramMap.put("picture_category_id", TopSdkUtil.convertBasicType(this.pictureCategoryId));
        }
        if (this.deleted != null) {
            paramMap.put("deleted", TopSdkUtil.convertBasicType(this.deleted));
        }
        if (this.startModifiedDate != null) {
            paramMap.put("start_modified_date", TopSdkUtil.convertBasicType(this.startModifiedDate));
        }
        if (this.title != null) {
            paramMap.put("title", TopSdkUtil.convertBasicType(this.title));
        }
        // startDate and endDate are added independently, so setting only one yields a map with
        // just that key. Nothing here checks that startDate comes before endDate.
        if (this.startDate != null) {
            paramMap.put("start_date", TopSdkUtil.convertBasicType(this.startDate));
        }
        if (this.endDate != null) {
            paramMap.put("end_date", TopSdkUtil.convertBasicType(this.endDate));
        }
        if (this.currentPage != null) {
            paramMap.put("current_page", TopSdkUtil.convertBasicType(this.currentPage));
        }
        if (this.pageSize != null) {
            paramMap.put("page_size", TopSdkUtil.convertBasicType(this.pageSize));
        }
        if (this.clientType != null) {
            paramMap.put("client_type", TopSdkUtil.convertBasicType(this.clientType));
        }
        if (this.orderBy != null) {
            paramMap.put("order_by", TopSdkUtil.convertBasicType(this.orderBy));
        }
    	return paramMap;
    }

    /**
     * Returns a fresh empty map because none of this request's fields is a TopFileItem.
     */
    @Override
    public Map<String, TopFileItem> toFileParamMap() {
        Map<String, TopFileItem> fileParamMap = new HashMap<String, TopFileItem>();
        return fileParamMap;
    }
    
    @Override
    public String getApiCode() {
        return "taobao.picture.pictures.get";
    }

}
