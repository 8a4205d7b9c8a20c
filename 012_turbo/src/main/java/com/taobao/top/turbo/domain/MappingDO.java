/*
 * Ties one API to an HSF interface by storing the interface name and version with the request half
 * (MethodCallDO) and the response half (MethodResponseDO) of the mapped method. The HSF method
 * name and API name are not stored here; they are read through the request half, so they depend on
 * it being set.
 */
package com.taobao.top.turbo.domain;

import java.io.Serializable;

/**
 * API名称与HSF接口的mapping
 */
public class MappingDO implements Serializable {

    private static final long serialVersionUID = 8954690333227449612L;

    private String interfaceName;

    private String interfaceVersion;

    private MethodCallDO methodCallDO;

    private MethodResponseDO methodResponseDO;

    public String getInterfaceName() {
        return interfaceName;
    }

    public void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
    }

    public String getInterfaceVersion() {
        return interfaceVersion;
    }

    public void setInterfaceVersion(String interfaceVersion) {
        this.interfaceVersion = interfaceVersion;
    }

    public MethodCallDO getMethodCallDO() {
        return methodCallDO;
    }

    public void setMethodCallDO(MethodCallDO methodCallDO) {
        this.methodCallDO = methodCallDO;
    }

    public MethodResponseDO getMethodResponseDO() {
        return methodResponseDO;
    }

    public void setMethodResponseDO(MethodResponseDO methodResponseDO) {
        this.methodResponseDO = methodResponseDO;
    }

    /**
     * Returns null until a MethodCallDO is set, so callers must check the result before using it
     * as a method name.
     */
    public String getHsfMethod() {
        return this.methodCallDO == null ? null : this.methodCallDO.getHsfMethod();
    }

    /**
     * Follows the same null rule as getHsfMethod, reading the name from the request half.
     */
    public String getApiName() {
        return this.methodCallDO == null ? null : this.methodCallDO.getApiName();
    }

}
