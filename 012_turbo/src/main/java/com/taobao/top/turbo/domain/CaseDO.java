package com.taobao.top.turbo.domain;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * 枚举的case标签: a Java value and its API value.
 */
@Getter
@Setter
public class CaseDO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String type;
    private String value;
    private String apiType;
    private String apiValue;
}
