/*
 * Declares one validation entry point per domain object of an API definition: parameters,
 * transports, API info and doc, data structures and their properties, error codes, users and FAQs.
 * Every method declares ValidationException, which extends RuntimeException, so callers are not
 * forced by the compiler to catch it. API info and data structures each have two methods, a basic
 * one and a full one. In ValidationServiceImpl the full method first calls the basic one, then
 * validates the nested objects one by one.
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

/**
 * Each method takes a single domain object and returns nothing; the only result is whether
 * ValidationException escapes. Implementations may skip checks entirely, as ValidationServiceImpl
 * does when its disabled flag is set, so returning normally does not prove the object was checked.
 */
public interface ValidationService {

    /**
     * 校验请求参数
     * 
     * @param requestParamDO
     */
    public void validateRequestParam(RequestParamDO requestParamDO) throws ValidationException;

    /**
     * 校验返回参数
     * 
     * @param responseParamDO
     */
    public void validateResponseParam(ResponseParamDO responseParamDO) throws ValidationException;

    /**
     * 校验Hsf传输方式
     * 
     * @param apiTransportHsfDO
     */
    public void validateTransportHsf(ApiTransportHsfDO apiTransportHsfDO) throws ValidationException;

    /**
     * 校验Http传输方式
     * 
     * @param apiTransportHttpDO
     */
    public void validateTransportHttp(ApiTransportHttpDO apiTransportHttpDO) throws ValidationException;

    /**
     * 校验页面访问传输方式
     * 
     * @param apiTransportPageDO
     */
    public void validateTransportPage(ApiTransportPageDO apiTransportPageDO) throws ValidationException;
    
    /**
     * 校验Api基本信息
     * 
     * @param apiInfoDO
     */
    public void validateApiInfoBaiscInfo(ApiInfoDO apiInfoDO) throws ValidationException;

    /**
     * 校验Api信息全量数据
     * 
     * @param apiInfoDO
     */
    public void validateAllApiInfo(ApiInfoDO apiInfoDO) throws ValidationException;
    
    /**
     * 校验ApiDoc
     * 
     * @param apiDocDO
     */
    public void validateApiDoc(ApiDocDO apiDocDO) throws ValidationException;

    /**
     * 校验数据结构基本信息(不包含属性)
     * 
     * @param dataStructDO
     */
    public void validateDataStructBasicInfo(DataStructDO dataStructDO) throws ValidationException;

    /**
     * 校验数据结构全量信息(基本信息+属性列表信息)
     * 
     * @param dataStructDO
     */
    public void validateAllDataStructInfo(DataStructDO dataStructDO) throws ValidationException;

    /**
     * 校验数据结构属性信息
     * 
     * @param structPropertyDO
     */
    public void validateStructProperty(StructPropertyDO structPropertyDO) throws ValidationException;

    /**
     * 校验错误码信息
     * 
     * @param subErrorCodeDO
     */
    public void validateSubErrorCode(SubErrorCodeDO subErrorCodeDO) throws ValidationException;

    /**
     * 校验用户信息
     * 
     * @param userDO
     */
    public void validateUser(UserDO userDO) throws ValidationException;

    /**
     * 校验ApiFaqDO
     * @param apiFaqDo
     */
    public void validateFaq(ApiFaqDO apiFaqDo) throws ValidationException;

}
