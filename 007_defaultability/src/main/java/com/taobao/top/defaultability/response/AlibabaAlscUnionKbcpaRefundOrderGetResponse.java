/*
 * Holds the parsed reply of alibaba.alsc.union.kbcpa.refund.order.get: a list of refund order
 * detail reports, a total count, and a business error code and description. Fastjson fills each
 * field from the key named in its @JSONField annotation. Unlike the other order responses in this
 * package, it declares no result_success field.
 */
package com.taobao.top.defaultability.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiResponse;
import com.taobao.top.defaultability.domain.AlibabaAlscUnionKbcpaRefundOrderGetRefundOrderDetailReportDTO;

import java.util.List;

/**
 * TOP API: alibaba.alsc.union.kbcpa.refund.order.get response.
 */
public class AlibabaAlscUnionKbcpaRefundOrderGetResponse extends BaseTopApiResponse {

    @JSONField(name = "result")
    private List<AlibabaAlscUnionKbcpaRefundOrderGetRefundOrderDetailReportDTO> result;

    @JSONField(name = "biz_error_desc")
    private String bizErrorDesc;

    @JSONField(name = "total_count")
    private Long totalCount;

    /**
     * Kept as a String, as in the kbcpa punish response, while the kbcpx responses declare this
     * key as Long.
     */
    @JSONField(name = "biz_error_code")
    private String bizErrorCode;

    public List<AlibabaAlscUnionKbcpaRefundOrderGetRefundOrderDetailReportDTO> getResult() {
        return this.result;
    }

    public void setResult(List<AlibabaAlscUnionKbcpaRefundOrderGetRefundOrderDetailReportDTO> result) {
        this.result = result;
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
