/*
 * Carries one model object for the common encrypt call and presents it as request parameters.
 * setEncryptModel stores the model, and toMap converts it with TopSdkUtil.convertStruct under the
 * key "encrypt_model" rather than "query_request". getApiCode names the operation. No encryption
 * happens in this class; it only builds the parameter map, which is empty when no model is set.
 */
package com.taobao.top.defaultability.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;
import com.taobao.top.defaultability.domain.AlibabaAlscUnionKbCommonEncryptBlowfishModel;

import java.util.HashMap;
import java.util.Map;

public class AlibabaAlscUnionKbCommonEncryptRequest extends BaseTopApiRequest {
    /*  加密参数  */
    @JSONField(name = "encrypt_model")
    private AlibabaAlscUnionKbCommonEncryptBlowfishModel encryptModel;

    public AlibabaAlscUnionKbCommonEncryptBlowfishModel getEncryptModel() {
        return encryptModel;
    }

    public void setEncryptModel(AlibabaAlscUnionKbCommonEncryptBlowfishModel encryptModel) {
        this.encryptModel = encryptModel;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        if (encryptModel != null) {
            paramMap.put("encrypt_model", TopSdkUtil.convertStruct(encryptModel));
        }
        return paramMap;
    }

    /**
     * Always returns a new, empty map.
     */
    @Override
    public Map<String, TopFileItem> toFileParamMap() {
        Map<String, TopFileItem> fileParamMap = new HashMap<String, TopFileItem>();
        return fileParamMap;
    }

    @Override
    public String getApiCode() {
        return "alibaba.alsc.union.kb.common.encrypt";
    }
}
