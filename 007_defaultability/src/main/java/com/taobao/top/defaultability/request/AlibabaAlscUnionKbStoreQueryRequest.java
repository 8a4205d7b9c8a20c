/*
 * Holds the optional query values for the alibaba.alsc.union.kb.store.query call and turns them
 * into the parameter map that the overridden base-class methods return. Callers fill fields
 * through the setters in any order. toMap then copies each non-null field under its snake_case
 * wire name, after passing it through TopSdkUtil.convertBasicType. No field is required or checked
 * here, so an unset field just leaves its key out of the map, and the call carries no file
 * parameters.
 */
package com.taobao.top.defaultability.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Every field is a boxed Long or a String so that null can mean "not set"; toMap relies on that to
 * decide which of the twelve keys to send.
 */
public class AlibabaAlscUnionKbStoreQueryRequest extends BaseTopApiRequest {

    /** 第几页 */
    @JSONField(name = "page_number")
    private Long pageNumber;

    /** 每页数量 */
    @JSONField(name = "page_size")
    private Long pageSize;

    /** session id */
    @JSONField(name = "session_id")
    private String sessionId;

    /** 业务类型 */
    @JSONField(name = "biz_type")
    private String bizType;

    /** 排序类型 */
    @JSONField(name = "sort_type")
    private String sortType;

    /** 城市id */
    @JSONField(name = "city_id")
    private String cityId;

    /** 二级标签 */
    @JSONField(name = "kb_category_2_ids")
    private String kbCategory2Ids;

    /** 三级标签 */
    @JSONField(name = "kb_category_3_ids")
    private String kbCategory3Ids;

    /** 当前经度 */
    @JSONField(name = "longitude")
    private String longitude;

    /** 当前纬度 */
    @JSONField(name = "latitude")
    private String latitude;

    /** 范围 */
    @JSONField(name = "range")
    private Long range;

    /** 一级标签 */
    @JSONField(name = "kb_category_1_ids")
    private String kbCategory1Ids;

    public Long getPageNumber() {
        return this.pageNumber;
    }

    /**
     * Setters store the value as given with no range check; setting null removes that parameter
     * from the next toMap result.
     */
    public void setPageNumber(Long pageNumber) {
        this.pageNumber = pageNumber;
    }

    public Long getPageSize() {
        return this.pageSize;
    }

    public void setPageSize(Long pageSize) {
        this.pageSize = pageSize;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getBizType() {
        return this.bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getSortType() {
        return this.sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public String getCityId() {
        return this.cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getKbCategory2Ids() {
        return this.kbCategory2Ids;
    }

    public void setKbCategory2Ids(String kbCategory2Ids) {
        this.kbCategory2Ids = kbCategory2Ids;
    }

    public String getKbCategory3Ids() {
        return this.kbCategory3Ids;
    }

    public void setKbCategory3Ids(String kbCategory3Ids) {
        this.kbCategory3Ids = kbCategory3Ids;
    }

    public String getLongitude() {
        return this.longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return this.latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public Long getRange() {
        return this.range;
    }

    public void setRange(Long range) {
        this.range = range;
    }

    public String getKbCategory1Ids() {
        return this.kbCategory1Ids;
    }

    public void setKbCategory1Ids(String kbCategory1Ids) {
        this.kbCategory1Ids = kbCategory1Ids;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> paramMap = new HashMap<String, Object>();

        // Each field is guarded on its own, so any subset of the fields may be sent, and the
        // HashMap's entry order carries no meaning.
        if (this.pageNumber != null) {
            paramMap.put("page_number", TopSdkUtil.convertBasicType(pageNumber));
        }
        if (this.pageSize != null) {
            paramMap.put("page_size", TopSdkUtil.convertBasicType(pageSize));
        }
        if (this.sessionId != null) {
            paramMap.put("session_id", TopSdkUtil.convertBasicType(sessionId));
        }
        if (this.bizType != null) {
            paramMap.put("biz_type", TopSdkUtil.convertBasicType(bizType));
        }
        if (this.sortType != null) {
            paramMap.put("sort_type", TopSdkUtil.convertBasicType(sortType));
        }
        if (this.cityId != null) {
            paramMap.put("city_id", TopSdkUtil.convertBasicType(cityId));
        }
        if (this.kbCategory2Ids != null) {
            paramMap.put("kb_category_2_ids", TopSdkUtil.convertBasicType(kbCategory2Ids));
        }
        if (this.kbCategory3Ids != null) {
            paramMap.put("kb_category_3_ids", TopSdkUtil.convertBasicType(kbCategory3Ids));
        }
        // Longitude and latitude are sent as the caller's strings without parsing, and one may be
        // sent without the other.
        if (this.longitude != null) {
            paramMap.put("longitude", TopSdkUtil.convertBasicType(longitude));
        }
        if (this.latitude != null) {
            paramMap.put("latitude", TopSdkUtil.convertBasicType(latitude));
        }
        // A range of zero is not null, so it is sent like any other value.
        if (this.range != null) {
            paramMap.put("range", TopSdkUtil.convertBasicType(range));
        }
        if (this.kbCategory1Ids != null) {
            paramMap.put("kb_category_1_ids", TopSdkUtil.convertBasicType(kbCategory1Ids));
        }
        return paramMap;
    }

    /**
     * Returns a new empty map on every call because this request declares no file parameters.
     */
    @Override
    public Map<String, TopFileItem> toFileParamMap() {
        Map<String, TopFileItem> fileParamMap = new HashMap<String, TopFileItem>();

        return fileParamMap;
    }

    /**
     * Constant remote method name, unaffected by any field value; it must match the remote name
     * exactly.
     */
    @Override
    public String getApiCode() {
        return "alibaba.alsc.union.kb.store.query";
    }
}
