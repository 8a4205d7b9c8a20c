/*
 * Collects three flat filter values for the bbt promotion filter list call and hands them over as
 * a parameter map. Callers set any of filterType, bizType and bizUnit. toMap copies the non-null
 * ones through TopSdkUtil.convertBasicType under their snake_case keys, and getApiCode names the
 * operation. Nothing here is required or validated, and the file parameter map is always empty.
 */
package com.taobao.top.defaultability.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;

import java.util.HashMap;
import java.util.Map;

public class AlibabaAlscUnionKbBbtItemPromotionFilterListRequest extends BaseTopApiRequest {
    /*  过滤类型  */
    @JSONField(name = "filter_type")
    private String filterType;
    /*  营销内容类型  */
    @JSONField(name = "biz_type")
    private String bizType;
    /*  营销id  */
    @JSONField(name = "biz_unit")
    private Long bizUnit;

    public String getFilterType() {
        return filterType;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public Long getBizUnit() {
        return bizUnit;
    }

    public void setBizUnit(Long bizUnit) {
        this.bizUnit = bizUnit;
    }

    /**
     * Each field is tested on its own, so a null one is left out rather than put in as a null
     * value. For example, filterType "A" and bizUnit 7 with bizType unset give a map with just
     * filter_type and biz_unit.
     */
    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        if (filterType != null) {
            paramMap.put("filter_type", TopSdkUtil.convertBasicType(filterType));
        }
        if (bizType != null) {
            paramMap.put("biz_type", TopSdkUtil.convertBasicType(bizType));
        }
        if (bizUnit != null) {
            paramMap.put("biz_unit", TopSdkUtil.convertBasicType(bizUnit));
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
        return "alibaba.alsc.union.kb.bbt.item.promotion.filter.list";
    }
}
