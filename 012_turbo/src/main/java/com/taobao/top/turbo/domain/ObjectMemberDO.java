/*
 * Describes an object-typed member whose properties are kept in a map keyed by apiName. It reports
 * member type code 1, while primitive members use 0 and list members use 2.
 */
package com.taobao.top.turbo.domain;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 对象成员
 */
public class ObjectMemberDO extends MemberDO implements Serializable {
    private static final long serialVersionUID = -1469916005669758344L;

    /**
     * 对象中的属性集合
     */
    private Map<String, MemberDO> memberDOs;

    public Map<String, MemberDO> getMemberDOs() {
        return memberDOs;
    }

    /**
     * 设置对象中的属性集合
     */
    public void setMemberDOs(Map<String, MemberDO> memberDOs) {
        this.memberDOs = memberDOs;
    }

    @Override
    public int getMemberType() {
        return 1;
    }

    @Override
    public String getMemberTypeName() {
        return "对象类型";
    }

    /**
     * 添加对象中的属性集合成员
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
