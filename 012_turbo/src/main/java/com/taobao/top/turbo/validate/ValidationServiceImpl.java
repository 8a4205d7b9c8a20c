/*
 * Implements ValidationService by running field checks on each domain object and reporting them.
 * Each public method first returns at once if disabled is set. Otherwise it builds its own
 * FieldChecker, runs length and format checks on that object's fields, and calls report() once at
 * the end. Composite methods such as validateAllApiInfo and validateAllDataStructInfo do not share
 * a checker. They call the smaller methods, each of which reports on its own, and then check their
 * own remaining fields. Request and response parameter checks are delegated to the two validator
 * fields, which add their findings to the checker they are given.
 */
package com.taobao.top.turbo.validate;

import com.taobao.top.autoapi.domain.ApiDocDO;
import com.taobao.top.autoapi.domain.ApiFaqDO;
import com.taobao.top.autoapi.domain.ApiInfoDO;
import com.taobao.top.autoapi.domain.ApiTransportHsfDO;
import com.taobao.top.autoapi.domain.ApiTransportHttpDO;
import com.taobao.top.autoapi.domain.ApiTransportPageDO;
import com.taobao.top.autoapi.domain.DataStructDO;
import com.taobao.top.autoapi.domain.RequestParamDO;
import com.taobao.top.autoapi.domain.ResponseParamDO;
import com.taobao.top.autoapi.domain.StructPropertyDO;
import com.taobao.top.autoapi.domain.SubErrorCodeDO;
import com.taobao.top.autoapi.domain.UserDO;

import java.util.List;

public class ValidationServiceImpl implements ValidationService {

    /**
     * Receives the caller's checker for each request parameter, so its findings end up in the same
     * report() call.
     */
    RequestParamValidator requestParamValidator = new RequestParamValidator();

    /**
     * ResponseParamValidator has no fields, so this single instance can serve every call.
     */
    ResponseParamValidator responseParamValidator = new ResponseParamValidator();

    /**
     * Defaults to false; while true, every public validate method returns at once without checking
     * anything, including the nested calls made by the composite methods.
     */
    boolean disabled;

    public void validateApiDoc(ApiDocDO apiDocDO) throws ValidationException {
        if (disabled) {
            return;
        }
        // A null doc is accepted with no checks, so an ApiInfoDO without a doc still passes
        // through validateApiInfoBaiscInfo.
        if (apiDocDO == null)
            return;
        FieldChecker checker = new FieldChecker();
        checker.checkLength("API中文名", apiDocDO.getApiChineseName());
        checker.checkLargeLength("Json示例", apiDocDO.getRspSampleJson());
        checker.checkLargeLength("Xml示例", apiDocDO.getRspSampleXml());
        checker.report();
    }

    public void validateApiInfoBaiscInfo(ApiInfoDO apiInfoDO) throws ValidationException {
        if (disabled) {
            return;
        }
        if (apiInfoDO == null)
            return;
        // The doc is checked and reported on its own checker before the API's own description and
        // name are checked.
        validateApiDoc(apiInfoDO.getApiDocDO());
        FieldChecker checker = new FieldChecker();
        checker.checkDescriptiveLength("API描述", apiInfoDO.getDescription());
        checker.checkLength("API名称", apiInfoDO.getName());
        checker.checkApiName("API名称", apiInfoDO.getName());
        checker.report();
    }

    public void validateAllApiInfo(ApiInfoDO apiInfoDO) throws ValidationException {
        if (disabled) {
            return;
        }
        if (apiInfoDO == null)
            return;
        // Parts are checked in this order, each reported separately: basic info, doc, HSF and HTTP
        // transports, error codes, request parameters, response parameters, and finally the
        // modified notes below.
        validateApiInfoBaiscInfo(apiInfoDO);
        validateApiDoc(apiInfoDO.getApiDocDO());
        validateTransportHsf(apiInfoDO.getApiTransportHsfDO());
        validateTransportHttp(apiInfoDO.getApiTransportHttpDO());

        List<SubErrorCodeDO> errorCodes = apiInfoDO.getSubErrorCodeList();
        // A null list is skipped, but each element must be non-null, because the per-element
        // methods read fields without a null guard.
        if (errorCodes != null) {
            for (SubErrorCodeDO subErrorCode : errorCodes) {
                validateSubErrorCode(subErrorCode);
            }
        }
        List<RequestParamDO> requestParams = apiInfoDO.getRequestParamList();
        if (requestParams != null) {
            for (RequestParamDO requestParam : requestParams) {
                validateRequestParam(requestParam);
            }
        }
        List<ResponseParamDO> responseParams = apiInfoDO.getResponseParamList();
        if (responseParams != null) {
            for (ResponseParamDO responseParam : responseParams) {
                validateResponseParam(responseParam);
            }
        }

        // The modified notes get a fresh checker, because every nested call above has already
        // reported its own checker.
        FieldChecker checker = new FieldChecker();
        checker.checkDescriptiveLength("更新日志", apiInfoDO.getModifiedNotes());
        checker.report();
    }

