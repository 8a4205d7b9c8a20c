/*
 * Holds the parsed reply of the alibaba.alsc.union.kbcpa.punish.order.get call: a list of punish
 * order detail reports, a success flag, a total count, and a business error code and description.
 * Fastjson binds each JSON key named in an @JSONField annotation to the matching private field.
 * The getters and setters only read and write those fields, with no checks.
 */
package com.taobao.top.defaultability.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiResponse;
import com.taobao.top.defaultability.domain.AlibabaAlscUnionKbcpaPunishOrderGetPunishOrderDetailReportDTO;

import java.util.List;

/**
 * TOP API: alibaba.alsc.union.kbcpa.punish.order.get response.
 */
public class AlibabaAlscUnionKbcpaPunishOrderGetResponse extends BaseTopApiResponse {

    /**
     * setResult stores the caller's list reference as it is, without copying, so later edits to
     * that list show through getResult.
     */
    @JSONField(name = "result")
    private List<AlibabaAlscUnionKbcpaPunishOrderGetPunishOrderDetailReportDTO> result;

    @JSONField(name = "result_success")
    private Boolean resultSuccess;

    @JSONField(name = "biz_error_desc")
    private String bizErrorDesc;

    @JSONField(name = "total_count")
    private Long totalCount;

    /**
     * Held as a String here, while the kbcpx and media zone responses in this package declare
     * biz_error_code as Long.
     */
    @JSONField(name = "biz_error_code")
    private String bizErrorCode;

    public List<AlibabaAlscUnionKbcpaPunishOrderGetPunishOrderDetailReportDTO> getResult() {
        return this.result;
    }

    public void setResult(List<AlibabaAlscUnionKbcpaPunishOrderGetPunishOrderDetailReportDTO> result) {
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

    public String getBizErrorCode() {
        return this.bizErrorCode;
    }

    public void setBizErrorCode(String bizErrorCode) {
        this.bizErrorCode = bizErrorCode;
    }
}
