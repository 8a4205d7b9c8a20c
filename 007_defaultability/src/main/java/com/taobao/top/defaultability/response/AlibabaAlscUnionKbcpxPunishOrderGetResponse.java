/*
 * Holds the parsed reply of alibaba.alsc.union.kbcpx.punish.order.get: a list of punish order
 * detail reports, a success flag, a total count, and a business error code and description.
 * Fastjson fills each field from the JSON key named in its @JSONField annotation, and the
 * accessors only read and write those fields.
 */
package com.taobao.top.defaultability.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiResponse;
import com.taobao.top.defaultability.domain.AlibabaAlscUnionKbcpxPunishOrderGetPunishOrderDetailReportDTO;

import java.util.List;

/**
 * TOP API: alibaba.alsc.union.kbcpx.punish.order.get response.
 */
public class AlibabaAlscUnionKbcpxPunishOrderGetResponse extends BaseTopApiResponse {

    /**
     * setResult keeps the given list reference without copying it, so edits made through either
     * side are shared.
     */
    @JSONField(name = "result")
    private List<AlibabaAlscUnionKbcpxPunishOrderGetPunishOrderDetailReportDTO> result;

    @JSONField(name = "result_success")
    private Boolean resultSuccess;

    @JSONField(name = "biz_error_desc")
    private String bizErrorDesc;

    @JSONField(name = "total_count")
    private Long totalCount;

    /**
     * Declared as Long, whereas the kbcpa punish response keeps the same key as a String.
     */
    @JSONField(name = "biz_error_code")
    private Long bizErrorCode;

    public List<AlibabaAlscUnionKbcpxPunishOrderGetPunishOrderDetailReportDTO> getResult() {
        return this.result;
    }

    public void setResult(List<AlibabaAlscUnionKbcpxPunishOrderGetPunishOrderDetailReportDTO> result) {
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