    public void validateDataStructBasicInfo(DataStructDO dataStructDO) throws ValidationException {
        if (disabled) {
            return;
        }
        if (dataStructDO == null)
            return;
        FieldChecker checker = new FieldChecker();
        checker.checkLength("数据结构名称", dataStructDO.getName());
        checker.checkDataStructName("数据结构名称", dataStructDO.getName());
        checker.checkLength("数据结构中文名", dataStructDO.getChineseName());
        checker.checkDescriptiveLength("数据结构描述", dataStructDO.getDescription());
        checker.report();
    }

    public void validateAllDataStructInfo(DataStructDO dataStructDO) throws ValidationException {
        if (disabled) {
            return;
        }
        if (dataStructDO == null)
            return;
        // Basic info is reported before any property is looked at; a null property list means only
        // the basic info is checked.
        validateDataStructBasicInfo(dataStructDO);
        List<StructPropertyDO> properties = dataStructDO.getStructProperties();
        if (properties != null) {
            for (StructPropertyDO property : properties) {
                validateStructProperty(property);
            }
        }
    }

    /**
     * There is no null guard here; requestParamDO is passed to the validator exactly as given.
     */
    public void validateRequestParam(RequestParamDO requestParamDO) throws ValidationException {
        if (disabled) {
            return;
        }
        FieldChecker checker = new FieldChecker();
        requestParamValidator.validateRequestParam(checker, requestParamDO);
        checker.report();
    }

    /**
     * responseParamDO must be non-null, because ResponseParamValidator reads its name first.
     */
    public void validateResponseParam(ResponseParamDO responseParamDO) throws ValidationException {
        if (disabled) {
            return;
        }
        FieldChecker checker = new FieldChecker();
        responseParamValidator.validateResponseParam(checker, responseParamDO);
        checker.report();
    }

    /**
     * structPropertyDO must be non-null; the demo-value type check runs after the demo length
     * check and before the description check.
     */
    public void validateStructProperty(StructPropertyDO structPropertyDO) throws ValidationException {
        if (disabled) {
            return;
        }
        FieldChecker checker = new FieldChecker();
        checker.checkLength("属性名称", structPropertyDO.getName());
        checker.checkResponseParamName("属性名称", structPropertyDO.getName());
        checker.checkLength("属性示例值", structPropertyDO.getDemoValue());
        checkStructPropertyDemoValue(checker, structPropertyDO);
        checker.checkDescriptiveLength("属性描述", structPropertyDO.getDescription());
        checker.report();
    }

    /**
     * Only properties whose type equals PROPERTY_TYPE_BASIC are checked; putting the constant
     * first means a null type simply counts as not basic.
     */
    void checkStructPropertyDemoValue(FieldChecker checker, StructPropertyDO structPropertyDO) {
        if (StructPropertyDO.PROPERTY_TYPE_BASIC.equals(structPropertyDO.getType())) {
            // A null or empty demo passes, but a whitespace-only one such as " " is not skipped
            // and goes on to the type check.
            if (structPropertyDO.getDemoValue() == null || "".equals(structPropertyDO.getDemoValue())) {
                return;
            }
            // PROPERTY_TYPE_BASIC keeps struct properties scalar, so "1,2" is checked as one value, not split.
            responseParamValidator.validateResponseParamValue(checker, "属性示例值", structPropertyDO.getDemoValue(),
                    structPropertyDO.getBasicTypeEnum(), StructPropertyDO.PROPERTY_TYPE_BASIC);
        }
    }

    /**
     * subErrorCodeDO must be non-null; only the lengths of the description and sub code are
     * checked.
     */
    public void validateSubErrorCode(SubErrorCodeDO subErrorCodeDO) throws ValidationException {
        if (disabled) {
            return;
        }
        FieldChecker checker = new FieldChecker();
        checker.checkDescriptiveLength("错误码描述", subErrorCodeDO.getDescription());
        checker.checkLength("错误码名称", subErrorCodeDO.getSubCode());
        checker.report();
    }

