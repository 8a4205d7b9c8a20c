/*
 * Describes a primitive-typed member, reporting member type code 0 and optionally carrying a
 * SwitchDO that defines its enumerated values.
 */
package com.taobao.top.turbo.domain;

import java.io.Serializable;

/**
 * 基本类型成员
 */
public class PrimitiveMemberDO extends MemberDO implements Serializable {
    private static final long serialVersionUID = 293171182926248216L;

    /**
     * 枚举定义
     */
    private SwitchDO switchDO;

    public SwitchDO getSwitchDO() {
        return switchDO;
    }

    /**
     * 设置枚举定义
     */
    public void setSwitchDO(SwitchDO switchDO) {
        this.switchDO = switchDO;
    }

    @Override
    public int getMemberType() {
        // Code 0 sets primitives apart from objects (1) and lists (2).
        return 0;
    }

    @Override
    public String getMemberTypeName() {
        return "基本类型";
    }

}
