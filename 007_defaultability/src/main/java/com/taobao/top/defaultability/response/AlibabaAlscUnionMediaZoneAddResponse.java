/*
 * Holds the parsed reply of alibaba.alsc.union.media.zone.add: a single zone info object rather
 * than a list, a success flag, and a business error code and description. Fastjson binds each
 * field from the key named in its @JSONField annotation, and the accessors read and write the
 * fields without checks.
 */
package com.taobao.top.defaultability.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiResponse;
import com.taobao.top.defaultability.domain.AlibabaAlscUnionMediaZoneAddZoneInfoDTO;

/**
 * TOP API: alibaba.alsc.union.media.zone.add response.
 */
public class AlibabaAlscUnionMediaZoneAddResponse extends BaseTopApiResponse {

    /**
     * One object, not a list, and this response declares no total_count field, unlike the zone get
     * response.
     */
    @JSONField(name = "result")
    private AlibabaAlscUnionMediaZoneAddZoneInfoDTO result;

    @JSONField(name = "result_success")
    private Boolean resultSuccess;

    @JSONField(name = "biz_error_code")
    private Long bizErrorCode;

    @JSONField(name = "biz_error_desc")
    private String bizErrorDesc;

    public AlibabaAlscUnionMediaZoneAddZoneInfoDTO getResult() {
        return this.result;
    }

    public void setResult(AlibabaAlscUnionMediaZoneAddZoneInfoDTO result) {
        this.result = result;
    }

    public Boolean getResultSuccess() {
        return this.resultSuccess;
    }

    public void setResultSuccess(Boolean resultSuccess) {
        this.resultSuccess = resultSuccess;
    }

    public Long getBizErrorCode() {
        return this.bizErrorCode;
    }

    public void setBizErrorCode(Long bizErrorCode) {
        this.bizErrorCode = bizErrorCode;
    }

    public String getBizErrorDesc() {
        return this.bizErrorDesc;
    }

    public void setBizErrorDesc(String bizErrorDesc) {
        this.bizErrorDesc = bizErrorDesc;
    }
}
