/*
 * Turns API metadata objects into readable log lines, with one static converter per kind of
 * object. Each public converter returns null for a null argument; otherwise it fills a
 * MessageFormat pattern with the object's fields in a fixed order. convertApiInfo calls
 * convertTransportDO to describe whichever transport is set. API info and data structures carry a
 * status that defaults to an unchanged marker, and when their name is null only the status change
 * is reported.
 */
package com.taobao.top.turbo.log;

import com.taobao.top.autoapi.domain.ApiInfoDO;
import com.taobao.top.autoapi.domain.ApiTransportHsfDO;
import com.taobao.top.autoapi.domain.ApiTransportHttpDO;
import com.taobao.top.autoapi.domain.ApiTransportPageDO;
import com.taobao.top.autoapi.domain.DataStructDO;
import com.taobao.top.autoapi.domain.RequestParamDO;
import com.taobao.top.autoapi.domain.ResponseParamDO;
import com.taobao.top.autoapi.domain.StructPropertyDO;
import com.taobao.top.autoapi.domain.SubErrorCodeDO;
import com.taobao.top.autoapi.domain.enums.PublishDocType;

import java.text.MessageFormat;

/**
 * 用于生成log消息
 */
public class LogMessageGenerator {

    /**
     * Returns null when the info or its doc part is missing, because the full message reads the
     * Chinese name and publish type from the doc part.
     */
    public static String convertApiInfo(ApiInfoDO apiInfoDO) {
        if(apiInfoDO == null) {
            return null;
        }
        
        if(null == apiInfoDO.getApiDocDO()) {
            return null;
        }

        // A null statusEnum means the status was not changed, so the unchanged text is logged in
        // its place.
        String statusStr = "未变";
        if(null != apiInfoDO.getStatusEnum()) {
            statusStr = apiInfoDO.getStatusEnum().getDisplayName();
        }

        // A record with no name is treated as a status-only update. For example, a status whose
        // display name is X yields just the status-change prefix followed by X.
        if(null == apiInfoDO.getName()) {
            StringBuilder sb = new StringBuilder("API状态更改为：");
            sb.append(statusStr);
            return sb.toString();
        }

        // MessageFormat formats numbers by locale and prints null arguments as the text null. For
        // example, in an English locale the number 10000 is written as 10,000.
        MessageFormat mf = new MessageFormat(
            "API基本信息：[API名称：{0};API中文名称：{1};API接入方式：{2};文档是否公开：{3};用户授权类型：{4};API负责人：{5};API负责人Email：{6};测试负责人：{7};状态：{8}]");

        // The session type enum, and the enum found from the publish doc type code, are used
        // without checks, so both must resolve for any named record.
        Object[] objects = new Object[] { apiInfoDO.getName(), apiInfoDO.getApiDocDO().getApiChineseName(),
                convertTransportDO(apiInfoDO),
                PublishDocType.getEnumByDbCode(apiInfoDO.getApiDocDO().getPublicDocType()).getDisplayName(),
                apiInfoDO.getSessionTypeEnum().getDisplayName(), apiInfoDO.getApiOwner(), apiInfoDO.getApiOwnerEmail(),
                apiInfoDO.getApiTester(), statusStr };

        return mf.format(objects);
    }

    /**
     * Checks transports in order HSF, then HTTP, then page, and logs only the first one set. It
     * returns null when none is set, which then shows as null in the API message.
     */
    private static String convertTransportDO(ApiInfoDO apiInfoDO) {
        MessageFormat mf = null;
        if (apiInfoDO.getApiTransportHsfDO() != null) {
            ApiTransportHsfDO transportHsfDO = apiInfoDO.getApiTransportHsfDO();
            mf = new MessageFormat("HSF接入[服务接口名称：{0};服务方法：{1};测试版本号：{2};预发版本号：{3};线上版本号：{4};沙箱版本号：{5};超时时间：{6}]");

            Object[] objects = new Object[] { transportHsfDO.getServiceName(), transportHsfDO.getServiceMethod(),
                    transportHsfDO.getDailyVersion(), transportHsfDO.getPrePublishVersion(),
                    transportHsfDO.getProductionVersion(), transportHsfDO.getSandboxVersion(),
                    transportHsfDO.getTimeout() };
            return mf.format(objects);

        } else if (apiInfoDO.getApiTransportHttpDO() != null) {

            ApiTransportHttpDO transportHttpDO = apiInfoDO.getApiTransportHttpDO();
            mf = new MessageFormat("HTTP透传[测试透传地址：{0};预发透传地址：{1};线上透传地址：{2};沙箱透传地址：{3}]");

            Object[] objects = new Object[] { transportHttpDO.getDailyUrl(), transportHttpDO.getPrePublishUrl(),
                    transportHttpDO.getProductionUrl(), transportHttpDO.getSandboxUrl() };
            return mf.format(objects);
        } else if (apiInfoDO.getApiTransportPageDO() != null) {

            ApiTransportPageDO transportPageDO = apiInfoDO.getApiTransportPageDO();
            mf = new MessageFormat("PageApi[测试page API地址：{0};预发page API地址：{1};线上page API地址：{2};沙箱page API地址：{3}]");

            Object[] objects = new Object[] { transportPageDO.getDailyRequestUrl(),
                    transportPageDO.getPrePublishRequestUrl(), transportPageDO.getProductionRequestUrl(),
                    transportPageDO.getSandboxRequestUrl() };
            return mf.format(objects);
        }
        return null;
    }

