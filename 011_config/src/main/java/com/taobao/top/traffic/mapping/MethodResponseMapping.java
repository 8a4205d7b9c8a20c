package com.taobao.top.traffic.mapping;

/**
 * The response side of a method: the mapping of its return value.
 */
public class MethodResponseMapping<R> {
	private MemberMapping<R> parameterMapping;

	public void setParameterMapping(MemberMapping<R> parameterMapping) {
		this.parameterMapping = parameterMapping;
	}

	public String toString() {
		return String.valueOf(parameterMapping);
	}
}
