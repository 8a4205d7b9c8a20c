/*
 * Gathers the paging, sorting, filtering and search inputs of the item promotion call as twelve
 * optional fields and flattens them into a parameter map. Callers set whichever fields they need.
 * toMap copies each non-null one through TopSdkUtil.convertBasicType under its snake_case key, and
 * getApiCode names the operation. No setter checks its argument, so ranges and formats are left to
 * the caller and the receiving service, and file parameters are never produced.
 */
package com.taobao.top.defaultability.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The twelve fields below all start null, which toMap treats as not set. The key in each JSONField
 * annotation is the same string toMap uses for that field.
 */
public class AlibabaAlscUnionKbItemPromotionRequest extends BaseTopApiRequest {
    /*  页码  */
    @JSONField(name = "page_number")
    private Long pageNumber;
    /*  排序类型  */
    @JSONField(name = "sort_type")
    private String sortType;
    /*  返回列表条目数  */
    @JSONField(name = "page_size")
    private Long pageSize;
    /*  推广位pid  */
    @JSONField(name = "pid")
    private String pid;
    /*  session id， 翻页使用  */
    @JSONField(name = "session_id")
    private String sessionId;
    /*  结算类型  */
    @JSONField(name = "settle_type")
    private Long settleType;
    /*  过滤叶子类目  */
    @JSONField(name = "filter_category_ids")
    private String filterCategoryIds;
    /*  过滤城市  */
    @JSONField(name = "filter_city_ids")
    private String filterCityIds;
    /*  搜索关键词  */
    @JSONField(name = "search_keyword")
    private String searchKeyword;
    /*  商品id  */
    @JSONField(name = "hit_item_ids")
    private String hitItemIds;
    /*  sid  */
    @JSONField(name = "sid")
    private String sid;
    /*  item type  */
    @JSONField(name = "item_type")
    private Long itemType;

    public Long getPageNumber() {
        return pageNumber;
    }

    /**
     * Stores the value as given, and zero or negative page numbers are not rejected here. A null
     * value simply drops page_number from toMap.
     */
    public void setPageNumber(Long pageNumber) {
        this.pageNumber = pageNumber;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public Long getPageSize() {
        return pageSize;
    }

    /**
     * Any Long is kept, including zero; only null keeps page_size out of the parameter map.
     */
    public void setPageSize(Long pageSize) {
        this.pageSize = pageSize;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getSessionId() {
        return sessionId;
    }

    /**
     * Kept as an opaque String; this class neither creates nor checks it.
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public Long getSettleType() {
        return settleType;
    }

    public void setSettleType(Long settleType) {
        this.settleType = settleType;
    }

    public String getFilterCategoryIds() {
        return filterCategoryIds;
    }

    /**
     * Takes one String rather than a list, so combining several ids into that string is the
     * caller's job.
     */
    public void setFilterCategoryIds(String filterCategoryIds) {
        this.filterCategoryIds = filterCategoryIds;
    }

    public String getFilterCityIds() {
        return filterCityIds;
    }

    public void setFilterCityIds(String filterCityIds) {
        this.filterCityIds = filterCityIds;
    }

    public String getSearchKeyword() {
        return searchKeyword;
    }

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    public String getHitItemIds() {
        return hitItemIds;
    }

    public void setHitItemIds(String hitItemIds) {
        this.hitItemIds = hitItemIds;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public Long getItemType() {
        return itemType;
    }

    public void setItemType(Long itemType) {
        this.itemType = itemType;
    }

    @Override
    public Map<String, Object> toMap() {
        // Builds a fresh map on every call and tests each field on its own, so one null field
        // never hides another. The HashMap keeps no insertion order.
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // Example: pageNumber 2, pageSize 20 and pid set, with every other field null, yields a
        // map of exactly three entries: page_number, page_size and pid.
        if (pageNumber != null) {
            paramMap.put("page_number", TopSdkUtil.convertBasicType(pageNumber));
        }
        if (sortType != null) {
            paramMap.put("sort_type", TopSdkUtil.convertBasicType(sortType));
        }
        if (pageSize != null) {
            paramMap.put("page_size", TopSdkUtil.convertBasicType(pageSize));
        }
        if (pid != null) {
            paramMap.put("pid", TopSdkUtil.convertBasicType(pid));
        }
        if (sessionId != null) {
            paramMap.put("session_id", TopSdkUtil.convertBasicType(sessionId));
        }
        if (settleType != null) {
            paramMap.put("settle_type", TopSdkUtil.convertBasicType(settleType));
        }
        if (filterCategoryIds != null) {
            paramMap.put("filter_category_ids", TopSdkUtil.convertBasicType(filterCategoryIds));
        }
        if (filterCityIds != null) {
            paramMap.put("filter_city_ids", TopSdkUtil.convertBasicType(filterCityIds));
        }
        if (searchKeyword != null) {
            paramMap.put("search_keyword", TopSdkUtil.convertBasicType(searchKeyword));
        }
        if (hitItemIds != null) {
            paramMap.put("hit_item_ids", TopSdkUtil.convertBasicType(hitItemIds));
        }
        if (sid != null) {
            paramMap.put("sid", TopSdkUtil.convertBasicType(sid));
        }
        if (itemType != null) {
            paramMap.put("item_type", TopSdkUtil.convertBasicType(itemType));
        }
        // A request with every field null returns an empty map, not null.
        return paramMap;
    }

    @Override
    public Map<String, TopFileItem> toFileParamMap() {
        // No file uploads belong to this call, so the map stays empty.
        Map<String, TopFileItem> fileParamMap = new HashMap<String, TopFileItem>();
        return fileParamMap;
    }

    @Override
    public String getApiCode() {
        return "alibaba.alsc.union.kb.item.promotion";
    }
}
