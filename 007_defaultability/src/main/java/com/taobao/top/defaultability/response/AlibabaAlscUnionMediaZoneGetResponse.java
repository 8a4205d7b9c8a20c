/*
 * Holds the parsed reply of alibaba.alsc.union.media.zone.get: a list of zone info objects with a
 * success flag, a total count, and a business error code and description. Fastjson binds fields by
 * the keys in their @JSONField annotations, not by declaration order, so placing the result field
 * last has no effect on parsing.
 */
package com.taobao.top.defaultability.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiResponse;
import com.taobao.top.defaultability.domain.AlibabaAlscUnionMediaZoneGetZoneInfoDTO;

import java.util.List;

/**
 * TOP API: alibaba.alsc.union.media.zone.get response.
 */
public class AlibabaAlscUnionMediaZoneGetResponse extends BaseTopApiResponse {

    @JSONField(name = "result_success")
    private Boolean resultSuccess;

    @JSONField(name = "biz_error_desc")
    private String bizErrorDesc;

    @JSONField(name = "total_count")
    private Long totalCount;

    @JSONField(name = "biz_error_code")
    private Long bizErrorCode;

    /**
     * A list here, unlike the single result object in the zone add response. setResult stores the
     * given list reference without copying it.
     */
    @JSONField(name = "result")
    private List<AlibabaAlscUnionMediaZoneGetZoneInfoDTO> result;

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

    public List<AlibabaAlscUnionMediaZoneGetZoneInfoDTO> getResult() {
        return this.result;
    }

    public void setResult(List<AlibabaAlscUnionMediaZoneGetZoneInfoDTO> result) {
        this.result = result;
    }
}
