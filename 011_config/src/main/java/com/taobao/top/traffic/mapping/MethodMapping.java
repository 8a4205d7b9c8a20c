/*
 * Holds the mapping of one service method in four fields set one at a time: the interface name and
 * version, the call mapping and the response mapping. toString renders them as an indented text
 * tree.
 */
package com.taobao.top.traffic.mapping;

/**
 * The mapping of one service method: the interface it belongs to, its call and its response.
 */
public class MethodMapping<R> {
	private String interfaceName;
	private String interfaceVersion;
	private MethodCallMapping methodCallMapping;
	private MethodResponseMapping<R> methodResponseMapping;

	public void setInterfaceName(String interfaceName) {
		this.interfaceName = interfaceName;
	}

	public void setInterfaceVersion(String interfaceVersion) {
		this.interfaceVersion = interfaceVersion;
	}

	public void setMethodCallMapping(MethodCallMapping methodCallMapping) {
		this.methodCallMapping = methodCallMapping;
	}

	public void setMethodResponseMapping(MethodResponseMapping<R> methodResponseMapping) {
		this.methodResponseMapping = methodResponseMapping;
	}

	/**
	 * Both mappings must be set first, since toString is called on each directly. Each of their
	 * newlines gains two spaces, so children sit one level under their parent.
	 */
	public String toString() {
		return interfaceName + ":" + interfaceVersion + "\n  call " + methodCallMapping.toString().replace("\n", "\n  ")
				+ "\n  response " + methodResponseMapping.toString().replace("\n", "\n  ");
	}
}