    public void validateTransportHsf(ApiTransportHsfDO apiTransportHsfDO) throws ValidationException {
        if (disabled) {
            return;
        }
        if (apiTransportHsfDO == null)
            return;
        // For each of the four environments, the version's length is checked and then its HSF
        // version format, all on the same checker.
        FieldChecker checker = new FieldChecker();
        checker.checkLength("HSF服务名称", apiTransportHsfDO.getServiceName());
        checker.checkJavaClassName("HSF服务名称", apiTransportHsfDO.getServiceName());
        checker.checkLength("接口方法", apiTransportHsfDO.getServiceMethod());
        checker.checkJavaMethodName("接口方法", apiTransportHsfDO.getServiceMethod());
        checker.checkLength("日常环境版本号", apiTransportHsfDO.getDailyVersion());
        checker.checkHsfVersion("日常环境版本号", apiTransportHsfDO.getDailyVersion());
        checker.checkLength("预发环境版本号", apiTransportHsfDO.getPrePublishVersion());
        checker.checkHsfVersion("预发环境版本号", apiTransportHsfDO.getPrePublishVersion());
        checker.checkLength("线上环境版本号", apiTransportHsfDO.getProductionVersion());
        checker.checkHsfVersion("线上环境版本号", apiTransportHsfDO.getProductionVersion());
        checker.checkLength("沙箱环境版本号", apiTransportHsfDO.getSandboxVersion());
        checker.checkHsfVersion("沙箱环境版本号", apiTransportHsfDO.getSandboxVersion());
        checker.report();
    }

    /**
     * There is no throws clause, which Java permits because ValidationException is unchecked.
     * Unlike validateTransportHttp, the URLs here get only length checks.
     */
    public void validateTransportPage(ApiTransportPageDO apiTransportPageDO) {
        if (disabled) {
            return;
        }
        if (apiTransportPageDO == null)
            return;
        FieldChecker checker = new FieldChecker();
        checker.checkLength("日常环境URL", apiTransportPageDO.getDailyRequestUrl());
        checker.checkLength("预发环境URL", apiTransportPageDO.getPrePublishRequestUrl());
        checker.checkLength("线上环境URL", apiTransportPageDO.getProductionRequestUrl());
        checker.checkLength("沙箱环境URL", apiTransportPageDO.getSandboxRequestUrl());
        checker.report();
    }

    public void validateTransportHttp(ApiTransportHttpDO apiTransportHttpDO) throws ValidationException {
        if (disabled) {
            return;
        }
        if (apiTransportHttpDO == null)
            return;
        // Each environment URL gets a length check and then an HTTP URL format check.
        FieldChecker checker = new FieldChecker();
        checker.checkLength("日常环境URL", apiTransportHttpDO.getDailyUrl());
        checker.checkHttpUrl("日常环境URL", apiTransportHttpDO.getDailyUrl());
        checker.checkLength("预发环境URL", apiTransportHttpDO.getPrePublishUrl());
        checker.checkHttpUrl("预发环境URL", apiTransportHttpDO.getPrePublishUrl());
        checker.checkLength("线上环境URL", apiTransportHttpDO.getProductionUrl());
        checker.checkHttpUrl("线上环境URL", apiTransportHttpDO.getProductionUrl());
        checker.checkLength("沙箱环境URL", apiTransportHttpDO.getSandboxUrl());
        checker.checkHttpUrl("沙箱环境URL", apiTransportHttpDO.getSandboxUrl());
        checker.report();
    }

    public void validateUser(UserDO userDO) throws ValidationException {
        if (disabled) {
            return;
        }
        if (userDO == null)
            return;
        // Only the lengths of the name and password are checked, with no format rules.
        FieldChecker checker = new FieldChecker();
        checker.checkLength("用户名", userDO.getName());
        checker.checkLength("密码", userDO.getPassword());
        checker.report();
    }

    public boolean isDisabled() {
        return disabled;
    }

    /**
     * Can be switched at runtime; it takes effect for the next validate call.
     */
    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public void validateFaq(ApiFaqDO apiFaqDo) throws ValidationException {
        if (disabled) {
            return;
        }
        FieldChecker checker = new FieldChecker();
        // Passes explicit limits of 400 and 2000 to the three-argument checkLength, rather than
        // the two-argument form used everywhere else; apiFaqDo must be non-null.
        checker.checkLength("FAQ标题", apiFaqDo.getQuestion(), 400);
        checker.checkLength("FAQ回答", apiFaqDo.getAnswer(), 2000);
        checker.report();
    }

}
