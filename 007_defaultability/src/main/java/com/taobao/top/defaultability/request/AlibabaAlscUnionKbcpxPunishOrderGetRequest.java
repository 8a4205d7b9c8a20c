/*
 * Holds the nine optional inputs for the alibaba.alsc.union.kbcpx.punish.order.get call and
 * produces the parameter map from them. It mirrors the positive-order request in this package,
 * minus settleState, orderState and the includeUsedStoreId flag. toMap checks each field for null,
 * converts the present ones with TopSdkUtil.convertBasicType, and keys them by the same names as
 * the @JSONField annotations. There are no file parameters.
 */
package com.taobao.top.defaultability.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Every field is nullable so that unset values are left out instead of being sent as defaults.
 */
public class AlibabaAlscUnionKbcpxPunishOrderGetRequest extends BaseTopApiRequest {

    /** 时间类型 */
    @JSONField(name = "date_type")
    private Long dateType;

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

    /** 订单流向 */
    @JSONField(name = "flow_type")
    private String flowType;

    /** pid */
    @JSONField(name = "pid")
    private String pid;

    /** 订单编号 */
    @JSONField(name = "order_id")
    private String orderId;

    public Long getDateType() {
        return this.dateType;
    }

    public void setDateType(Long dateType) {
        this.dateType = dateType;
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
     * A new map is built per call, and an instance with no setters called returns an empty map.
     * Example: with bizUnit 2 and flowType set, the keys are biz_unit and flow_type.
     */
    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> paramMap = new HashMap<String, Object>();

        if (this.dateType != null) {
            paramMap.put("date_type", TopSdkUtil.convertBasicType(dateType));
        }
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
        // flowType is a String while bizUnit is a Long; both go through the same convertBasicType
        // call, and this method does no type-specific work of its own.
        if (this.flowType != null) {
            paramMap.put("flow_type", TopSdkUtil.convertBasicType(flowType));
        }
        if (this.pid != null) {
            paramMap.put("pid", TopSdkUtil.convertBasicType(pid));
        }
        if (this.orderId != null) {
            paramMap.put("order_id", TopSdkUtil.convertBasicType(orderId));
        }
        return paramMap;
    }

    /**
     * No uploads; returns a fresh empty map.
     */
    @Override
    public Map<String, TopFileItem> toFileParamMap() {
        Map<String, TopFileItem> fileParamMap = new HashMap<String, TopFileItem>();

        return fileParamMap;
    }

    /**
     * Fixed method name, distinct from that of the kbcpa punish-order request even though the two
     * classes look alike.
     */
    @Override
    public String getApiCode() {
        return "alibaba.alsc.union.kbcpx.punish.order.get";
    }
}
