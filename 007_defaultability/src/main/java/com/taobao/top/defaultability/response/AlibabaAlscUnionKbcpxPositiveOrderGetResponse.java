/*
 * Holds the parsed reply of alibaba.alsc.union.kbcpx.positive.order.get: a list of order detail
 * reports, a success flag, a total count, and a business error code and description. Fastjson
 * fills each field from the JSON key named in its @JSONField annotation, and the accessors only
 * read and write those fields.
 */
package com.taobao.top.defaultability.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiResponse;
import com.taobao.top.defaultability.domain.AlibabaAlscUnionKbcpxPositiveOrderGetOrderDetailReportDTO;

import java.util.List;

/**
 * TOP API: alibaba.alsc.union.kbcpx.positive.order.get response.
 */
public class AlibabaAlscUnionKbcpxPositiveOrderGetResponse extends BaseTopApiResponse {

    @JSONField(name = "result")
    private List<AlibabaAlscUnionKbcpxPositiveOrderGetOrderDetailReportDTO> result;

    /**
     * Boxed Boolean, so when the key is absent the field stays null rather than false, and
     * unboxing it in a condition then throws NullPointerException.
     */
    @JSONField(name = "result_success")
    private Boolean resultSuccess;

    @JSONField(name = "biz_error_desc")
    private String bizErrorDesc;

    @JSONField(name = "total_count")
    private Long totalCount;

    /**
     * Numeric here, unlike the String code in the kbcpa responses, so a caller that switches
     * between the two families must convert.
     */
    @JSONField(name = "biz_error_code")
    private Long bizErrorCode;

    public List<AlibabaAlscUnionKbcpxPositiveOrderGetOrderDetailReportDTO> getResult() {
        return this.result;
    }

    public void setResult(List<AlibabaAlscUnionKbcpxPositiveOrderGetOrderDetailReportDTO> result) {
        this.result = result;
    }

    public Boolean getResultSuccess() {
        return this.resultSuccess;
    }

    public void setResultSuccess(Boolean resultSuccess) {
        this.resultSuccess = resultSuccess;
    }

    public String getBizErrorDesc() {
        return this.bizErrorDesc;
    }

    public void setBizErrorDesc(String bizErrorDesc) {
        this.bizErrorDesc = bizErrorDesc;
    }

    public Long getTotalCount() {
        return this.totalCount;
    }

    public void setTotalCount(Long totalCount) {
        this.totalCount = totalCount;
    }

    public Long getBizErrorCode() {
        return this.bizErrorCode;
    }

    public void setBizErrorCode(Long bizErrorCode) {
        this.bizErrorCode = bizErrorCode;
    }
}