    /**
     * getTypeEnum and getRequireTypeEnum are used directly, so a request parameter needs both set.
     */
    public static String convertRequestParamDO(RequestParamDO requestParamDO) {

        if (requestParamDO == null) {
            return null;
        }

        MessageFormat mf = new MessageFormat(
            "API请求参数信息：[参数名称：{0};类型：{1};是否必须：{2};文档可见：{3};最大长度：{4};最大列表长度：{5};文件类型：{6};最大值：{7};最小值：{8};默认值：{9}]");
        Object[] objects = new Object[] { requestParamDO.getName(), requestParamDO.getTypeEnum().getDefinitionName(),
                requestParamDO.getRequireTypeEnum().getDisplayName(), requestParamDO.getDocVisible(),
                requestParamDO.getMaxLength(), requestParamDO.getMaxListSize(), requestParamDO.getFileExt(),
                requestParamDO.getMaxValue(), requestParamDO.getMinValue(), requestParamDO.getDefaultValue() };

        return mf.format(objects);
    }

    public static String convertResponseParamDO(ResponseParamDO responseParamDO) {

        if (responseParamDO == null) {
            return null;
        }

        MessageFormat mf = new MessageFormat(
            "API返回参数信息：[参数名称：{0};类型：{1};基本类型名称：{2};复杂类型名称：{3};是否必须：{4}]");
        // A missing basic type is shown as an empty string instead of null, as with structure
        // properties.
        Object[] objects = new Object[] {responseParamDO.getName(), responseParamDO.getType(),
                (responseParamDO.getBasicTypeEnum() == null ? "" : responseParamDO.getBasicTypeEnum().getDefinitionName()),
                responseParamDO.getStructName(), responseParamDO.getRequired() };

        return mf.format(objects);
    }

    public static String convertSubErrorCodeDO(SubErrorCodeDO subErrorCodeDO) {

        if (subErrorCodeDO == null) {
            return null;
        }

        MessageFormat mf = new MessageFormat("API返回错误码信息：[错误码名称：{0};错误码描述：{1}]");
        Object[] objects = new Object[] { subErrorCodeDO.getSubCode(), subErrorCodeDO.getDescription() };
        return mf.format(objects);
    }

    public static String convertDataStructDO(DataStructDO dataStructDO) {

        if (dataStructDO == null) {
            return null;
        }

        // Uses the same status handling as convertApiInfo: a null name yields only the
        // status-change line.
        String statusStr = "未变";
        if(null != dataStructDO.getStatusEnum()) {
            statusStr = dataStructDO.getStatusEnum().getDisplayName();
        }

        if(null == dataStructDO.getName()) {
            StringBuilder sb = new StringBuilder("数据结构状态更改为：");
            sb.append(statusStr);
            return sb.toString();
        }

        MessageFormat mf = new MessageFormat("数据结构基本信息：[名称：{0};描述：{1};状态: {2}]");
        Object[] objects = new Object[] { dataStructDO.getName(), dataStructDO.getDescription(), statusStr };
        return mf.format(objects);
    }

    public static String convertStructPropertyDO(StructPropertyDO structPropertyDO) {

        if (structPropertyDO == null) {
            return null;
        }

        MessageFormat mf = new MessageFormat(
            "数据结构属性信息：[名称：{0};类型：{1};基本类型名称：{2};复杂类型ID：{3};文档可见：{4};是否隐私：{5}]");
        // Only the basic type enum is null-guarded; the other fields print as null when absent.
        Object[] objects = new Object[] { structPropertyDO.getName(), structPropertyDO.getType(),
                (structPropertyDO.getBasicTypeEnum() == null ? "" : structPropertyDO.getBasicTypeEnum().getDefinitionName()),
                structPropertyDO.getTypeRefId(), structPropertyDO.getDocVisible(), structPropertyDO.getPrivatee() };

        return mf.format(objects);
    }

}
