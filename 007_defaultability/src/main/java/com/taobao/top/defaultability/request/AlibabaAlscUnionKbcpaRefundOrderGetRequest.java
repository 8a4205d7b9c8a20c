/*
 * Models the optional inputs of the alibaba.alsc.union.kbcpa.refund.order.get call and converts
 * them into the parameter map. It holds the same five date and paging values as the punish-order
 * request in this package, plus pid. toMap adds only the non-null ones, each passed through
 * TopSdkUtil.convertBasicType. Fields must be set before toMap is called, because the map is built
 * from their values at that moment.
 */
package com.taobao.top.defaultability.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;

import java.util.HashMap;
import java.util.Map;

public class AlibabaAlscUnionKbcpaRefundOrderGetRequest extends BaseTopApiRequest {

    /** 时间类型 */
    @JSONField(name = "date_type")
    private Long dateType;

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

    /** 推广位ID */
    @JSONField(name = "pid")
    private String pid;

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

    public String getPid() {
        return this.pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * Example: with pid and pageSize set and the others null, the result has only the keys pid and
     * page_size; an empty request yields an empty map. Date strings go in unchecked.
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
        if (this.pageSize != null) {
            paramMap.put("page_size", TopSdkUtil.convertBasicType(pageSize));
        }
        if (this.pageNumber != null) {
            paramMap.put("page_number", TopSdkUtil.convertBasicType(pageNumber));
        }
        if (this.startDate != null) {
            paramMap.put("start_date", TopSdkUtil.convertBasicType(startDate));
        }
        if (this.pid != null) {
            paramMap.put("pid", TopSdkUtil.convertBasicType(pid));
        }
        return paramMap;
    }

    /**
     * Declares no file inputs; a new empty map is returned on each call.
     */
    @Override
    public Map<String, TopFileItem> toFileParamMap() {
        Map<String, TopFileItem> fileParamMap = new HashMap<String, TopFileItem>();

        return fileParamMap;
    }

    /**
     * Constant name that must equal the remote method name exactly; no field changes it.
     */
    @Override
    public String getApiCode() {
        return "alibaba.alsc.union.kbcpa.refund.order.get";
    }
}
