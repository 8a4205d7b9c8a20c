/*
 * Checks a response parameter's fields on a FieldChecker that the caller supplies. For basic types
 * it then checks the demo value against the parameter's basic type. validateResponseParam runs the
 * name, description and demo-length checks, then hands basic-typed demo values to
 * validateResponseParamValue. ValidationServiceImpl also calls validateResponseParamValue for
 * struct properties. Findings are added to the checker, and calling report() is left to the
 * caller.
 */
package com.taobao.top.turbo.validate;

import com.taobao.top.autoapi.domain.ResponseParamDO;
import com.taobao.top.autoapi.domain.enums.BasicResponseType;

public class ResponseParamValidator {

    /**
     * responseParamDO must be non-null, because getName is called on it first; the demo value's
     * length is checked whatever the type.
     */
    public void validateResponseParam(FieldChecker checker, ResponseParamDO responseParamDO) {
        checker.checkLength("返回参数名称", responseParamDO.getName());
        checker.checkRequestParamName("返回参数名称", responseParamDO.getName());
        checker.checkDescriptiveLength("返回参数描述", responseParamDO.getDescription());
        checker.checkLength("返回参数示例值", responseParamDO.getDemoValue());
        if (responseParamDO.isBasicType()) {
            String demoValue = responseParamDO.getDemoValue();
            validateResponseParamValue(checker, "返回参数示例值", demoValue, responseParamDO.getBasicTypeEnum(),
                    responseParamDO.getType());
        }
    }

    /**
     * structType must be non-null because equals is called on it, and for scalar values typeEnum
     * must be non-null because a switch on null throws NullPointerException.
     */
    public void validateResponseParamValue(FieldChecker checker, String name, String demoValue,
            BasicResponseType typeEnum, Long structType) {
        // an array of basic values: each comma-separated element is checked on its own
        if (structType.equals(ResponseParamDO.STRUCT_TYPE_BASIC_ARRAY)) {
            // A null or whitespace-only array demo is an error. split drops trailing empty parts
            // and does not trim, so "1, x," yields "1" and " x", each checked as is.
            if (demoValue != null && !demoValue.trim().isEmpty()) {
                for (String demo : demoValue.split(",")) {
                    // Passing STRUCT_TYPE_BASIC makes each element a scalar, so recursion stops after one level.
                    validateResponseParamValue(checker, "返回参数示例值", demo, typeEnum, ResponseParamDO.STRUCT_TYPE_BASIC);
                }
            } else {
                checker.addError(name, "数组为基本类型数组时，示例值不能为空！");
                return;
            }
            return;
        }
        // A null scalar demo passes with no check; this point is reached only when structType is
        // not the basic-array type.
        if (demoValue == null) return;
        switch (typeEnum) {
            case DATE:
                checker.checkDate(name, demoValue);
                break;
            case BOOLEAN:
                checker.checkBoolean(name, demoValue);
                break;
            case NUMBER:
                checker.checkNumberInRange(name, demoValue, null, null);
                break;
            case PRICE:
                checker.checkPrice(name, demoValue);
                break;
            default:
                // other types are not checked
                break;
        }
    }

}
