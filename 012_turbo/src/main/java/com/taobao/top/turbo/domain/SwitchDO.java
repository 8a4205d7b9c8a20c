/*
 * Defines an enumeration for a primitive member: a default value and the case labels, keyed by
 * each CaseDO's value.
 */
package com.taobao.top.turbo.domain;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 枚举类型
 */
public class SwitchDO implements Serializable {

    private static final long serialVersionUID = 1004495989953127795L;
    /**
     * 枚举值的默认值
     */
    private String defaultValue;
    /**
     * case标签集
     */
    private Map<String, CaseDO> caseDOs;

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Map<String, CaseDO> getCaseDOs() {
        return caseDOs;
    }

    public void setCaseDOs(Map<String, CaseDO> caseDOs) {
        this.caseDOs = caseDOs;
    }

    /**
     * 添加case标签
     */
    public void addCaseDO(CaseDO caseDO) {
        // The map is created lazily even for a null argument; a null case is skipped, and a case
        // whose value matches an existing key replaces it.
        if (this.caseDOs == null) {
            this.caseDOs = new HashMap<String, CaseDO>();
        }
        if (caseDO != null) {
            caseDOs.put(caseDO.getValue(), caseDO);
        }
    }
}
