/*
 * Describes a list-typed member. It keeps the element members in a map keyed by each element's
 * apiName, plus the name used for each list item. It reports member type code 2. Members arrive
 * one at a time through addMemberDO, which creates the map on first use, or all at once through
 * setMemberDOs.
 */
package com.taobao.top.turbo.domain;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 列表成员
 */
public class ListMemberDO extends MemberDO implements Serializable {
    private static final long serialVersionUID = -937612397252688100L;

    /**
     * 成员集合，以成员的apiName为键
     */
    private Map<String, MemberDO> memberDOs;
    /**
     * 列表中每个元素的名称
     */
    private String apiArrayItemName;

    public Map<String, MemberDO> getMemberDOs() {
        return memberDOs;
    }

    /**
     * 设置成员集合
     */
    public void setMemberDOs(Map<String, MemberDO> memberDOs) {
        this.memberDOs = memberDOs;
    }

    public String getApiArrayItemName() {
        return apiArrayItemName;
    }

    /**
     * 设置列表中每个元素的名称
     */
    public void setApiArrayItemName(String apiArrayItemName) {
        this.apiArrayItemName = apiArrayItemName;
    }

    @Override
    public int getMemberType() {
        return 2;
    }

    @Override
    public String getMemberTypeName() {
        return "列表类型";
    }

    /**
     * 添加成员
     */
    public void addMemberDO(MemberDO memberDO) {
        if (this.memberDOs == null) {
            this.memberDOs = new HashMap<String, MemberDO>();
        }
        if (memberDO != null) {
            // A second member with the same apiName replaces the first, and a null apiName is
            // stored under the HashMap null key.
            memberDOs.put(memberDO.getApiName(), memberDO);
        }
    }

}
