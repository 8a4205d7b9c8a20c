/*
 * Holds the request side of the HSF method an API maps to: the HSF method name, the API name, and
 * the request parameter members. Unlike the other member holders, which key by apiName, this one
 * keys members by getName().
 */
package com.taobao.top.turbo.domain;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * api所对应的hsf接口方法的请求部分
 */
public class MethodCallDO implements Serializable {

    private static final long serialVersionUID = -1931326684352029425L;
    /**
     * hsf服务调用方法
     */
    private String hsfMethod;
    /**
     * api方法
     */
    private String apiName;
    /**
     * 请求参数成员，以成员的name为键
     */
    private Map<String, MemberDO> memberDOs;

    public String getHsfMethod() {
        return hsfMethod;
    }

    public void setHsfMethod(String hsfMethod) {
        this.hsfMethod = hsfMethod;
    }

    public String getApiName() {
        return apiName;
    }

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    /**
     * Creates the map lazily, ignores null members, and lets a repeated name overwrite the earlier
     * member.
     */
    public void addMemberDO(MemberDO memberDO) {
        if (memberDOs == null) {
            memberDOs = new HashMap<String, MemberDO>();
        }
        if (memberDO != null) {
            memberDOs.put(memberDO.getName(), memberDO);
        }
    }

    public Map<String, MemberDO> getMemberDOs() {
        // Before any member is added, each call hands back a fresh empty map, so anything put into
        // it is not kept; add members through addMemberDO.
        if (memberDOs == null) {
            return new HashMap<String, MemberDO>();
        }
        return memberDOs;
    }
}
