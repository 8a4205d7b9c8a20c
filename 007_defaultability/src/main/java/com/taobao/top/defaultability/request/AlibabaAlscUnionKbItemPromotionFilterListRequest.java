/*
 * Collects two flat filter values for the kb item promotion filter list call. Callers set
 * filterType and bizUnit as needed. toMap converts each non-null one with
 * TopSdkUtil.convertBasicType under "filter_type" or "biz_unit", and getApiCode names the
 * operation. There is no biz_type parameter here, and the file parameter map is always empty.
 */
package com.taobao.top.defaultability.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;

import java.util.HashMap;
import java.util.Map;

public class AlibabaAlscUnionKbItemPromotionFilterListRequest extends BaseTopApiRequest {
    /*  过滤类型  */
    @JSONField(name = "filter_type")
    private String filterType;
    /*  营销id  */
    @JSONField(name = "biz_unit")
    private Long bizUnit;

    public String getFilterType() {
        return filterType;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    public Long getBizUnit() {
        return bizUnit;
    }

    public void setBizUnit(Long bizUnit) {
        this.bizUnit = bizUnit;
    }

    /**
     * The two checks are independent: with only bizUnit set to 42 the map holds a single biz_unit
     * entry, and with neither set it is empty.
     */
    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        if (filterType != null) {
            paramMap.put("filter_type", TopSdkUtil.convertBasicType(filterType));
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
        return "alibaba.alsc.union.kb.item.promotion.filter.list";
    }
}
