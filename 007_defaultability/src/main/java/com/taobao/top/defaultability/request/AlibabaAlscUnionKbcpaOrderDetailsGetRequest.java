/*
 * Collects the filters and paging values for the alibaba.alsc.union.kbcpa.order.details.get call
 * and flattens them into the parameter map of the overridden toMap. Setters may be called in any
 * order. toMap adds each of the eight fields that is non-null, converted by
 * TopSdkUtil.convertBasicType, under its wire name. Nothing here checks ranges, date formats, or
 * that startDate comes before endDate, so those values reach the map exactly as set.
 */
package com.taobao.top.defaultability.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Fields are Long or String rather than primitives so that an unset value stays null and is left
 * out of the request.
 */
public class AlibabaAlscUnionKbcpaOrderDetailsGetRequest extends BaseTopApiRequest {

    /** 时间类型 */
    @JSONField(name = "date_type")
    private Long dateType;

    /** 结算状态 */
    @JSONField(name = "settle_state")
    private Long settleState;

    /** 结束时间 */
    @JSONField(name = "end_date")
    private String endDate;

    /** 每页数量 */
    @JSONField(name = "page_size")
    private Long pageSize;

    /** 页码 */
    @JSONField(name = "page_number")
    private Long pageNumber;

    /** 开始时间 */
    @JSONField(name = "start_date")
    private String startDate;

    /** 订单状态 */
    @JSONField(name = "order_state")
    private Long orderState;

    /** 推广位ID */
    @JSONField(name = "pid")
    private String pid;

    public Long getDateType() {
        return this.dateType;
    }

    public void setDateType(Long dateType) {
        this.dateType = dateType;
    }

    public Long getSettleState() {
        return this.settleState;
    }

    public void setSettleState(Long settleState) {
        this.settleState = settleState;
    }

    public String getEndDate() {
        return this.endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public Long getPageSize() {
        return this.pageSize;
    }

    public void setPageSize(Long pageSize) {
        this.pageSize = pageSize;
    }

    public Long getPageNumber() {
        return this.pageNumber;
    }

    public void setPageNumber(Long pageNumber) {
        this.pageNumber = pageNumber;
    }

    public String getStartDate() {
        return this.startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public Long getOrderState() {
        return this.orderState;
    }

    public void setOrderState(Long orderState) {
        this.orderState = orderState;
    }

    public String getPid() {
        return this.pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * Each call builds a new map. Example: with startDate and endDate set and the rest null, the
     * map holds just start_date and end_date.
     */
    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> paramMap = new HashMap<String, Object>();

        if (this.dateType != null) {
            paramMap.put("date_type", TopSdkUtil.convertBasicType(dateType));
        }
        if (this.settleState != null) {
            paramMap.put("settle_state", TopSdkUtil.convertBasicType(settleState));
        }
        // The date fields are plain Strings, so their format and order are up to the caller; this
        // method only tests for null.
        if (this.endDate != null) {
            paramMap.put("end_date", TopSdkUtil.convertBasicType(endDate));
        }
        if (this.pageSize != null) {
            paramMap.put("page_size", TopSdkUtil.convertBasicType(pageSize));
        }
        if (this.pageNumber != null) {
            paramMap.put("page_number", TopSdkUtil.convertBasicType(pageNumber));
        }
        if (this.startDate != null) {
            paramMap.put("start_date", TopSdkUtil.convertBasicType(startDate));
        }
        if (this.orderState != null) {
            paramMap.put("order_state", TopSdkUtil.convertBasicType(orderState));
        }
        // The key string here must match the @JSONField name on pid to keep the map and the JSON
        // form consistent.
        if (this.pid != null) {
            paramMap.put("pid", TopSdkUtil.convertBasicType(pid));
        }
        return paramMap;
    }

    /**
     * No file inputs; a new empty map is returned on every call.
     */
    @Override
    public Map<String, TopFileItem> toFileParamMap() {
        Map<String, TopFileItem> fileParamMap = new HashMap<String, TopFileItem>();

        return fileParamMap;
    }

    /**
     * Constant remote method name, independent of the fields.
     */
    @Override
    public String getApiCode() {
        return "alibaba.alsc.union.kbcpa.order.details.get";
    }
}
