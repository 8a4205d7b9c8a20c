/*
 * Holds the response side of the mapped HSF method: an error expression for abnormal returns and
 * the returned object's members, keyed by apiName.
 */
package com.taobao.top.turbo.domain;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * api所对应的hsf接口方法的返回部分
 */
public class MethodResponseDO implements Serializable {
    private static final long serialVersionUID = 2118962805719288628L;
    /**
     * 非正常返回时的错误信息
     */
    private String exceptionExpress;
    /**
     * 返回类型中java对象类型成员
     */
    private Map<String, MemberDO> memberDOs;

    public String getExceptionExpress() {
        return exceptionExpress;
    }

    public void setExceptionExpress(String exceptionExpress) {
        this.exceptionExpress = exceptionExpress;
    }

    /**
     * Unlike MethodCallDO, this returns null until addMemberDO or setMemberDOs has run.
     */
    public Map<String, MemberDO> getMemberDOs() {
        return memberDOs;
    }

    public void setMemberDOs(Map<String, MemberDO> memberDOs) {
        this.memberDOs = memberDOs;
    }

    /**
     * A null argument still creates the empty map, and a repeated apiName replaces the earlier
     * member.
     */
    public void addMemberDO(MemberDO memberDO) {
        if (this.memberDOs == null) {
            this.memberDOs = new HashMap<String, MemberDO>();
        }
        if (memberDO != null) {
            memberDOs.put(memberDO.getApiName(), memberDO);
        }
    }
}
