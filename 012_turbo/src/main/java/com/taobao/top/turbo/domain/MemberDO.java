package com.taobao.top.turbo.domain;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * mapping中的成员: name and type on the Java side, apiName and apiType on the API side.
 */
@Getter
@Setter
public abstract class MemberDO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name;
    private String type;
    private String apiName;
    private String apiType;

    /**
     * 0:基本类型 1:对象 2:列表
     */
    public abstract int getMemberType();

    public abstract String getMemberTypeName();
}
