/*
 * Gathers the twelve optional filters for the alibaba.alsc.union.kbcpx.positive.order.get call and
 * flattens the ones that are set into the parameter map. The filters cover a date window, paging,
 * state and unit codes, order identity and one Boolean flag. Setters may run in any order. toMap
 * then reads every field once, skips nulls, and stores the rest under their wire names after
 * TopSdkUtil.convertBasicType. Values are not validated here, and the call sends no files.
 */
package com.taobao.top.defaultability.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The boxed Long and Boolean types let each field be null, which toMap reads as "leave this
 * parameter out".
 */
public class AlibabaAlscUnionKbcpxPositiveOrderGetRequest extends BaseTopApiRequest {

    /** 时间类型 */
    @JSONField(name = "date_type")
    private Long dateType;

    /** 结算状态 */
    @JSONField(name = "settle_state")
    private Long settleState;

    /** 截止时间 */
    @JSONField(name = "end_date")
    private String endDate;

    /** 业务单元 */
    @JSONField(name = "biz_unit")
    private Long bizUnit;

    /** 页大小 */
    @JSONField(name = "page_size")
    private Long pageSize;

    /** 页号 */
    @JSONField(name = "page_number")
    private Long pageNumber;

    /** 起始时间 */
    @JSONField(name = "start_date")
    private String startDate;

    /** 订单状态 */
    @JSONField(name = "order_state")
    private Long orderState;

    /** 订单流向 */
    @JSONField(name = "flow_type")
    private String flowType;

    /** pid */
    @JSONField(name = "pid")
    private String pid;

    /** 订单编号 */
    @JSONField(name = "order_id")
    private String orderId;

    /** 是否返回used_store_id */
    @JSONField(name = "include_used_store_id")
    private Boolean includeUsedStoreId;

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

    public Long getBizUnit() {
        return this.bizUnit;
    }

    public void setBizUnit(Long bizUnit) {
        this.bizUnit = bizUnit;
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

    public String getFlowType() {
        return this.flowType;
    }

    public void setFlowType(String flowType) {
        this.flowType = flowType;
    }

    public String getPid() {
        return this.pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Returns the boxed Boolean, so it may be null; unboxing it into a boolean without a check
     * throws NullPointerException if the flag was never set.
     */
    public Boolean getIncludeUsedStoreId() {
        return this.includeUsedStoreId;
    }

    /**
     * Passing false still sends the parameter, because toMap tests only for null; passing null
     * drops it.
     */
    public void setIncludeUsedStoreId(Boolean includeUsedStoreId) {
        this.includeUsedStoreId = includeUsedStoreId;
    }

    /**
     * Example: with orderId set, includeUsedStoreId true and everything else null, the map holds
     * exactly order_id and include_used_store_id.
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
        // endDate and startDate are copied as strings, with no check of their format or order.
        if (this.endDate != null) {
            paramMap.put("end_date", TopSdkUtil.convertBasicType(endDate));
        }
        if (this.bizUnit != null) {
            paramMap.put("biz_unit", TopSdkUtil.convertBasicType(bizUnit));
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
        if (this.flowType != null) {
            paramMap.put("flow_type", TopSdkUtil.convertBasicType(flowType));
        }
        if (this.pid != null) {
            paramMap.put("pid", TopSdkUtil.convertBasicType(pid));
        }
        // orderId is sent independently of the date and paging fields; nothing here makes them
        // mutually exclusive.
        if (this.orderId != null) {
            paramMap.put("order_id", TopSdkUtil.convertBasicType(orderId));
        }
        if (this.includeUsedStoreId != null) {
            paramMap.put("include_used_store_id", TopSdkUtil.convertBasicType(includeUsedStoreId));
        }
        return paramMap;
    }

    /**
     * No uploads; a fresh empty map is returned each time.
     */
    @Override
    public Map<String, TopFileItem> toFileParamMap() {
        Map<String, TopFileItem> fileParamMap = new HashMap<String, TopFileItem>();

        return fileParamMap;
    }

    /**
     * Fixed remote method name, independent of the field values.
     */
    @Override
    public String getApiCode() {
        return "alibaba.alsc.union.kbcpx.positive.order.get";
    }
}
