/*
 * Holds the parsed reply of alibaba.alsc.union.kbcpx.refund.order.get: a list of refund order
 * detail reports, a success flag, a total count, and a business error code and description.
 * Fastjson fills each field from the JSON key named in its @JSONField annotation, and the
 * accessors only read and write those fields.
 */
package com.taobao.top.defaultability.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiResponse;
import com.taobao.top.defaultability.domain.AlibabaAlscUnionKbcpxRefundOrderGetRefundOrderDetailReportDTO;

import java.util.List;

/**
 * TOP API: alibaba.alsc.union.kbcpx.refund.order.get response.
 */
public class AlibabaAlscUnionKbcpxRefundOrderGetResponse extends BaseTopApiResponse {

    @JSONField(name = "result")
    private List<AlibabaAlscUnionKbcpxRefundOrderGetRefundOrderDetailReportDTO> result;

    @JSONField(name = "result_success")
    private Boolean resultSuccess;

    @JSONField(name = "biz_error_desc")
    private String bizErrorDesc;

    /**
     * Boxed Long, so an absent total_count leaves the field null, and unboxing it into a long
     * throws NullPointerException.
     */
    @JSONField(name = "total_count")
    private Long totalCount;

    /**
     * Long here, while the kbcpa refund response keeps biz_error_code as a String.
     */
    @JSONField(name = "biz_error_code")
    private Long bizErrorCode;

    public List<AlibabaAlscUnionKbcpxRefundOrderGetRefundOrderDetailReportDTO> getResult() {
        return this.result;
    }

    public void setResult(List<AlibabaAlscUnionKbcpxRefundOrderGetRefundOrderDetailReportDTO> result) {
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
